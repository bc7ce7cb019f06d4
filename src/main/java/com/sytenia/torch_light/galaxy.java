/*
 * Holds state shared across the app's screens: the torch flag, one localizator, three lists and a
 * settings map that is kept as a map file in the internal folder. _process_globals creates fresh,
 * empty instances, so it has to run before _load_settings or _save_settings, which both
 * dereference the settings map. Loading replaces the map with the file's contents when the file
 * exists; saving writes the current map back to the same file.
 */
package com.sytenia.torch_light;

import anywheresoftware.b4a.BA;

public class galaxy {
    private static galaxy mostCurrent = new galaxy();
    public static boolean _torch_status = false;
    public static localizator _localizer = null;
    public static anywheresoftware.b4a.objects.collections.List _torchitems = null;
    public static anywheresoftware.b4a.objects.collections.List _camids = null;
    public static anywheresoftware.b4a.objects.collections.List _flashids = null;
    public static anywheresoftware.b4a.objects.collections.Map _settings_map = null;
    public static String _settings_file = "";
    public anywheresoftware.b4a.keywords.Common __c = null;
    public starter _starter = null;
    public main _main = null;
    public about_frm _about_frm = null;
    public scnr_light _scnr_light = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
public static String  _load_settings(anywheresoftware.b4a.BA _ba) throws Exception{
// An uninitialized map becomes an empty one here, so callers get a usable map even when no
// settings file exists yet.
if (_settings_map.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_settings_map.Initialize();
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settings_file)) { 
_settings_map = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settings_file);
 };
return "";
}
public static String  _process_globals() throws Exception{
_torch_status = false;
_localizer = new localizator();
_torchitems = new anywheresoftware.b4a.objects.collections.List();
_camids = new anywheresoftware.b4a.objects.collections.List();
_flashids = new anywheresoftware.b4a.objects.collections.List();
_settings_map = new anywheresoftware.b4a.objects.collections.Map();
_settings_file = BA.__b(new byte[]{},314768);
return "";
}
public static String  _save_settings(anywheresoftware.b4a.BA _ba) throws Exception{
// Skips writing while the map is uninitialized; an initialized but empty map is still written out.
if (_settings_map.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settings_file,_settings_map);
 };
return "";
}
}
