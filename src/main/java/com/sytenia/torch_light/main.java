/*
 * Runs the single screen of a flashlight app: it carries the B4A activity lifecycle, turning
 * Android callbacks into named events that reach the underscore-prefixed subs, and it drives the
 * camera flash by one of two paths chosen by API level. Below API 23 the legacy Camera methods
 * share one held mCamera and its cached mParameters; from API 23 cam2On and cam2Off switch the
 * torch by camera id through CameraManager. The subs call these methods through a JavaObject bound
 * to this activity, and they pick the camera from the spinner label that _loadflashcameraids built
 * from getFlashIds. The on or off state comes from FlashStatus below API 23 and from the shared
 * galaxy torch flag above it. The on/off button and the one-second blink timer both toggle that
 * state, while ongoing notification 2 shows when the flash is lit or blinking.
 */
package com.sytenia.torch_light;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class main extends Activity implements B4AActivity{
	/**
	 * Set by onCreate and onResume and cleared in onPause. The static subs reach the views and
	 * activityBA only through it, so they must run while it is set.
	 */
	public static main mostCurrent;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the activity is not finishing and cleared in onDestroy, so that a later
     * onCreate can finish an instance that is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * True until the first afterFirstLayout has raised activity_create. It decides whether
     * onCreate builds processBA, and _activity_create receives it as the first-time flag.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that each module's process globals are built once per
     * process.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Reset by each onCreate and set by WaitForLayout once the layout has a size, which stops
     * further polling.
     */
    static boolean afterFirstLayout;
    /**
     * Cached answers to whether the activity_keypress and activity_keyup subs exist. Null means
     * they have not been looked up yet.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;

	/**
	 * Process-wide BA created on the first onCreate and reused by every later instance. Events are
	 * raised and hooks are run through it.
	 */
	public static BA processBA;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in a process builds processBA, loads its sub table and records
        // the screen density. Later creations reuse processBA and instead finish any earlier
        // instance still held in previousOne.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.sytenia.torch_light", "com.sytenia.torch_light.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        // The activity BA stays cleared until afterFirstLayout creates one for this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Starts a fresh wait so that afterFirstLayout runs again for this instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted, with a 5 ms delay, only when the starter helper call returns
        // true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
    /**
     * Polls every 5 ms until the root layout has a nonzero width, then fixes the layout params at
     * the measured size and runs afterFirstLayout once. It stops early if the layout step already
     * ran or if no instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Freezes the layout params at the measured height and width before any view is loaded
            // into the layout.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Builds the activity BA bound to the sized layout, runs the process and activity globals,
     * then raises activity_create followed by activity_resume. An instance that is no longer
     * current when this runs, or that stopped being current during create, skips the remaining
     * steps.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.sytenia.torch_light", "com.sytenia.torch_light.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each new layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.sytenia.torch_light.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first because _activity_create uses the timer, phone and permission
        // objects they create. Globals come before create because create uses the view wrappers
        // that globals builds.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // After the first create, isFirst stays false for the rest of the process, so later
        // instances receive activity_create with false.
        isFirst = false;
        // activity_create may have finished or replaced this instance, so resume is raised only if
        // it is still current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the menu items added during create
        // are rebuilt. The method exists only from API 11.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		// Items collected here become real menu entries in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The action bar home button is enabled, through reflection, only when an
		// activity_actionbarhomeclick sub exists.
		try {
		        if (processBA.subExists("activity_actionbarhomeclick")) {
			Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
		        } 
		} catch (Exception e) {
			e.printStackTrace();
			}
       // A hook that returns true takes over menu creation entirely.
       if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
           return true;
		// When no items were added, the method returns false and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Only items marked addToBar are shown in the action bar, where there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry raises "<eventName>_click" with the event name in lower case, so the
			// "lang" item added in _activity_create reaches _lang_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home item raises activity_actionbarhomeclick and is consumed. Every other id goes to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    } else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
    protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName + "_click" with the item title as its argument, and reports the click as
	 * consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Raises activity_keypress for one key code, either directly or from a posted message. A null
	 * or true result consumes the key, and a false result for Back finishes the activity.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// For example, a sub that returns False for Back finishes the activity, while one that
			// returns False for a volume key falls through to the default handling.
			if (res == null || res == true) {
                return true;
			}
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hooks are checked first. A true result consumes the key without raising any event.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is handled in a posted runnable and reported as consumed
			// at once, so the activity_keypress outcome is applied after onKeyDown returns.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Key up follows key down but has no delayed Back path: a null or true activity_keyup
		// result consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes the new intent the one that getIntent returns from now on.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause during the layout wait raises no
        // event.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives whether the activity is finishing as its userclosed flag.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After a pause no instance is current until onResume sets mostCurrent again.
        mostCurrent = null;
        // A finishing activity is not kept. Only a paused instance that may come back is recorded
        // for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

    @Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed activity is no longer a previous instance that onCreate could finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message, so it runs after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later, and only if the activity it was built for is still the current
     * one. A pause or a newer instance in between makes it do nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity a) {
    		activity = new WeakReference<Activity>(a);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);

		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA handles the result first. The hook then receives only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which recreates this instance's view and helper wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event is raised per permission, so grantResults must be at least as long as
        // permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // For example, permissions [CAMERA, INTERNET] with results [granted, denied] raise two
            // events, (CAMERA, true) and then (INTERNET, false).
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Process-wide blink timer. Its enabled state outlives activity recreation, and _activity_resume
 * reads it to restore the Blink or Blinking label.
 */
public static Timer _blinktimer = null;
public static Phone _phone = null;
public static RuntimePermissions _runtimepermissions = null;
/**
 * Height in pixels reserved at the bottom for the banner ad. _activity_create computes it and
 * subtracts it when placing the ad and the bottom buttons.
 */
public static int _bottombarheight = 0;
	/**
	 * Used by cam2On, cam2Off and getFlashIds. Each call fetches the CameraManager again and
	 * overwrites the characteristics and flashAvailable.
	 */
	CameraManager mCameraManager;
	CameraCharacteristics mCameraCharacteristics;
	/**
	 * Keeps the value from the last successful read, so a failed read in cam2On or cam2Off leaves
	 * the earlier answer in force.
	 */
	boolean flashAvailable = false;
	CameraDevice mCameraDevice;
	private CameraCaptureSession mSession;
	private CaptureRequest.Builder mBuilder;
	String cameraId;
	String[] cameraIdList;
	/**
	 * Legacy camera and its parameters, held between calls below API 23. TurnFlashOff releases and
	 * clears mCamera but keeps mParameters, which FlashStatus reads.
	 */
	Camera.Parameters mParameters;
	Camera mCamera;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * InitializeContext binds this to the activity, so RunMethod calls the public flash methods at the
 * end of this class by name.
 */
public JavaObject _javaobject = null;
public ButtonWrapper _button1 = null;
public ButtonWrapper _button2 = null;
public ButtonWrapper _button3 = null;
public ButtonWrapper _button4 = null;
public NotificationWrapper _pnotify = null;
public AdViewWrapper _adview1 = null;
public AdViewWrapper.InterstitialAdWrapper _interstitial = null;
/**
 * Spinner that lists the flash cameras by label: "Back/ Rear" for id 0, "Front" for id 1, and the
 * raw id for any other camera. Its selected label picks the camera for the on and off calls.
 */
public SpinnerWrapper _camids = null;
public ButtonWrapper _btn_scrn_torch = null;
public LabelWrapper _label1 = null;
public com.sytenia.torch_light.about_frm _about_frm = null;
public com.sytenia.torch_light.galaxy _galaxy = null;
public com.sytenia.torch_light.scnr_light _scnr_light = null;
public com.sytenia.torch_light.starter _starter = null;

/**
 * Runs each module's _process_globals once per process, starting with main. A checked exception
 * from any of them surfaces as a RuntimeException, and because the flag is already set the call is
 * not retried.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
        main.processGlobalsRun = true;
        try {
            main._process_globals();
            about_frm._process_globals();
            galaxy._process_globals();
            scnr_light._process_globals();
            starter._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

/**
 * True when main, about_frm or scnr_light has a current instance. Other modules are not counted.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (about_frm.mostCurrent != null);
vis = vis | (scnr_light.mostCurrent != null);
return vis;}
/**
 * Loads the "main" layout, sizes and places the ad bar, applies the saved locale, adds the
 * language menu item, requests permissions, and sets up the buttons, timer and notification. It
 * runs on every creation, but the ad objects and the timer are set up only while they are not yet
 * initialized.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// On screens under an approximate size of 6 the bar is 32 dip in landscape (100%x wider than
// 100%y) and 50 dip in portrait. Larger screens get 90 dip. For example, a portrait phone at
// density 3 gets 50 dip, which is 150 px.
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_bottombarheight = Common.DipToCurrent((int) (32));
 }else {
_bottombarheight = Common.DipToCurrent((int) (50));
 };
 }else {
_bottombarheight = Common.DipToCurrent((int) (90));
 };
// Ads are set up only on API 13 and above, and only when the starter reports Google Play Services
// as available. The banner spans the full width of the strip that ends at 100%y.
if (_phone.getSdkVersion()>=13) { 
if (mostCurrent._starter._adviewhelper.getIsGooglePlayServicesAvailable()) { 
if (mostCurrent._adview1.IsInitialized()==Common.False) { 
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"ad","ca-app-pub-0000000000000000/0000000000",AdViewWrapper.SIZE_SMART_BANNER);
 };
// The interstitial is loaded once here and reloaded in _iad_adclosed, so _activity_pause can show
// it whenever it is ready.
if (mostCurrent._interstitial.IsInitialized()==Common.False) { 
mostCurrent._interstitial.Initialize(mostCurrent.activityBA,"iad","ca-app-pub-0000000000000000/0000000000");
mostCurrent._interstitial.LoadAd();
 };
mostCurrent._activity.AddView(mostCurrent._adview1.getObject(),Common.DipToCurrent((int) (0)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_bottombarheight),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_bottombarheight);
mostCurrent._adview1.LoadAd();
 };
 };
// On first use the localizer is opened from torch.db in the assets. A locale saved in the settings
// map then replaces its default.
if (mostCurrent._galaxy._localizer.IsInitialized()==Common.False) { 
mostCurrent._galaxy._localizer._initialize(processBA,File.getDirAssets(),"torch.db");
 };
mostCurrent._galaxy._load_settings(mostCurrent.activityBA);
if (mostCurrent._galaxy._settings_map.ContainsKey("locale")) { 
mostCurrent._galaxy._localizer.setLocale(BA.ObjectToString(mostCurrent._galaxy._settings_map.Get("locale")));
 };
// The "Choose Language" item gets its icon from a drawable resource and is added to the bar. Its
// event name "lang" sends clicks to _lang_click.
XmlLayoutBuilder _xml = new XmlLayoutBuilder();
BitmapDrawable _menuicon = new BitmapDrawable();
_menuicon.setObject((android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable("ic_action_reorder")));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Choose Language")),"lang",_menuicon.getBitmap(),Common.True);
// Button3 and the screen-torch button stay disabled until _activity_permissionresult reports that
// the camera permission was granted. Button1 is disabled here too, but it is enabled again a few
// steps later.
mostCurrent._button1.setEnabled(Common.False);
mostCurrent._button3.setEnabled(Common.False);
mostCurrent._btn_scrn_torch.setEnabled(Common.False);
// Each CheckAndRequest answer comes back as one activity_permissionresult call per permission.
_runtimepermissions.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
_runtimepermissions.CheckAndRequest(processBA,"android.permission.CAMERA");
_runtimepermissions.CheckAndRequest(processBA,"android.permission.INTERNET");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Torch Light+")));
// The JavaObject must be bound before any flash method is called through it.
mostCurrent._javaobject.InitializeContext(processBA);
mostCurrent._button1.setEnabled(Common.True);
mostCurrent._button1.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Turn On")));
mostCurrent._button1.setTextColor(Common.Colors.Blue);
mostCurrent._button1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._button1.setTypeface(TypefaceWrapper.SERIF);
mostCurrent._button2.setTextColor(Common.Colors.Blue);
mostCurrent._button2.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._button2.setTypeface(TypefaceWrapper.SERIF);
mostCurrent._button4.setTextColor(Common.Colors.Blue);
mostCurrent._button4.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._button4.setTypeface(TypefaceWrapper.SERIF);
mostCurrent._button3.setTextColor(Common.Colors.Blue);
mostCurrent._button3.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._button3.setTypeface(TypefaceWrapper.SERIF);
mostCurrent._btn_scrn_torch.setTextColor(Common.Colors.Blue);
mostCurrent._btn_scrn_torch.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._btn_scrn_torch.setTypeface(TypefaceWrapper.SERIF);
// The timer is process-wide, so it is set up only on the first create. Its event prefix "t" sends
// ticks to _t_tick every 1000 ms, and it starts disabled.
if (_blinktimer.IsInitialized()==Common.False) { 
_blinktimer.Initialize(processBA,"t",(long) (1000));
_blinktimer.setInterval((long) (1000));
_blinktimer.setEnabled(Common.False);
 };
// Notification 2 is prepared with auto-cancel and without sound or vibration, and it opens this
// activity when tapped. The on, blink, resume and pause paths show or cancel it by that id.
mostCurrent._pnotify.Initialize();
mostCurrent._pnotify.setAutoCancel(Common.True);
mostCurrent._pnotify.setIcon("icon");
mostCurrent._pnotify.SetInfo(processBA,mostCurrent._galaxy._localizer.translate("Torch Light"),mostCurrent._galaxy._localizer.translate("Click to control Torch Light"),"main");
mostCurrent._pnotify.setSound(Common.False);
mostCurrent._pnotify.setVibrate(Common.False);
// Button4 sits 10 dip above the ad bar, and button2 sits 5 dip above button4. With 100%y = 1920,
// both buttons 120 px tall, density 3 and a 150 px bar, button4's top is 1920-120-30-150 = 1620
// and button2's top is 1920-120-120-45-150 = 1485, so button2 ends at 1605.
mostCurrent._button2.setTop((int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._button2.getHeight()-mostCurrent._button4.getHeight()-Common.DipToCurrent((int) (15))-_bottombarheight));
mostCurrent._button4.setTop((int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._button4.getHeight()-Common.DipToCurrent((int) (10))-_bottombarheight));
// Both lists are emptied on each create, so the following _activity_resume finds no cached labels
// and calls _loadflashcameraids.
mostCurrent._galaxy._flashids.Initialize();
mostCurrent._galaxy._camids.Initialize();
// Texts set in the layout file serve as translation keys, so the layout holds the untranslated
// strings.
mostCurrent._btn_scrn_torch.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate(mostCurrent._btn_scrn_torch.getText())));
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate(mostCurrent._label1.getText())));
mostCurrent._button4.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate(mostCurrent._button4.getText())));
mostCurrent._button2.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate(mostCurrent._button2.getText())));
return "";
}
/**
 * Shows the interstitial if it is ready, and when the user closes the activity, turns off a lit
 * flash and cancels notification 2. A pause for any other reason, such as rotation or switching
 * apps, leaves the flash as it is. Last, the banner is paused.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._interstitial.IsInitialized() && mostCurrent._interstitial.getReady()) { 
mostCurrent._interstitial.Show();
 };
if (_userclosed) { 
if (_phone.getSdkVersion()<23) { 
// Below API 23 an unlit flash ends the sub here, before the banner is paused.
if ((mostCurrent._javaobject.RunMethod("FlashStatus",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).equals("off"))) { 
return "";
 }else if((mostCurrent._camids.getSelectedItem()).equals(mostCurrent._galaxy._localizer.translate("Back/ Rear"))) { 
mostCurrent._javaobject.RunMethod("TurnFlashOff",new Object[]{0});
 }else if((mostCurrent._camids.getSelectedItem()).equals(mostCurrent._galaxy._localizer.translate("Front"))) { 
mostCurrent._javaobject.RunMethod("TurnFlashOff",new Object[]{1});
 }else if(mostCurrent._camids.getSelectedItem().trim().length()==0) { 
anywheresoftware.b4a.keywords.Common.Log("length = 0"+anywheresoftware.b4a.keywords.Common.CRLF);
mostCurrent._javaobject.RunMethod("TurnFlashOff",new Object[]{0});
 }else {
mostCurrent._javaobject.RunMethod("TurnFlashOff",new Object[]{mostCurrent._camids.getSelectedItem()});
 };
mostCurrent._pnotify.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnotify.Cancel((int) (2));
 }else {
// From API 23 the shared torch flag, not the camera, tells whether the torch is lit. The flag is
// cleared after cam2Off.
if (mostCurrent._galaxy._torch_status==anywheresoftware.b4a.keywords.Common.True) { 
if ((mostCurrent._camids.getSelectedItem().trim()).equals(mostCurrent._galaxy._localizer.translate("Back/ Rear"))) { 
mostCurrent._javaobject.RunMethod("cam2Off",new Object[]{"0"});
 }else if((mostCurrent._camids.getSelectedItem().trim()).equals(mostCurrent._galaxy._localizer.translate("Front"))) { 
mostCurrent._javaobject.RunMethod("cam2Off",new Object[]{"1"});
 }else if(mostCurrent._camids.getSelectedItem().trim().length()==0) { 
mostCurrent._javaobject.RunMethod("cam2Off",new Object[]{"0"});
 }else {
mostCurrent._javaobject.RunMethod("cam2Off",new Object[]{mostCurrent._camids.getSelectedItem()});
 };
mostCurrent._pnotify.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnotify.Cancel((int) (2));
mostCurrent._galaxy._torch_status = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
// The banner is paused only under the same conditions in which it was created.
if (_phone.getSdkVersion()>=13) { 
if (mostCurrent._starter._adviewhelper.getIsGooglePlayServicesAvailable()) { 
mostCurrent._adview1.Pause();
 };
 };
return "";
}
/**
 * A granted camera permission (or the "android.permission.CAMERA2" string) enables the three
 * camera buttons. A denial leaves them as they are, and other permissions are only logged.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Permission: "+_permission+" - Results="+BA.ObjectToString(_result)+anywheresoftware.b4a.keywords.Common.CRLF);
if ((_permission.equals("android.permission.CAMERA") || _permission.equals("android.permission.CAMERA2")) && _result == anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_scrn_torch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Refills the spinner from the cached labels when there are any, and otherwise probes the cameras
 * again. It then matches button3's text and notification 2 to the blink timer and resumes the
 * banner.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._galaxy._camids.getSize()>0) { 
mostCurrent._camids.Clear();
mostCurrent._camids.AddAll(mostCurrent._galaxy._camids);
 }else {
_loadflashcameraids();
 };
// Binds the JavaObject if it is not bound yet, before any flash method is called through it.
if (mostCurrent._javaobject.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._javaobject.InitializeContext(processBA);
 };
// If blinking continued while paused, the label shows "Blinking" and the ongoing notification
// stays. Otherwise the label is reset and the notification is cancelled.
if (_blinktimer.getEnabled()) { 
mostCurrent._button3.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Blinking")));
mostCurrent._pnotify.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnotify.Notify((int) (2));
 }else {
mostCurrent._button3.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Blink")));
mostCurrent._pnotify.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnotify.Cancel((int) (2));
 };
if (_phone.getSdkVersion()>=13) { 
if (mostCurrent._starter._adviewhelper.getIsGooglePlayServicesAvailable()) { 
mostCurrent._adview1.Resume();
 };
 };
return "";
}
/**
 * The ad event subs only log. Their "ad" prefix comes from the banner's Initialize2 call.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_errorcode);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
/**
 * Opens the scnr_light activity.
 */
public static String  _btn_scrn_torch_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._scnr_light.getObject());
return "";
}
/**
 * Toggles the flash for the camera selected in the spinner and updates button1's text and
 * notification 2. The spinner is disabled while the flash is lit, so the label that turns the
 * flash off is the same one that turned it on.
 */
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogColor("API: "+BA.NumberToString(_phone.getSdkVersion()),anywheresoftware.b4a.keywords.Common.Colors.Blue);
if (_phone.getSdkVersion()<23) { 
// Below API 23 the camera parameters hold the state. A FlashStatus of "on" or "torch" counts as
// lit; anything else counts as off, including "not initialized" before any parameters were read.
if ((mostCurrent._javaobject.RunMethod("FlashStatus",(Object[])(anywheresoftware.b4a.keywords.Common.Null))).equals("on") || (mostCurrent._javaobject.RunMethod("FlashStatus",(Object[])(anywheresoftware.b4a.keywords.Common.Null))).equals("torch")) { 
if ((mostCurrent._camids.getSelectedItem()).equals(mostCurrent._galaxy._localizer.translate("Back/ Rear"))) { 
mostCurrent._javaobject.RunMethod("TurnFlashOff",new Object[]{0});
 }else if((mostCurrent._camids.getSelectedItem()).equals(mostCurrent._galaxy._localizer.translate("Front"))) { 
mostCurrent._javaobject.RunMethod("TurnFlashOff",new Object[]{1});
 }else {
mostCurrent._javaobject.RunMethod("TurnFlashOff",new Object[]{mostCurrent._camids.getSelectedItem()});
 };
mostCurrent._camids.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button1.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Turn On")));
mostCurrent._pnotify.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnotify.Cancel((int) (2));
 }else {
if ((mostCurrent._camids.getSelectedItem()).equals(mostCurrent._galaxy._localizer.translate("Back/ Rear"))) { 
mostCurrent._javaobject.RunMethod("TurnFlashOn",new Object[]{0});
 }else if((mostCurrent._camids.getSelectedItem()).equals(mostCurrent._galaxy._localizer.translate("Front"))) { 
mostCurrent._javaobject.RunMethod("TurnFlashOn",new Object[]{1});
 }else {
mostCurrent._javaobject.RunMethod("TurnFlashOn",new Object[]{mostCurrent._camids.getSelectedItem()});
 };
mostCurrent._camids.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Turn Off")));
mostCurrent._pnotify.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnotify.Notify((int) (2));
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogColor("API: 23+",anywheresoftware.b4a.keywords.Common.Colors.Blue);
// From API 23 the toggle follows the shared torch flag. For example, with "Front" selected and the
// flag false, cam2On("1") runs and the flag becomes true.
if (mostCurrent._galaxy._torch_status==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._camids.getSelectedItem().trim()).equals(mostCurrent._galaxy._localizer.translate("Back/ Rear"))) { 
mostCurrent._javaobject.RunMethod("cam2On",new Object[]{"0"});
 }else if((mostCurrent._camids.getSelectedItem().trim()).equals(mostCurrent._galaxy._localizer.translate("Front"))) { 
mostCurrent._javaobject.RunMethod("cam2On",new Object[]{"1"});
 }else {
mostCurrent._javaobject.RunMethod("cam2On",new Object[]{mostCurrent._camids.getSelectedItem()});
 };
mostCurrent._galaxy._torch_status = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._button1.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Turn Off")));
mostCurrent._pnotify.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnotify.Notify((int) (2));
mostCurrent._camids.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if ((mostCurrent._camids.getSelectedItem().trim()).equals(mostCurrent._galaxy._localizer.translate("Back/ Rear"))) { 
mostCurrent._javaobject.RunMethod("cam2Off",new Object[]{"0"});
 }else if((mostCurrent._camids.getSelectedItem().trim()).equals(mostCurrent._galaxy._localizer.translate("Front"))) { 
mostCurrent._javaobject.RunMethod("cam2Off",new Object[]{"1"});
 }else {
mostCurrent._javaobject.RunMethod("cam2Off",new Object[]{mostCurrent._camids.getSelectedItem()});
 };
mostCurrent._camids.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._galaxy._torch_status = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._button1.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Turn On")));
mostCurrent._pnotify.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnotify.Cancel((int) (2));
 };
 };
return "";
}
/**
 * Opens the about_frm activity.
 */
public static String  _button2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._about_frm.getObject());
return "";
}
/**
 * Starts or stops blinking. Starting only enables the timer, locks the spinner, and shows
 * "Blinking" with notification 2. Stopping disables the timer, turns the flash off if it is lit at
 * that moment, resets both labels and cancels the notification.
 */
public static String  _button3_click() throws Exception{
if (_blinktimer.getEnabled()) { 
_blinktimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._camids.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_phone.getSdkVersion()<23) { 
if ((mostCurrent._javaobject.RunMethod("FlashStatus",(Object[])(anywheresoftware.b4a.keywords.Common.Null))).equals("on") || (mostCurrent._javaobject.RunMethod("FlashStatus",(Object[])(anywheresoftware.b4a.keywords.Common.Null))).equals("torch")) { 
if ((mostCurrent._camids.getSelectedItem()).equals(mostCurrent._galaxy._localizer.translate("Back/ Rear"))) { 
mostCurrent._javaobject.RunMethod("TurnFlashOff",new Object[]{0});
 }else if((mostCurrent._camids.getSelectedItem()).equals(mostCurrent._galaxy._localizer.translate("Front"))) { 
mostCurrent._javaobject.RunMethod("TurnFlashOff",new Object[]{1});
 }else {
mostCurrent._javaobject.RunMethod("TurnFlashOff",new Object[]{mostCurrent._camids.getSelectedItem()});
 };
 };
 }else {
if (mostCurrent._galaxy._torch_status==anywheresoftware.b4a.keywords.Common.True) { 
if ((mostCurrent._camids.getSelectedItem().trim()).equals(mostCurrent._galaxy._localizer.translate("Back/ Rear"))) { 
mostCurrent._javaobject.RunMethod("cam2Off",new Object[]{"0"});
 }else if((mostCurrent._camids.getSelectedItem().trim()).equals(mostCurrent._galaxy._localizer.translate("Front"))) { 
mostCurrent._javaobject.RunMethod("cam2Off",new Object[]{"1"});
 }else {
mostCurrent._javaobject.RunMethod("cam2Off",new Object[]{mostCurrent._camids.getSelectedItem()});
 };
mostCurrent._galaxy._torch_status = anywheresoftware.b4a.keywords.Common.False;
 };
 };
mostCurrent._button1.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Turn On")));
mostCurrent._button3.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Blink")));
mostCurrent._pnotify.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnotify.Cancel((int) (2));
 }else {
_blinktimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._camids.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Blinking")));
mostCurrent._pnotify.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnotify.Notify((int) (2));
 };
return "";
}
/**
 * Opens this package's store details page through a VIEW intent.
 */
public static String  _button4_click() throws Exception{
IntentWrapper _intent = null;
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://details?id=com.sytenia.torch_light");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_intent.getObject());
return "";
}
/**
 * Asks getFlashIds for the ids of cameras that have a flash, turns each id into a spinner label,
 * appends it to the shared label list, and then fills the spinner from that list. The label list
 * is appended to, not cleared, and _activity_resume calls this only when that list is empty.
 */
public static String  _loadflashcameraids() throws Exception{
int _i = 0;
if (_phone.getSdkVersion()<23) { 
// Below API 23 a held camera is released before ids are probed.
mostCurrent._javaobject.RunMethod("releaseCamera",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 };
// RunMethod returns the ArrayList from getFlashIds, which is wrapped as the shared id list.
mostCurrent._galaxy._flashids.setObject((java.util.List)(mostCurrent._javaobject.RunMethod("getFlashIds",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
mostCurrent._camids.Clear();
{
// For example, ids ["0","1","2"] on API 30 give the labels [translated "Back/ Rear", translated
// "Front", "2"]. An empty id list gives a limit of -1, so the loop never runs.
final int limit = mostCurrent._galaxy._flashids.getSize()-1;
for (_i = 0; _i <= limit; _i++) {
anywheresoftware.b4a.keywords.Common.Log("Camera Id with Flash: "+BA.ObjectToString(mostCurrent._galaxy._flashids.Get(_i))+anywheresoftware.b4a.keywords.Common.CRLF);
// Below API 21 an id is kept only if IsTorchCapable opens that camera and finds the torch mode.
// That call leaves the camera open.
if (_phone.getSdkVersion()<21) { 
if ((mostCurrent._javaobject.RunMethod("IsTorchCapable",new Object[]{(int) BA.ObjectToNumber(mostCurrent._galaxy._flashids.Get(_i))})).equals(anywheresoftware.b4a.keywords.Common.True)) { 
if ((mostCurrent._galaxy._flashids.Get(_i)).equals("0")) { 
mostCurrent._galaxy._camids.Add(mostCurrent._galaxy._localizer.translate("Back/ Rear"));
 }else if(mostCurrent._galaxy._flashids.Get(_i).equals("1")) { 
mostCurrent._galaxy._camids.Add(mostCurrent._galaxy._localizer.translate("Front"));
 }else {
mostCurrent._galaxy._camids.Add(mostCurrent._galaxy._flashids.Get(_i));
 };
 };
 }else {
if ((mostCurrent._galaxy._flashids.Get(_i)).equals("0")) { 
mostCurrent._galaxy._camids.Add(mostCurrent._galaxy._localizer.translate("Back/ Rear"));
 }else if(mostCurrent._galaxy._flashids.Get(_i).equals("1")) { 
mostCurrent._galaxy._camids.Add(mostCurrent._galaxy._localizer.translate("Front"));
 }else {
mostCurrent._galaxy._camids.Add(mostCurrent._galaxy._flashids.Get(_i));
 };
 };
 }
};
// With no labels the spinner stays empty, and the on and off calls then get an empty selection.
if (mostCurrent._galaxy._camids.getSize()>0) { 
mostCurrent._camids.AddAll(mostCurrent._galaxy._camids);
 };
return "";
}
/**
 * Creates fresh wrappers for this instance's views, which the layout load in _activity_create then
 * binds. The ad view and interstitial are created only on API 13 and above, and below that they
 * stay null.
 */
public static String  _globals() throws Exception{
mostCurrent._javaobject = new JavaObject();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnotify = new anywheresoftware.b4a.objects.NotificationWrapper();
if (_phone.getSdkVersion()>=13) { 
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._interstitial = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
 };
mostCurrent._camids = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btn_scrn_torch = new anywheresoftware.b4a.objects.ButtonWrapper();
_bottombarheight = (int) (0);
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Reloads after the interstitial closes, so a fresh one can be ready for the next pause.
 */
public static String  _iad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("IAd IAD_AdClosed"+anywheresoftware.b4a.keywords.Common.CRLF);
mostCurrent._interstitial.LoadAd();
return "";
}
public static String  _iad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("IAd IAD_AdOpened"+anywheresoftware.b4a.keywords.Common.CRLF);
return "";
}
/**
 * Offers the four locales by their translated codes, with the current one preselected. On a pick
 * it saves the locale in the settings and restarts this activity so its texts are translated
 * again. Any other dialog result, such as a dismissal, changes nothing. For example, with locale
 * "ur" the list opens on index 2, and picking index 1 stores "cn".
 */
public static String  _lang_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _local_lang = null;
int _output = 0;
_local_lang = new anywheresoftware.b4a.objects.collections.List();
_local_lang.Initialize();
_local_lang.Add(mostCurrent._galaxy._localizer.translate("en"));
_local_lang.Add(mostCurrent._galaxy._localizer.translate("cn"));
_local_lang.Add(mostCurrent._galaxy._localizer.translate("ur"));
_local_lang.Add(mostCurrent._galaxy._localizer.translate("sd"));
_output = 0;
// A locale outside the list leaves index 0 preselected.
if (mostCurrent._galaxy._localizer.getLocale().trim().equals("en")) { 
_output = (int) (0);
 };
if (mostCurrent._galaxy._localizer.getLocale().trim().equals("cn")) { 
_output = (int) (1);
 };
if (mostCurrent._galaxy._localizer.getLocale().trim().equals("ur")) { 
_output = (int) (2);
 };
if (mostCurrent._galaxy._localizer.getLocale().trim().equals("sd")) { 
_output = (int) (3);
 };
_output = anywheresoftware.b4a.keywords.Common.InputList(_local_lang,BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Choose Language")),_output,mostCurrent.activityBA);
if (_output==0) { 
mostCurrent._galaxy._localizer.setLocale("en");
 }else if(_output==1) { 
mostCurrent._galaxy._localizer.setLocale("cn");
 }else if(_output==2) { 
mostCurrent._galaxy._localizer.setLocale("ur");
 }else if(_output==3) { 
mostCurrent._galaxy._localizer.setLocale("sd");
 }else {
return "";
 };
// The settings are reloaded before the put, so the other saved keys are written back along with
// the new locale.
mostCurrent._galaxy._load_settings(mostCurrent.activityBA);
mostCurrent._galaxy._settings_map.Put("locale",mostCurrent._galaxy._localizer.getLocale());
mostCurrent._galaxy._save_settings(mostCurrent.activityBA);
// Finishing and then starting main restarts the screen, and _activity_create applies the new
// locale.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,main.getObject());
return "";
}
/**
 * Creates the process-wide timer, phone and permission helpers. It is called once, from
 * initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_blinktimer = new anywheresoftware.b4a.objects.Timer();
_phone = new anywheresoftware.b4a.phone.Phone();
_runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
/**
 * Runs once per timer interval and flips the flash, so with the 1000 ms interval the flash is on
 * for one second and off for the next. Below API 23 the flip follows FlashStatus; from API 23 it
 * follows the torch flag and also updates button1's text.
 */
public static String  _t_tick() throws Exception{
if (_phone.getSdkVersion()<23) { 
// Below API 23 a status of "off" turns the flash on and disables the spinner. Any other status
// turns the flash off and enables the spinner.
if ((mostCurrent._javaobject.RunMethod("FlashStatus",(Object[])(anywheresoftware.b4a.keywords.Common.Null))).equals("off")) { 
mostCurrent._camids.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._camids.getSelectedItem()).equals(mostCurrent._galaxy._localizer.translate("Back/ Rear"))) { 
mostCurrent._javaobject.RunMethod("TurnFlashOn",new Object[]{0});
 }else if((mostCurrent._camids.getSelectedItem()).equals(mostCurrent._galaxy._localizer.translate("Front"))) { 
mostCurrent._javaobject.RunMethod("TurnFlashOn",new Object[]{1});
 }else {
mostCurrent._javaobject.RunMethod("TurnFlashOn",new Object[]{mostCurrent._camids.getSelectedItem()});
 };
 }else {
mostCurrent._camids.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if ((mostCurrent._camids.getSelectedItem()).equals(mostCurrent._galaxy._localizer.translate("Back/ Rear"))) { 
mostCurrent._javaobject.RunMethod("TurnFlashOff",new Object[]{0});
 }else if((mostCurrent._camids.getSelectedItem()).equals(mostCurrent._galaxy._localizer.translate("Front"))) { 
mostCurrent._javaobject.RunMethod("TurnFlashOff",new Object[]{1});
 }else {
mostCurrent._javaobject.RunMethod("TurnFlashOff",new Object[]{mostCurrent._camids.getSelectedItem()});
 };
 };
 }else {
// From API 23 each tick disables the spinner, whichever way the torch flips.
mostCurrent._camids.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._galaxy._torch_status==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._camids.getSelectedItem().trim()).equals(mostCurrent._galaxy._localizer.translate("Back/ Rear"))) { 
mostCurrent._javaobject.RunMethod("cam2On",new Object[]{"0"});
 }else if((mostCurrent._camids.getSelectedItem().trim()).equals(mostCurrent._galaxy._localizer.translate("Front"))) { 
mostCurrent._javaobject.RunMethod("cam2On",new Object[]{"1"});
 }else {
mostCurrent._javaobject.RunMethod("cam2On",new Object[]{mostCurrent._camids.getSelectedItem()});
 };
mostCurrent._galaxy._torch_status = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._button1.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Turn Off")));
 }else {
if ((mostCurrent._camids.getSelectedItem().trim()).equals(mostCurrent._galaxy._localizer.translate("Back/ Rear"))) { 
mostCurrent._javaobject.RunMethod("cam2Off",new Object[]{"0"});
 }else if((mostCurrent._camids.getSelectedItem().trim()).equals(mostCurrent._galaxy._localizer.translate("Front"))) { 
mostCurrent._javaobject.RunMethod("cam2Off",new Object[]{"1"});
 }else {
mostCurrent._javaobject.RunMethod("cam2Off",new Object[]{mostCurrent._camids.getSelectedItem()});
 };
mostCurrent._galaxy._torch_status = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._button1.setText(BA.ObjectToCharSequence(mostCurrent._galaxy._localizer.translate("Turn On")));
 };
 };
return "";
}
	/**
	 * Returns the ids of cameras that have a flash, as strings. On API 21 and below it returns a
	 * single id: "1" when the CameraInfo reports front facing and "0" otherwise. Above API 21 it
	 * lists each camera id whose characteristics report FLASH_INFO_AVAILABLE. A
	 * CameraAccessException is logged, and the ids found up to that point are returned.
	 */
	public ArrayList<String> getFlashIds() {   
		ArrayList<String> flashIds = new ArrayList<String>();
		if (Build.VERSION.SDK_INT <= 21  ) {
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();  
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
				flashIds.add("1");  
			}else{
				flashIds.add("0");  
			}
		} else {  	
		  		mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
			try {  
				cameraIdList = mCameraManager.getCameraIdList();
				for (int j = 0; j < cameraIdList.length; j++) {	
					mCameraCharacteristics = mCameraManager.getCameraCharacteristics(cameraIdList[j]);
					flashAvailable = mCameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
					if(flashAvailable ){
					  flashIds.add(cameraIdList[j]);  
					}
				}
			} catch (CameraAccessException e) {
				e.printStackTrace();
				BA.Log("Error: "+e.getReason());
			}
		}
		return flashIds;   
	}
		
	/**
	 * Turns the torch on for a camera id string through CameraManager.setTorchMode, after checking
	 * that the camera reports a flash. A CameraAccessException or an unknown id is logged and
	 * leaves flashAvailable at its earlier value, which then decides whether setTorchMode is
	 * tried.
	 */
	public void cam2On(String cameraId){
		mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
		  if (mCameraManager == null) {  
				BA.Log("Camera not initiated");  
		   }   
		 
		 try {  
			  mCameraCharacteristics = mCameraManager.getCameraCharacteristics(cameraId);  
			  flashAvailable = mCameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
		 } catch (CameraAccessException e) {
			e.printStackTrace();
			BA.Log("Error: "+e.getReason());
		 } catch (IllegalArgumentException e) {
			// An id that is no camera, such as the empty selection of a phone without a flash.
			BA.Log("Error: "+e.getMessage());
		 }
	  
		 if(flashAvailable){
			try {  
					// After setTorchMode, a torch flash mode is also requested on the capture
					// session. Any exception from that step is printed and does not undo the torch
					// mode already set.
					mCameraManager.setTorchMode(cameraId, true);
				try{
					mBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
					mSession.setRepeatingRequest(mBuilder.build(), null, null);
					
				}catch(Exception e){
					e.printStackTrace();
				}
			  } catch (CameraAccessException e) {
					e.printStackTrace();
				BA.Log ("Open camera Error: "+e.getReason());
			  }
		  }else{
				BA.Log ("Flash not available");
			}
	}
	
	/**
	 * Works like cam2On with the steps reversed: the capture request is set to flash off first,
	 * and then setTorchMode turns the torch off. The same flashAvailable check gates both steps.
	 */
	public void cam2Off(String cameraId){
		mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
		  if (mCameraManager == null) {  
				BA.Log("Camera not initiated");  
		   }   
		 
		 try {  
			  mCameraCharacteristics = mCameraManager.getCameraCharacteristics(cameraId);  
			  flashAvailable = mCameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
		 } catch (CameraAccessException e) {
			e.printStackTrace();
			BA.Log("Error: "+e.getReason());
		 } catch (IllegalArgumentException e) {
			BA.Log("Error: "+e.getMessage());

		 }
		 if(flashAvailable){
					try{
						mBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
						mSession.setRepeatingRequest(mBuilder.build(), null, null);
						
					}catch(Exception e){
						e.printStackTrace();
					}
				try {  
					mCameraManager.setTorchMode(cameraId, false);
				} catch (CameraAccessException e) {
					e.printStackTrace();
					BA.Log("Open camera Error: "+e.getReason());
				}

		  }else{
				BA.Log ("Flash not available");

			}
	}
	
/**
 * Logging bodies for torch availability and torch state changes, keyed by camera id. Because the
 * class is abstract, it can only be used through a subclass.
 */
abstract public static  class torchCallback{
    public void onTorchModeUnavailable (String cameraId){
        BA.Log (cameraId + " mode Unavailable");
    }
    public void onTorchModeChanged (String cameraId, boolean enabled){
        BA.Log("torch mode changed");
        BA.Log(cameraId+": "+enabled);
    }
}	
/**
 * Legacy Camera path: if no camera is held it opens one by index, then sets the torch flash mode
 * and starts the preview. A failed open is logged and leaves mCamera null, so nothing more
 * happens. On success the camera stays open.
 */
public void TurnFlashOn(int cameraId){
	
	if(mCamera == null){
		try {
			mCamera = Camera.open(cameraId);
			} catch (RuntimeException e) {
		   BA.Log(e.toString());
		}
	}
	if (mCamera != null) {
		try {
			// parameters are only read in IsTorchCapable, which is not called on every API level
			if (mParameters == null)
				mParameters = mCamera.getParameters();
			mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			mCamera.setParameters(mParameters);
			mCamera.startPreview();
			
		} catch (RuntimeException e) {
			BA.Log(e.toString());
		}
	}
}
 
/**
 * Sets flash off on the held camera, opening one first if needed, then stops the preview and
 * releases the camera so that the next TurnFlashOn or IsTorchCapable opens it again. mParameters
 * is kept, so FlashStatus reports "off" after this call.
 */
public void TurnFlashOff(int cameraId){
	if(mCamera == null){
		try {
			mCamera = Camera.open(cameraId);
			} catch (RuntimeException e) {
		   BA.Log(e.toString());
		}
	}
	if (mCamera != null) {
		try {
			if (mParameters == null)
				mParameters = mCamera.getParameters();
			mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			mCamera.setParameters(mParameters);
			mCamera.stopPreview();
			mCamera.unlock();
			mCamera.release();
			mCamera = null;
		} catch (RuntimeException e) {
			BA.Log(e.toString());
		}
	}
}

/**
 * Reads the flash mode from the cached mParameters, not from the camera, so it reflects the last
 * mode this class set or read. Before any parameters are cached the read throws, the exception is
 * printed, and "not initialized" is returned. After TurnFlashOn it returns "torch".
 */
public String FlashStatus() {
	String status = "not initialized";
	try {
		status = mParameters.getFlashMode();
		
	} catch (Exception ex) {
		ex.printStackTrace();
	}
	return status;
}

/**
 * Opens the camera by index if none is held, refreshes mParameters from it, and reports whether
 * torch is among the supported flash modes; null modes count as not capable. The camera is left
 * open, and a following TurnFlashOn reuses it.
 */
public boolean IsTorchCapable(int cameraId) {
	
	boolean isTorchCapable = false;
			BA.Log("torch cap: "+cameraId);
			if(mCamera == null){
				try {
					mCamera = Camera.open(cameraId);
					} catch (RuntimeException e) {
					BA.Log(e.toString());
				}
			}
			if (mCamera != null) {
				mParameters = mCamera.getParameters();
				List<String> flashModes = mParameters.getSupportedFlashModes();

				if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
					isTorchCapable = true;
				}
			}
	return isTorchCapable;
}
	/**
	 * Releases a held camera and drops the mCamera reference, and always returns true.
	 */
	public boolean releaseCamera(){
		if (mCamera != null)
			mCamera.release();
		mCamera = null;
		return true;
	}

}
