// Replacement for the B4A runtime, written for this project: dangerous permissions at run time.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;
import android.os.Process;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    /** Raises activity_permissionresult at once when granted, else asks the current activity. */
    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED)
            ba.raiseEvent2(null, true, "activity_permissionresult", false, permission, true);
        else
            ba.sharedProcessBA.activityBA.get().activity.requestPermissions(new String[] {permission}, 1);
    }
}
