/*
 * Repositions the views of one designer layout after every view has been scaled, using the screen
 * width, height and density scale. It first scales all views in vwsAndAnchors, then centres or
 * pins each named view against the screen edges or against a view placed earlier. Some positions
 * read another view's top and height, so the order of the statements matters. Every key must be in
 * vwsAndAnchors, because a missing key gives null and the following .vw access throws.
 */
package com.minonor.dark.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_1 {
 public static void LS_general(anywheresoftware.b4a.BA ba,
 android.view.View rootPanel ,anywheresoftware.b4a.keywords.LayoutValues oldLVs,java.util.Map newLVs,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwsAndAnchors,
 int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
// Scaling runs before any getWidth or getHeight below, so centring and edge offsets use the scaled
// sizes.
LayoutBuilder.scaleAll(vwsAndAnchors);
vwsAndAnchors.get("pnmenu").vw.setWidth((int)((width)*1d));
// Centres horizontally; getWidth()/2 is integer division, e.g. width 1080 with a view 201 wide
// gives 540-100 = 440.
vwsAndAnchors.get("lbrollboton").vw.setLeft((int)((width)*0.5d-vwsAndAnchors.get("lbrollboton").vw.getWidth()/2));
vwsAndAnchors.get("pninfoinsta").vw.setLeft((int)((width)*0d));
vwsAndAnchors.get("pninfoinsta").vw.setWidth((int)((width)*1d-(width)*0d));
// Pins the panel 150*scale above the bottom, e.g. height 1920 with scale 2 gives top 1620.
vwsAndAnchors.get("pninfoinsta").vw.setTop((int)((height)*1d-150d*scale));
vwsAndAnchors.get("lbusern").vw.setTop((int)(25d*scale));
vwsAndAnchors.get("lbsetings").vw.setTop((int)(25d*scale));
vwsAndAnchors.get("lbnislogado").vw.setTop((int)(20d*scale+vwsAndAnchors.get("lbusern").vw.getHeight()));
vwsAndAnchors.get("lbnewnis").vw.setTop((int)(20d*scale+vwsAndAnchors.get("lbusern").vw.getHeight()));
// Right-aligns with a 21*scale margin, e.g. 1080-42-150 = 888 for a view 150 wide at scale 2.
vwsAndAnchors.get("lbnewnis").vw.setLeft((int)((width)*1d-21d*scale-vwsAndAnchors.get("lbnewnis").vw.getWidth()));
vwsAndAnchors.get("pn_splash1").vw.setLeft((int)((width)*0d));
vwsAndAnchors.get("pn_splash1").vw.setWidth((int)((width)*1d-(width)*0d));
vwsAndAnchors.get("pn_splash1").vw.setTop((int)((height)*0d));
// A factor of 1.05 makes the panel 5% taller than the screen, e.g. 2016 for height 1920.
vwsAndAnchors.get("pn_splash1").vw.setHeight((int)((height)*1.05d-(height)*0d));
vwsAndAnchors.get("img_splash1").vw.setLeft((int)((width)*0.5d-vwsAndAnchors.get("img_splash1").vw.getWidth()/2));
vwsAndAnchors.get("img_splash1").vw.setTop((int)((height)*0.1d));
vwsAndAnchors.get("lbtextosplash1").vw.setLeft((int)(0d+(width)*0d+20d*scale));
// Leaves a 20*scale margin on each side, e.g. width 1080 at scale 2 gives left 40 and width 1000.
vwsAndAnchors.get("lbtextosplash1").vw.setWidth((int)((width)*1d-20d*scale-(0d+(width)*0d+20d*scale)));
vwsAndAnchors.get("lbtextosplash1").vw.setHeight((int)(105d*scale));
vwsAndAnchors.get("lbtextosplash1").vw.setTop((int)(vwsAndAnchors.get("img_splash1").vw.getTop()+vwsAndAnchors.get("img_splash1").vw.getHeight()+40d*scale));
vwsAndAnchors.get("lbtitulosplash1").vw.setLeft((int)((width)*0d));
vwsAndAnchors.get("lbtitulosplash1").vw.setWidth((int)((width)*1d-(width)*0d));
vwsAndAnchors.get("lbtitulosplash1").vw.setTop((int)(vwsAndAnchors.get("lbtextosplash1").vw.getTop()-40d*scale));
vwsAndAnchors.get("lbskipintro").vw.setLeft((int)((width)*1d-vwsAndAnchors.get("lbskipintro").vw.getWidth()));
vwsAndAnchors.get("lbskipintro").vw.setTop((int)(5d*scale));
vwsAndAnchors.get("lbbtnnext").vw.setLeft((int)((width)*0.5d-vwsAndAnchors.get("lbbtnnext").vw.getWidth()/2));
vwsAndAnchors.get("lbbtnnext").vw.setTop((int)((height)*1d-90d*scale-vwsAndAnchors.get("lbbtnnext").vw.getHeight()));
// The two page indicators sit 10*scale either side of centre, e.g. 510 and 550 for views 20 wide,
// width 1080, scale 2.
vwsAndAnchors.get("lbcurrentpg1").vw.setLeft((int)((width)*0.5d-10d*scale-vwsAndAnchors.get("lbcurrentpg1").vw.getWidth()/2));
vwsAndAnchors.get("lbcurrentpg1").vw.setTop((int)((height)*1d-30d*scale-vwsAndAnchors.get("lbcurrentpg1").vw.getHeight()));
vwsAndAnchors.get("lbcurrentpg2").vw.setLeft((int)((width)*0.5d+10d*scale-vwsAndAnchors.get("lbcurrentpg2").vw.getWidth()/2));
vwsAndAnchors.get("lbcurrentpg2").vw.setTop((int)((height)*1d-30d*scale-vwsAndAnchors.get("lbcurrentpg2").vw.getHeight()));
vwsAndAnchors.get("pn_sobre").vw.setLeft((int)((width)*0d));
vwsAndAnchors.get("pn_sobre").vw.setWidth((int)((width)*1d-(width)*0d));
vwsAndAnchors.get("pn_sobre").vw.setTop((int)((height)*0d));
vwsAndAnchors.get("pn_sobre").vw.setHeight((int)((height)*1.05d-(height)*0d));
vwsAndAnchors.get("img_sobre").vw.setLeft((int)((width)*0.5d-vwsAndAnchors.get("img_sobre").vw.getWidth()/2));
vwsAndAnchors.get("img_sobre").vw.setTop((int)((height)*0.1d));
vwsAndAnchors.get("lbsobre").vw.setLeft((int)(0d+(width)*0d+20d*scale));
vwsAndAnchors.get("lbsobre").vw.setWidth((int)((width)*1d-20d*scale-(0d+(width)*0d+20d*scale)));
vwsAndAnchors.get("lbsobre").vw.setHeight((int)(80d*scale));
vwsAndAnchors.get("lbsobre").vw.setTop((int)(vwsAndAnchors.get("img_sobre").vw.getTop()+vwsAndAnchors.get("img_sobre").vw.getHeight()+10d*scale));
vwsAndAnchors.get("lbsobre").vw.setHeight((int)((height)*1d-vwsAndAnchors.get("lbsobre").vw.getTop()));
vwsAndAnchors.get("pn_splash").vw.setLeft((int)((width)*0d));
// The 1.01 factors make this panel slightly larger than the screen in both directions.
vwsAndAnchors.get("pn_splash").vw.setWidth((int)((width)*1.01d-(width)*0d));
vwsAndAnchors.get("pn_splash").vw.setTop((int)((height)*0d));
vwsAndAnchors.get("pn_splash").vw.setHeight((int)((height)*1.01d-(height)*0d));
vwsAndAnchors.get("img_splash").vw.setLeft((int)((width)*0.5d-vwsAndAnchors.get("img_splash").vw.getWidth()/2));
vwsAndAnchors.get("img_splash").vw.setTop((int)((height)*0.4d));
vwsAndAnchors.get("labelsocial").vw.setLeft((int)((width)*0.5d-vwsAndAnchors.get("labelsocial").vw.getWidth()/2));
vwsAndAnchors.get("labelsocial").vw.setTop((int)((height)*1d-180d*scale));
vwsAndAnchors.get("lbversionname").vw.setLeft((int)((width)*0.5d-vwsAndAnchors.get("lbversionname").vw.getWidth()/2));
vwsAndAnchors.get("label20").vw.setLeft((int)((width)*0.5d-vwsAndAnchors.get("label20").vw.getWidth()/2));
vwsAndAnchors.get("lbbtnsair").vw.setTop((int)((height)*1d-90d*scale));
vwsAndAnchors.get("lbbtnsair").vw.setLeft((int)((width)*0.5d-vwsAndAnchors.get("lbbtnsair").vw.getWidth()/2));
vwsAndAnchors.get("btnlicences").vw.setTop((int)((height)*1d-70d*scale));
vwsAndAnchors.get("btnlicences").vw.setLeft((int)((width)*0.5d-vwsAndAnchors.get("btnlicences").vw.getWidth()/2));
vwsAndAnchors.get("lblcarregando").vw.setTop((int)((height)*1d-140d*scale));
vwsAndAnchors.get("lblcarregando").vw.setLeft((int)((width)*0.5d-vwsAndAnchors.get("lblcarregando").vw.getWidth()/2));
}
}
