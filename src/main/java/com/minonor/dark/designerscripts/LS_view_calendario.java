/*
 * Lays out a grid of twelve panels in four rows of three, plus full-width bars and a message label
 * below, after scaling all views. In each row the first panel sits 20*scale from the left edge,
 * the third sits 20*scale from the right edge using its own scaled width, and the middle one is
 * centered on w/2. Each row's top is the bottom of one panel in the row above plus 20*scale, so
 * tops must be set row by row in this order.
 */
package com.minonor.dark.designerscripts;

public class LS_view_calendario {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View root, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lbappbartitle").vw.setLeft((int)((0)*(w*(1d/*W*/))));
views.get("lbappbartitle").vw.setWidth((int)((w*(1d/*W*/))-((0)*(w*(1d/*W*/)))));
views.get("lbqualnumero").vw.setLeft((int)((0)*(w*(1d/*W*/))));
views.get("lbqualnumero").vw.setWidth((int)((w*(1d/*W*/))-((0)*(w*(1d/*W*/)))));
views.get("pn_lay").vw.setLeft((int)((0)*(w*(1d/*W*/))));
views.get("pn_lay").vw.setWidth((int)((w*(1d/*W*/))-((0)*(w*(1d/*W*/)))));
// The first row starts at a fixed 270*scale, for example 540 pixels with scale 2.
views.get("panel0").vw.setTop((int)((270d)*scale));
views.get("panel1").vw.setTop((int)((270d)*scale));
views.get("panel2").vw.setTop((int)((270d)*scale));
views.get("panel0").vw.setLeft((int)((0)*(w*(1d/*W*/))+((20d)*scale)));
// Right-aligning needs the width from scaleAll: with w = 1080, scale 2 and a width of 300, left is
// 1080 - 40 - 300 = 740.
views.get("panel2").vw.setLeft((int)((w*(1d/*W*/))-((20d)*scale)-(views.get("panel2").vw.getWidth())));
views.get("panel1").vw.setLeft((int)((w*(0.5d/*W*/))-(views.get("panel1").vw.getWidth()/2)));
// Only panel2's height decides the next row's top, so panels in a row are spaced as if they share
// that height; with top 540 and height 200 at scale 2, the next row starts at 780.
views.get("panel3").vw.setTop((int)((views.get("panel2").vw.getTop()+views.get("panel2").vw.getHeight())+((20d)*scale)));
views.get("panel4").vw.setTop((int)((views.get("panel2").vw.getTop()+views.get("panel2").vw.getHeight())+((20d)*scale)));
views.get("panel5").vw.setTop((int)((views.get("panel2").vw.getTop()+views.get("panel2").vw.getHeight())+((20d)*scale)));
// pnmeses is placed 20*scale above the first row, reading panel2's top set above.
views.get("pnmeses").vw.setTop((int)((views.get("panel2").vw.getTop())-((20d)*scale)));
views.get("pnmeses").vw.setLeft((int)((0)*(w*(1d/*W*/))));
views.get("pnmeses").vw.setWidth((int)((w*(1d/*W*/))-((0)*(w*(1d/*W*/)))));
views.get("panel3").vw.setLeft((int)((0)*(w*(1d/*W*/))+((20d)*scale)));
views.get("panel5").vw.setLeft((int)((w*(1d/*W*/))-((20d)*scale)-(views.get("panel5").vw.getWidth())));
views.get("panel4").vw.setLeft((int)((w*(0.5d/*W*/))-(views.get("panel4").vw.getWidth()/2)));
views.get("panel6").vw.setTop((int)((views.get("panel3").vw.getTop()+views.get("panel3").vw.getHeight())+((20d)*scale)));
views.get("panel7").vw.setTop((int)((views.get("panel3").vw.getTop()+views.get("panel3").vw.getHeight())+((20d)*scale)));
views.get("panel8").vw.setTop((int)((views.get("panel3").vw.getTop()+views.get("panel3").vw.getHeight())+((20d)*scale)));
views.get("panel6").vw.setLeft((int)((0)*(w*(1d/*W*/))+((20d)*scale)));
views.get("panel8").vw.setLeft((int)((w*(1d/*W*/))-((20d)*scale)-(views.get("panel8").vw.getWidth())));
views.get("panel7").vw.setLeft((int)((w*(0.5d/*W*/))-(views.get("panel7").vw.getWidth()/2)));
views.get("panel9").vw.setTop((int)((views.get("panel6").vw.getTop()+views.get("panel6").vw.getHeight())+((20d)*scale)));
views.get("panel10").vw.setTop((int)((views.get("panel6").vw.getTop()+views.get("panel6").vw.getHeight())+((20d)*scale)));
views.get("panel11").vw.setTop((int)((views.get("panel6").vw.getTop()+views.get("panel6").vw.getHeight())+((20d)*scale)));
views.get("panel9").vw.setLeft((int)((0)*(w*(1d/*W*/))+((20d)*scale)));
views.get("panel11").vw.setLeft((int)((w*(1d/*W*/))-((20d)*scale)-(views.get("panel11").vw.getWidth())));
views.get("panel10").vw.setLeft((int)((w*(0.5d/*W*/))-(views.get("panel10").vw.getWidth()/2)));
views.get("lbmsgdatas").vw.setLeft((int)((w*(0.01d/*W*/))));
views.get("lbmsgdatas").vw.setWidth((int)((w*(0.99d/*W*/))-((w*(0.01d/*W*/)))));
// The label follows the last row 15*scale below panel11's bottom and spans from 1% to 99% of w.
views.get("lbmsgdatas").vw.setTop((int)((views.get("panel11").vw.getTop()+views.get("panel11").vw.getHeight())+((15d)*scale)));

}
}
