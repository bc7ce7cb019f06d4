/*
 * Shows the screen torch: activity_create paints the activity white and raises this window's
 * brightness to the maximum. Start-up follows the path of the other activity modules. onCreate
 * creates the process BA once per process and posts WaitForLayout. After the layout has a size,
 * afterFirstLayout builds the activity BA and raises activity_create. The static subs use the
 * static mostCurrent, which onPause clears and onResume restores.
 */
package com.sytenia.torch_light;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class scnr_light extends Activity {
	public static scnr_light mostCurrent;
    static boolean isFirst = true;

	public static BA processBA;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.sytenia.torch_light", "com.sytenia.torch_light.scnr_light");
            processBA.loadHtSubs(this.getClass());
        }
        mostCurrent = this;
        layout = new BALayout(this);
        setContentView(layout);
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }
    static class WaitForLayout implements Runnable {
        /**
         * Returns early once the screen is paused (mostCurrent null) or already set up (activityBA
         * non-null), so only one poll chain ends in afterFirstLayout.
         */
        public void run() {
            // Polls every 5 ms until the layout has a non-zero width, as main does.
            if (mostCurrent == null || mostCurrent.activityBA != null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.afterFirstLayout();
        }
    }
    private void afterFirstLayout() {
        activityBA = new BA(this, layout, processBA, "com.sytenia.torch_light", "com.sytenia.torch_light.scnr_light");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // activity_create is raised with allowDuringPause true because the shared flag is still
        // paused here; isFirst tells the sub whether this is the process's first creation.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        processBA.setActivityPaused(false);
    }
    @Override
	public void onPause() {
		super.onPause();
        if (activityBA != null)
            processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}
    public static Class<?> getObject() {
		return scnr_light.class;
	}

public static String  _process_globals() throws Exception{
return "";
}
/**
 * The screen is the light: white, at full window brightness.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
android.view.WindowManager.LayoutParams _lp = mostCurrent.getWindow().getAttributes();
// screenBrightness is a fraction from 0 to 1 that overrides the system brightness for this window
// only, so 1f is full brightness without changing the device setting.
_lp.screenBrightness = 1f;
// Changing the params object alone does not update the window; setAttributes applies it.
mostCurrent.getWindow().setAttributes(_lp);
return "";
}
}
