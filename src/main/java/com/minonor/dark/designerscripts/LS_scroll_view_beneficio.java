/*
 * Scales all views at rate 0.3, then stretches scrollview_beneficio over the full parent, the same
 * full-screen placement used for scrollfaq and pnscr_calendario.
 */
package com.minonor.dark.designerscripts;

public class LS_scroll_view_beneficio   {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
			java.util.Map DesignerScriptTag, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwMap,
			int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwMap);
		// Its left and top become 0 and its size equals width by height, for example 720 by 1280.
		vwMap.get("scrollview_beneficio").vw.setLeft((int)((double)(width)*0d));
		vwMap.get("scrollview_beneficio").vw.setWidth((int)((double)(width)*1d-(((double)(width)*0d))));
		vwMap.get("scrollview_beneficio").vw.setTop((int)((double)(height)*0d));
		vwMap.get("scrollview_beneficio").vw.setHeight((int)((double)(height)*1d-(((double)(height)*0d))));
}
}
