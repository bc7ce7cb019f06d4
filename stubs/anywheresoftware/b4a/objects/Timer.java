// Replacement for the B4A runtime, written for this project: raises <event>_tick every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        public void run() {
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent2(Timer.this, false, eventName + "_tick", false);
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.eventName = eventName;
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public void setInterval(long interval) {
        this.interval = interval;
        if (enabled)
            setEnabled(true);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        BA.handler.removeCallbacks(tick);
        if (enabled)
            BA.handler.postDelayed(tick, interval);
    }
}
