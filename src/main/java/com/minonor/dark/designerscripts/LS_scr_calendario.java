/*
 * Scales all views at rate 0.3, then makes pnscr_calendario cover the entire parent, replacing its
 * scaled position and size.
 */
package com.minonor.dark.designerscripts;

public class LS_scr_calendario   {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
			java.util.Map DesignerScriptTag, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwMap,
			int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwMap);
		vwMap.get("pnscr_calendario").vw.setLeft((int)((double)(width)*0d));
		vwMap.get("pnscr_calendario").vw.setWidth((int)((double)(width)*1d-(((double)(width)*0d))));
		// Top and height use the parent height in the same way that left and width use its width,
		// and each term multiplied by zero adds nothing.
		vwMap.get("pnscr_calendario").vw.setTop((int)((double)(height)*0d));
		vwMap.get("pnscr_calendario").vw.setHeight((int)((double)(height)*1d-(((double)(height)*0d))));
}
}
