// Replacement for the B4A runtime, written for this project: a status bar notification.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class NotificationWrapper {
    private static final String CHANNEL = "notifications";
    private boolean autoCancel, sound = true, vibrate = true, ongoing;
    private int icon;
    private String title, body;
    private PendingIntent onTap;

    public void Initialize() {
        autoCancel = ongoing = false;
        sound = vibrate = true;
    }

    public void setAutoCancel(boolean value) {
        autoCancel = value;
    }

    public void setIcon(String drawableName) {
        icon = context().getResources().getIdentifier(drawableName, "drawable", context().getPackageName());
    }

    /** The activity (a module's name or class) is opened when the notification is tapped. */
    public void SetInfo(BA ba, String title, String body, Object activity) throws ClassNotFoundException {
        this.title = title;
        this.body = body;
        Intent intent = new Intent(context(), Common.getComponent(ba, activity));
        onTap = PendingIntent.getActivity(context(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void setSound(boolean value) {
        sound = value;
    }

    public void setVibrate(boolean value) {
        vibrate = value;
    }

    public void setOnGoingEvent(boolean value) {
        ongoing = value;
    }

    @SuppressWarnings("deprecation")
    public void Notify(int id) {
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            manager().createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications",
                    sound ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW));
            b = new Notification.Builder(context(), CHANNEL);
        } else
            b = new Notification.Builder(context());
        // The defaults set here turn on only sound and vibration. B4A's notification also shows
        // the light by default, but this stub never turns it on and has no member for it.
        b.setSmallIcon(icon).setContentTitle(title).setContentText(body).setContentIntent(onTap)
                .setAutoCancel(autoCancel).setOngoing(ongoing)
                .setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0));
        manager().notify(id, b.build());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }

    private static Context context() {
        return BA.applicationContext;
    }

    private static NotificationManager manager() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
