/*
 * Lays out a content panel with a title and eight stacked labels after scaling all views at rate
 * 0.3. Horizontal positions follow the parent width, with a margin of 20*scale on each side.
 * Heights and tops depend only on scale, so the content does not grow with the parent height. Each
 * label's top is derived from the previous label's top, so the placements must run in order from
 * label1 to label8.
 */
package com.minonor.dark.designerscripts;

public class LS_lay_faq_scroll   {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
			java.util.Map DesignerScriptTag, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwMap,
			int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwMap);
		vwMap.get("pn_conteudo").vw.setLeft((int)((double)(width)*0d));
		vwMap.get("pn_conteudo").vw.setWidth((int)((double)(width)*1d-(((double)(width)*0d))));
		vwMap.get("pn_conteudo").vw.setTop((int)((double)(scale)*0d));
		// The panel height is fixed at 850*scale, which is 1700 pixels at scale 2.
		vwMap.get("pn_conteudo").vw.setHeight((int)((double)(scale)*850d));
		vwMap.get("lbtitulofaq").vw.setLeft((int)(((double)(width)*0d)+((double)(scale)*20d)));
		// The width is the parent width minus 20*scale on each side; width 720 and scale 2 give a
		// left of 40 and a width of 640. The title's top and height keep their scaled values.
		vwMap.get("lbtitulofaq").vw.setWidth((int)(((double)(width)*1d-(((double)(width)*0d)))-((double)(scale)*20d)-(((double)(width)*0d)+((double)(scale)*20d))));
		vwMap.get("label1").vw.setLeft((int)(((double)(width)*0d)+((double)(scale)*20d)));
		// The (int) casts truncate, so a fractional scale can make the margins a pixel narrower
		// than the exact product.
		vwMap.get("label1").vw.setWidth((int)((double)(width)*1d-((double)(scale)*20d)-(((double)(width)*0d)+((double)(scale)*20d))));
		vwMap.get("label1").vw.setHeight((int)((double)(scale)*70d));
		// label1 anchors the stack at 100*scale, and moving it moves every later label.
		vwMap.get("label1").vw.setTop((int)((double)(scale)*100d));
		vwMap.get("label2").vw.setLeft((int)(((double)(width)*0d)+((double)(scale)*20d)));
		vwMap.get("label2").vw.setWidth((int)((double)(width)*1d-((double)(scale)*20d)-(((double)(width)*0d)+((double)(scale)*20d))));
		vwMap.get("label2").vw.setHeight((int)((double)(scale)*70d));
		// Each label sits 85*scale below the previous label's top and is 70*scale tall, which
		// leaves a gap of 15*scale; at scale 2, label2's top is 200 + 170 = 370.
		vwMap.get("label2").vw.setTop((int)((vwMap.get("label1").vw.getTop())+((double)(scale)*85d)));
		vwMap.get("label3").vw.setLeft((int)(((double)(width)*0d)+((double)(scale)*20d)));
		vwMap.get("label3").vw.setWidth((int)((double)(width)*1d-((double)(scale)*20d)-(((double)(width)*0d)+((double)(scale)*20d))));
		vwMap.get("label3").vw.setHeight((int)((double)(scale)*70d));
		vwMap.get("label3").vw.setTop((int)((vwMap.get("label2").vw.getTop())+((double)(scale)*85d)));
		vwMap.get("label4").vw.setLeft((int)(((double)(width)*0d)+((double)(scale)*20d)));
		vwMap.get("label4").vw.setWidth((int)((double)(width)*1d-((double)(scale)*20d)-(((double)(width)*0d)+((double)(scale)*20d))));
		vwMap.get("label4").vw.setHeight((int)((double)(scale)*70d));
		vwMap.get("label4").vw.setTop((int)((vwMap.get("label3").vw.getTop())+((double)(scale)*85d)));
		vwMap.get("label5").vw.setLeft((int)(((double)(width)*0d)+((double)(scale)*20d)));
		vwMap.get("label5").vw.setWidth((int)((double)(width)*1d-((double)(scale)*20d)-(((double)(width)*0d)+((double)(scale)*20d))));
		vwMap.get("label5").vw.setHeight((int)((double)(scale)*70d));
		vwMap.get("label5").vw.setTop((int)((vwMap.get("label4").vw.getTop())+((double)(scale)*85d)));
		vwMap.get("label6").vw.setLeft((int)(((double)(width)*0d)+((double)(scale)*20d)));
		vwMap.get("label6").vw.setWidth((int)((double)(width)*1d-((double)(scale)*20d)-(((double)(width)*0d)+((double)(scale)*20d))));
		vwMap.get("label6").vw.setHeight((int)((double)(scale)*70d));
		vwMap.get("label6").vw.setTop((int)((vwMap.get("label5").vw.getTop())+((double)(scale)*85d)));
		vwMap.get("label7").vw.setLeft((int)(((double)(width)*0d)+((double)(scale)*20d)));
		vwMap.get("label7").vw.setWidth((int)((double)(width)*1d-((double)(scale)*20d)-(((double)(width)*0d)+((double)(scale)*20d))));
		vwMap.get("label7").vw.setHeight((int)((double)(scale)*70d));
		vwMap.get("label7").vw.setTop((int)((vwMap.get("label6").vw.getTop())+((double)(scale)*85d)));
		vwMap.get("label8").vw.setLeft((int)(((double)(width)*0d)+((double)(scale)*20d)));
		vwMap.get("label8").vw.setWidth((int)((double)(width)*1d-((double)(scale)*20d)-(((double)(width)*0d)+((double)(scale)*20d))));
		vwMap.get("label8").vw.setHeight((int)((double)(scale)*70d));
		// label8's top is (100 + 7*85)*scale = 695*scale and its bottom is 765*scale, inside the
		// 850*scale panel; a ninth label at the same spacing would end exactly at the panel's
		// bottom.
		vwMap.get("label8").vw.setTop((int)((vwMap.get("label7").vw.getTop())+((double)(scale)*85d)));
}
}
