// Replacement for the B4A runtime, written for this project: dangerous permissions at run time.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class RuntimePermissions {
    private final ArrayList<String> asked = new ArrayList<String>();

    /**
     * Raises activity_permissionresult at once when granted, else asks the current activity. An
     * activity takes one request at a time, so the permissions asked in one pass go in one request.
     */
    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEvent2(null, true, "activity_permissionresult", false, permission, true);
            return;
        }
        if (asked.isEmpty()) {
            final Activity activity = ba.sharedProcessBA.activityBA.get().activity;
            BA.handler.post(() -> {
                activity.requestPermissions(asked.toArray(new String[0]), 1);
                asked.clear();
            });
        }
        asked.add(permission);
    }
}
