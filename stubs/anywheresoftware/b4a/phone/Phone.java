// Replacement for the B4A runtime, written for this project: facts about the phone.
package anywheresoftware.b4a.phone;

import android.os.Build;

public class Phone {
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
