// Replacement for the B4A runtime, written for this project: the starter service's helper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** The starter's globals are made with the others, so there is nothing to wait for. */
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean dontWait) {
            return true;
        }
    }
}
