// Replacement for the B4A runtime, written for this project: modal dialogs and their message loop.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog visible;

    /** Closes the modal dialog now shown, which ends its message loop. */
    public static void dismiss(boolean addToWaitingList) {
        if (visible != null) {
            isDismissing = true;
            visible.dismiss();
        }
    }

    /** Shows the dialog and handles this thread's messages until it is gone. */
    public static void showAndWait(Dialog dialog) {
        final boolean[] gone = {false};
        dialog.setOnDismissListener(d -> gone[0] = true);
        visible = dialog;
        dialog.show();
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!gone[0]) {
                Message m = (Message) next.invoke(queue);
                if (m == null)
                    break;
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            visible = null;
        }
    }
}
