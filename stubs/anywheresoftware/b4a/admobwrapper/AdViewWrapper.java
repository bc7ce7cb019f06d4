// Stand-in for an ad service, written for this project: no ad is fetched or shown. The banner is an
// empty view, loading, pausing and resuming do nothing, and the interstitial is never ready.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
    public static final Object SIZE_SMART_BANNER = "SMART_BANNER";

    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        setObject(new View(ba.context));
    }

    public void LoadAd() {
    }

    public void Pause() {
    }

    public void Resume() {
    }

    public static class InterstitialAdWrapper {
        private boolean initialized;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            initialized = true;
        }

        public boolean IsInitialized() {
            return initialized;
        }

        public void LoadAd() {
        }

        public boolean getReady() {
            return false;
        }

        public void Show() {
        }
    }

    /** Answers that the services which show ads are there. */
    public static class AdViewHelper {
        public boolean getIsGooglePlayServicesAvailable() {
            return true;
        }
    }
}
