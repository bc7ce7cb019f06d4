/*
 * Positions the main screen's buttons in portrait only; in landscape the views keep just the
 * proportional scaling. button1 and btn_scrn_torch form a side-by-side pair of equal size, while
 * button4 sits just above button2 near the bottom edge.
 */
package com.sytenia.torch_light.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _guimap, int _width, int _height, float _scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_guimap);
if (LayoutBuilder.isPortrait()) { 
(_guimap.get("button1").vw).setWidth((int)(0.5d*_width-20d*_scale));
(_guimap.get("button1").vw).setLeft((int)(5d*_scale));
(_guimap.get("button2").vw).setTop(_height-2*(_guimap.get("button2").vw).getHeight());
(_guimap.get("button3").vw).setLeft((_guimap.get("button1").vw).getLeft());
(_guimap.get("button4").vw).setTop((int)((_guimap.get("button2").vw).getTop()-(_guimap.get("button4").vw).getHeight()-_scale*10d));
(_guimap.get("btn_scrn_torch").vw).setTop((_guimap.get("button1").vw).getTop());
(_guimap.get("btn_scrn_torch").vw).setHeight((_guimap.get("button1").vw).getHeight());
(_guimap.get("btn_scrn_torch").vw).setWidth((_guimap.get("button1").vw).getWidth());
(_guimap.get("btn_scrn_torch").vw).setLeft((int)((_guimap.get("button1").vw).getLeft()+(_guimap.get("button1").vw).getWidth()+_scale*10d));
}}
}
