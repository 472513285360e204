/*
 * Scales views at rate 0.3, then spans pn_msgs and lb_titulomsg across the full width. It insets
 * pnmsgs and the message labels by margins based on scale and places lb_almentatxt and
 * lb_diminuitxt near the right edge.
 */
package com.minonor.dark.designerscripts;

public class LS_lay_mensagens   {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
			java.util.Map DesignerScriptTag, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwMap,
			int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwMap);
		vwMap.get("pn_msgs").vw.setLeft((int)((double)(width)*0d));
		vwMap.get("pn_msgs").vw.setWidth((int)((double)(width)*1d-(((double)(width)*0d))));
		vwMap.get("pn_msgs").vw.setTop((int)((double)(height)*0d));
		// The 1.01 factor makes the panel one percent taller than the parent, for example 1010
		// when height is 1000.
		vwMap.get("pn_msgs").vw.setHeight((int)((double)(height)*1.01d-(((double)(height)*0d))));
		vwMap.get("lb_titulomsg").vw.setLeft((int)(((double)(width)*0d)));
		vwMap.get("lb_titulomsg").vw.setWidth((int)((double)(width)*1d-(((double)(width)*0d))));
		vwMap.get("pnmsgs").vw.setLeft((int)((double)(scale)*10d+((double)(width)*0d)));
		// Margins of 10*scale on both sides leave a width equal to the parent width minus
		// 20*scale.
		vwMap.get("pnmsgs").vw.setWidth((int)((double)(width)*1d-((double)(scale)*10d)-((double)(scale)*10d+((double)(width)*0d))));
		vwMap.get("lbvaluemsg").vw.setWidth((int)((double)(width)*1d-((double)(scale)*20d)));
		vwMap.get("lbmensagens").vw.setLeft((int)((double)(width)*0d));
		vwMap.get("lbmensagens").vw.setWidth((int)((double)(width)*1d-((double)(scale)*20d)-((double)(width)*0d)));
		// These lefts are measured back from the right edge, so lb_diminuitxt sits 40*scale to the
		// left of lb_almentatxt; the widths of both keep their scaled values.
		vwMap.get("lb_almentatxt").vw.setLeft((int)((double)(width)*1d-((double)(scale)*55d)));
		vwMap.get("lb_diminuitxt").vw.setLeft((int)((double)(width)*1d-((double)(scale)*95d)));
}
}
