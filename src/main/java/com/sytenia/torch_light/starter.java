package com.sytenia.torch_light;

/**
 * The starter service module. Its process globals are all that the activities use.
 */
public class starter {
public static anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdViewHelper _adviewhelper = null;
public static String  _process_globals() throws Exception{
_adviewhelper = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdViewHelper();
return "";
}
}
