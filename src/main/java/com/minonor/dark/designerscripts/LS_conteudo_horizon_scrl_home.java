/*
 * Scales every view of this layout by the fixed 0.3 rate and does no repositioning.
 */
package com.minonor.dark.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_conteudo_horizon_scrl_home {
 public static void LS_general(anywheresoftware.b4a.BA ba,
 android.view.View rootPanel ,anywheresoftware.b4a.keywords.LayoutValues oldLVs,java.util.Map newLVs,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwsAndAnchors,
 int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(vwsAndAnchors);
}
}
