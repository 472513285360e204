/*
 * Scales every view in vwMap at rate 0.3, then moves pn_btns_bottom so its bottom edge sits above
 * the parent's bottom by its own height divided by 2.5.
 */
package com.minonor.dark.designerscripts;

public class LS_lay_consulta_bf   {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
			java.util.Map DesignerScriptTag, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwMap,
			int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwMap);
		// This reads the height after scaleAll, so the scaled height is used; for example, height
		// 1000 and panel height 100 give a top of 1000 - 40 - 100 = 860.
		vwMap.get("pn_btns_bottom").vw.setTop((int)(((double)(height)*1d-((vwMap.get("pn_btns_bottom").vw.getHeight())/2.5d)-(vwMap.get("pn_btns_bottom").vw.getHeight()))));
}
}
