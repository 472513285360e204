/*
 * Scales all views at rate 0.3, then stretches scrollfaq to fill the whole parent, replacing the
 * position and size that scaling gave it.
 */
package com.minonor.dark.designerscripts;

public class LS_lay_faq   {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
			java.util.Map DesignerScriptTag, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwMap,
			int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwMap);
		// Each width*0 or height*0 term is always zero, so left and top become 0 and the width and
		// height equal the parent's.
		vwMap.get("scrollfaq").vw.setLeft((int)((double)(width)*0d));
		vwMap.get("scrollfaq").vw.setWidth((int)((double)(width)*1d-(((double)(width)*0d))));
		vwMap.get("scrollfaq").vw.setTop((int)((double)(height)*0d));
		vwMap.get("scrollfaq").vw.setHeight((int)((double)(height)*1d-(((double)(height)*0d))));
}
}
