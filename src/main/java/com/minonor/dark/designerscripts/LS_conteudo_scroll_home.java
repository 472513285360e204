/*
 * Scales all views of this layout, then stretches one label to full width and places another
 * relative to a quarter of the width.
 */
package com.minonor.dark.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_conteudo_scroll_home {
 public static void LS_general(anywheresoftware.b4a.BA ba,
 android.view.View rootPanel ,anywheresoftware.b4a.keywords.LayoutValues oldLVs,java.util.Map newLVs,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwsAndAnchors,
 int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(vwsAndAnchors);
vwsAndAnchors.get("lbobrigatorio").vw.setLeft((int)((width)*0d));
vwsAndAnchors.get("lbobrigatorio").vw.setWidth((int)((width)*1d-(width)*0d));
// Half of half the width is a quarter, e.g. 270 - 20 - 50 = 200 for width 1080, scale 2 and a view
// 100 wide.
vwsAndAnchors.get("lbnew").vw.setLeft((int)((width)*0.5d/2d-10d*scale-vwsAndAnchors.get("lbnew").vw.getWidth()/2));
}
}
