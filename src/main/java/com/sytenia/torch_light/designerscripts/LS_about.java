/*
 * Lays out the about screen in either orientation. After proportional scaling, it stretches two
 * labels to full width and gives the image, button and other labels margins that depend on
 * orientation. Last, it pins one view to the bottom edge at full width.
 */
package com.sytenia.torch_light.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_about{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _guimap, int _width, int _height, float _scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_guimap);
(_guimap.get("label1").vw).setWidth(_width);
(_guimap.get("label4").vw).setWidth(_width);
if (LayoutBuilder.isPortrait()) { 
(_guimap.get("imageview1").vw).setLeft((int)(1d*_width/2d-(_guimap.get("imageview1").vw).getWidth()/2d));
(_guimap.get("button1").vw).setWidth(_width-2*(_guimap.get("button1").vw).getLeft());
(_guimap.get("label2").vw).setWidth(_width-2*(_guimap.get("label2").vw).getLeft());
(_guimap.get("label3").vw).setWidth(_width-2*(_guimap.get("label3").vw).getLeft());
}if (!LayoutBuilder.isPortrait()) { 
(_guimap.get("label2").vw).setWidth((int)(1d*_width-(_guimap.get("label2").vw).getLeft()-20d*_scale));
(_guimap.get("label3").vw).setWidth((int)(1d*_width-(_guimap.get("label3").vw).getLeft()-20d*_scale));
(_guimap.get("button1").vw).setWidth((int)(1d*_width-(_guimap.get("button1").vw).getLeft()-20d*_scale));
}(_guimap.get("").vw).setLeft(0);
(_guimap.get("").vw).setTop(_height-(_guimap.get("").vw).getHeight());
(_guimap.get("").vw).setWidth(_width);
}
}
