/*
 * Only scales every view in vwMap at rate 0.3; no view gets an explicit position or size, so the
 * scaled values are final.
 */
package com.minonor.dark.designerscripts;

public class LS_numeroshorizontal   {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
			java.util.Map DesignerScriptTag, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwMap,
			int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwMap);
}
}
