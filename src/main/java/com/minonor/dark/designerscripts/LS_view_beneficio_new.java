/*
 * Positions and sizes the views of one screen layout after scaling all of them, using the screen
 * width w, the height h and the density factor scale passed in. Every view is looked up by name in
 * views, so each name must be present there or the immediate .vw access fails. The steps run in
 * order because later ones read tops and heights set earlier. panel_top's height feeds the labels
 * inside it and pnprofile's top, pnprofile's height feeds the labels placed inside it and panel2's
 * top, and panel2 then panel3 chain downward to panelmsgs.
 */
package com.minonor.dark.designerscripts;

public class LS_view_beneficio_new {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View root, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception{
// The rate must be set before scaleAll runs. scaleAll resizes every view in the map, and the
// explicit setters below replace only the properties they touch, so sizes left alone here (such as
// lbniss's height, read later) keep their scaled values.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lbtopmenu").vw.setTop((int)(0));
views.get("lbtopmenu").vw.setHeight((int)((45d)*scale));
// Terms of the form 0 times w always evaluate to 0, so this left is 0 and the width on the next
// line is the full w; every (int) cast truncates the double result.
views.get("lbtopmenu").vw.setLeft((int)((0)*(w*(1d/*W*/))));
views.get("lbtopmenu").vw.setWidth((int)((w-((0)*(w*(1d/*W*/))))));
views.get("panel_conteudo_view").vw.setLeft((int)((0)*(w*(1d/*W*/))));
views.get("panel_conteudo_view").vw.setWidth((int)((w-((0)*(w*(1d/*W*/))))));
views.get("panel_top").vw.setLeft((int)((0)*(w*(1d/*W*/))));
views.get("panel_top").vw.setWidth((int)((w-((0)*(w*(1d/*W*/))))));
views.get("panel_top").vw.setTop((int)(0));
views.get("panel_top").vw.setHeight((int)((180d)*scale));
// Reads the height just set on panel_top, so the lines above must run first; with scale 2 that
// height is 360 and this top becomes 180 - 40 = 140.
views.get("lbtxtax").vw.setTop((int)((views.get("panel_top").vw.getHeight()/(double)2)-((20d)*scale)));
views.get("lbtxtax").vw.setLeft((int)((w*(0.05d/*W*/))));
views.get("lbtxtax").vw.setHeight((int)((50d)*scale));
views.get("lbmsgdodia").vw.setTop((int)((views.get("lbtxtax").vw.getTop())+((50d)*scale)));
views.get("lbmsgdodia").vw.setLeft((int)((w*(0.05d/*W*/))));
views.get("lbmsgdodia").vw.setHeight((int)((40d)*scale));
views.get("viewlogo_app").vw.setLeft((int)((w*(0.94d/*W*/))-((50d)*scale)));
views.get("viewlogo_app").vw.setTop((int)((views.get("panel_top").vw.getHeight()/(double)2)-((20d)*scale)));
views.get("pnprofile").vw.setLeft((int)((w*(0.02d/*W*/))));
// Width spans from 2% to 98% of w, so it is 96% of w, for example 1036 for w = 1080.
views.get("pnprofile").vw.setWidth((int)((w*(0.98d/*W*/))-((w*(0.02d/*W*/)))));
// Height grows with screen height: with h = 1920 and scale 2 it is 38.4 + 260, truncated to 298.
views.get("pnprofile").vw.setHeight((int)((h*(0.02d/*H*/))+((130d)*scale)));
views.get("pnprofile").vw.setTop((int)((views.get("panel_top").vw.getHeight())+((20d)*scale)));
views.get("lbnome").vw.setTop((int)((10d)*scale));
views.get("lbnome").vw.setLeft((int)((5d)*scale));
views.get("lbgetnome").vw.setTop((int)((10d)*scale));
// Right-hand labels start 75*scale in and end at 96% of w, so their width is 0.96w minus that
// offset.
views.get("lbgetnome").vw.setLeft((int)(((0)*(w*(1d/*W*/)))+((75d)*scale)));
views.get("lbgetnome").vw.setWidth((int)((w*(0.96d/*W*/))-((((0)*(w*(1d/*W*/)))+((75d)*scale)))));
// Bottom-aligns the label inside pnprofile with a 10*scale margin, using pnprofile's height set
// above and the label's own height as left by scaling.
views.get("lbniss").vw.setTop((int)((views.get("pnprofile").vw.getHeight())-((10d)*scale)-(views.get("lbniss").vw.getHeight())));
views.get("lbniss").vw.setLeft((int)((5d)*scale));
views.get("lbgetnis").vw.setTop((int)((views.get("pnprofile").vw.getHeight())-((10d)*scale)-(views.get("lbgetnis").vw.getHeight())));
views.get("lbgetnis").vw.setLeft((int)(((0)*(w*(1d/*W*/)))+((75d)*scale)));
views.get("lbgetnis").vw.setWidth((int)((w*(0.96d/*W*/))-((((0)*(w*(1d/*W*/)))+((75d)*scale)))));
views.get("lbbar1").vw.setTop((int)(((views.get("pnprofile").vw.getHeight()))/(double)2-(views.get("lbbar1").vw.getHeight()/2)));
views.get("lbbar1").vw.setLeft((int)((w*(0.02d/*W*/))));
views.get("lbbar1").vw.setWidth((int)((w*(0.94d/*W*/))-((w*(0.02d/*W*/)))));
views.get("panel2").vw.setLeft((int)((w*(0.02d/*W*/))));
views.get("panel2").vw.setWidth((int)((w*(0.98d/*W*/))-((w*(0.02d/*W*/)))));
views.get("panel2").vw.setHeight((int)((h*(0.02d/*H*/))+((130d)*scale)));
// Equals pnprofile's bottom plus 10*scale, since pnprofile's top is panel_top's height plus
// 20*scale.
views.get("panel2").vw.setTop((int)((views.get("panel_top").vw.getHeight()+views.get("pnprofile").vw.getHeight())+((30d)*scale)));
views.get("lbvalor").vw.setTop((int)((10d)*scale));
views.get("lbvalor").vw.setLeft((int)((5d)*scale));
views.get("lbgetvalor").vw.setTop((int)((10d)*scale));
views.get("lbgetvalor").vw.setLeft((int)(((0)*(w*(1d/*W*/)))+((75d)*scale)));
views.get("lbgetvalor").vw.setWidth((int)((w*(0.96d/*W*/))-((((0)*(w*(1d/*W*/)))+((75d)*scale)))));
views.get("lbproxpag").vw.setTop((int)((views.get("panel2").vw.getHeight())-((10d)*scale)-(views.get("lbproxpag").vw.getHeight())));
views.get("lbproxpag").vw.setLeft((int)((5d)*scale));
views.get("lbgetproxpag").vw.setTop((int)((views.get("panel2").vw.getHeight())-((10d)*scale)-(views.get("lbgetproxpag").vw.getHeight())));
views.get("lbgetproxpag").vw.setLeft((int)(((0)*(w*(1d/*W*/)))+((75d)*scale)));
views.get("lbgetproxpag").vw.setWidth((int)((w*(0.96d/*W*/))-((((0)*(w*(1d/*W*/)))+((75d)*scale)))));
views.get("lbbar1").vw.setTop((int)(((views.get("panel2").vw.getHeight()))/(double)2-(views.get("lbbar1").vw.getHeight()/2)));
views.get("lbbar1").vw.setLeft((int)((w*(0.02d/*W*/))));
views.get("lbbar1").vw.setWidth((int)((w*(0.94d/*W*/))-((w*(0.02d/*W*/)))));
views.get("lbbar2").vw.setTop((int)(((views.get("panel2").vw.getHeight()))/(double)2-(views.get("lbbar2").vw.getHeight()/2)));
views.get("lbbar2").vw.setLeft((int)((w*(0.02d/*W*/))));
views.get("lbbar2").vw.setWidth((int)((w*(0.94d/*W*/))-((w*(0.02d/*W*/)))));
views.get("lbbar3").vw.setTop((int)(((views.get("panel2").vw.getHeight()))/(double)2-(views.get("lbbar3").vw.getHeight()/2)));
views.get("lbbar3").vw.setLeft((int)((w*(0.02d/*W*/))));
views.get("lbbar3").vw.setWidth((int)((w*(0.94d/*W*/))-((w*(0.02d/*W*/)))));
views.get("panel3").vw.setLeft((int)((w*(0.02d/*W*/))));
views.get("panel3").vw.setWidth((int)((w*(0.98d/*W*/))-((w*(0.02d/*W*/)))));
views.get("panel3").vw.setHeight((int)((h*(0.02d/*H*/))+((130d)*scale)));
// From here each block's top is the previous block's top plus its height plus 10*scale, so panel3
// and panelmsgs stack below panel2 and move with it.
views.get("panel3").vw.setTop((int)((views.get("panel2").vw.getTop()+views.get("panel2").vw.getHeight())+((10d)*scale)));
views.get("lbestado").vw.setTop((int)((10d)*scale));
views.get("lbestado").vw.setLeft((int)((5d)*scale));
views.get("lbgetestado").vw.setTop((int)((10d)*scale));
views.get("lbgetestado").vw.setLeft((int)(((0)*(w*(1d/*W*/)))+((75d)*scale)));
views.get("lbgetestado").vw.setWidth((int)((w*(0.96d/*W*/))-((((0)*(w*(1d/*W*/)))+((75d)*scale)))));
views.get("lbcidade").vw.setTop((int)((views.get("panel3").vw.getHeight())-((10d)*scale)-(views.get("lbcidade").vw.getHeight())));
views.get("lbcidade").vw.setLeft((int)((5d)*scale));
views.get("lbgetcidade").vw.setTop((int)((views.get("panel3").vw.getHeight())-((10d)*scale)-(views.get("lbgetcidade").vw.getHeight())));
views.get("lbgetcidade").vw.setLeft((int)(((0)*(w*(1d/*W*/)))+((75d)*scale)));
views.get("lbgetcidade").vw.setWidth((int)((w*(0.96d/*W*/))-((((0)*(w*(1d/*W*/)))+((75d)*scale)))));
views.get("lbbar1").vw.setTop((int)(((views.get("panel3").vw.getHeight()))/(double)2-(views.get("lbbar1").vw.getHeight()/2)));
views.get("lbbar1").vw.setLeft((int)((w*(0.02d/*W*/))));
views.get("lbbar1").vw.setWidth((int)((w*(0.94d/*W*/))-((w*(0.02d/*W*/)))));
views.get("panelmsgs").vw.setLeft((int)((w*(0.02d/*W*/))));
views.get("panelmsgs").vw.setWidth((int)((w*(0.98d/*W*/))-((w*(0.02d/*W*/)))));
views.get("panelmsgs").vw.setTop((int)((views.get("panel3").vw.getTop()+views.get("panel3").vw.getHeight())+((10d)*scale)));
views.get("panelmsgs").vw.setHeight((int)((210d)*scale));
views.get("lbgetmsg").vw.setLeft((int)((0)*(w*(1d/*W*/))));
views.get("lbgetmsg").vw.setWidth((int)((w*(0.96d/*W*/))-((0)*(w*(1d/*W*/)))));
views.get("lbgetmsg").vw.setHeight((int)((200d)*scale));
// Centers lbmesref horizontally using its width as left by scaling; its top and height are not
// changed here.
views.get("lbmesref").vw.setLeft((int)((w*(0.5d/*W*/))-(views.get("lbmesref").vw.getWidth()/2)));

}
}
