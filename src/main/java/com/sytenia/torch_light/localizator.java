/*
 * Translates UI text through a SQLite table named data with key, value and lang columns.
 * _initialize opens the database, picks the device language or falls back to en, and fills an
 * in-memory map through _loadstrings. translate and the panel, list and format helpers then read
 * only that map. setLocale switches the language and reloads the map, so every later lookup uses
 * the new language.
 */
package com.sytenia.torch_light;

import anywheresoftware.b4a.BA;

public class localizator extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA wrapper is created once per instance. The first instance loads the sub table, and
        // later instances share it through the static htSubs.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sytenia.torch_light.localizator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either path runs _class_globals, which creates the database, locale and map objects that
        // the other methods rely on.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", localizator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.sql.SQL _db = null;
    public String _locale = "";
    public anywheresoftware.b4a.objects.collections.Map _strings = null;
    public starter _starter = null;
    public main _main = null;
    public about_frm _about_frm = null;
    public galaxy _galaxy = null;
    public scnr_light _scnr_light = null;
    public String  _class_globals() throws Exception{
_db = new anywheresoftware.b4a.sql.SQL();
_locale = "";
_strings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _db_dir,String _assets) throws Exception{
innerInitialize(_ba);
// the database is opened from a copy in the internal folder
if ((_db_dir).equals(anywheresoftware.b4a.keywords.Common.File.getDirAssets())) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_db_dir,_assets,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"strings.db");
_db_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
// When _db_dir is not the assets folder, the file opened is strings.db in that folder and the
// _assets name is not used.
_db.Initialize(_db_dir,"strings.db",anywheresoftware.b4a.keywords.Common.False);
_strings.Initialize();
_locale = _getdevicelanguage();
// fall back when the database has no strings for the device language
if ((_db.ExecQuerySingleResult2("SELECT count(*) FROM data WHERE lang = ?",new String[]{_locale})).equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.Log(("Locale not found: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_locale)+". Switching to 'en'."));
_locale = "en";
 };
anywheresoftware.b4a.keywords.Common.Log(("Device locale: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_locale)));
_loadstrings();
return "";
}
public String  _loadstrings() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
// Clearing first means a language with no rows leaves an empty map, and translate then returns
// every key unchanged; for duplicate keys the last row read wins.
_strings.Clear();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs.setObject(_db.ExecQuery2("SELECT key, value FROM data WHERE lang = ?",new String[]{_locale}));
while (_rs.NextRow()) {
_strings.Put(_rs.GetString2(0),_rs.GetString2(1));
 }
;
_rs.Close();
anywheresoftware.b4a.keywords.Common.Log(("Found "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_strings.getSize())+" strings."));
return "";
}
// unknown keys are returned unchanged
public String  translate(String _key) throws Exception{
// The lookup lowercases the key but the default is the original key, so stored keys must be
// lowercase: translate("Close") finds "close" or else returns "Close".
return BA.ObjectToString(_strings.GetDefault(_key.toLowerCase(),_key));
}
public String  setLocale(String _l) throws Exception{
_locale = _l;
_loadstrings();
return "";
}
public String  _getdevicelanguage() throws Exception{
anywheresoftware.b4j.object.JavaObject _loc = null;
_loc = new anywheresoftware.b4j.object.JavaObject();
_loc.InitializeStatic("java.util.Locale");
_loc.setObject(_loc.RunMethod("getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// Returns only the language part of the default locale, such as de; this is the value matched
// against the lang column.
return BA.ObjectToString(_loc.RunMethod("getLanguage",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _gettranslatedpanel(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.EditTextWrapper _edt = null;
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
final anywheresoftware.b4a.BA.IterableList _views = _panel.GetAllViewsRecursive();
{
final int limit = _views.getSize()-1;
for (_i = 0; _i <= limit; _i++) {
_vw.setObject((android.view.View)(_views.Get(_i)));
// EditText extends TextView, so an edit field passes both checks and gets both its text and its
// hint translated; the panel is changed in place.
if (_vw.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_vw.getObject()));
_lbl.setText(BA.ObjectToCharSequence(translate(_lbl.getText())));
 };
if (_vw.getObjectOrNull() instanceof android.widget.EditText) { 
_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
_edt.setObject((android.widget.EditText)(_vw.getObject()));
_edt.setHint(translate(_edt.getHint()));
 };
 }
};
return "";
}
public anywheresoftware.b4a.objects.collections.List  _gettranslatedlist(anywheresoftware.b4a.objects.collections.List _l) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _returnlist = null;
// Builds a new list so the input list stays as it is; an empty input gives an initialized empty
// list.
_returnlist = new anywheresoftware.b4a.objects.collections.List();
_returnlist.Initialize();
{
final int limit = _l.getSize()-1;
for (_i = 0; _i <= limit; _i++) {
_returnlist.Add(translate(BA.ObjectToString(_l.Get(_i))));
 }
};
return _returnlist;
}
// replaces the placeholders {1}, {2}, ... with the list values
public String  _gettranslatedformat(String _key,anywheresoftware.b4a.objects.collections.List _vals) throws Exception{
String _base = "";
int _i = 0;
_base = translate(_key);
{
final int limit = _vals.getSize()-1;
for (_i = 0; _i <= limit; _i++) {
// Placeholders are filled in order, so "Level {1} of {2}" with values 3 and 5 becomes "Level 3 of
// 5". A value that itself contains a later placeholder gets replaced too.
_base = _base.replace("{"+BA.NumberToString((_i+1))+"}",BA.ObjectToString(_vals.Get(_i)));
 }
};
return _base;
}
public String  getLocale() throws Exception{
return _locale;
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Records the sender and reports every sub as not found, so no sub is dispatched through this
// path.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
