package app.base.notification.model.builder;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the buttons of a notification, in the order they are added.
 */
public class NotificationActionBuilder {

    public static final String EXTRA_OWNER_PACKAGE = "owner_package";

    private final List<NotificationCompat.Action.Builder> actions = new ArrayList<>();

    public NotificationActionBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new NotificationCompat.Action.Builder(icon, title, intent));
        return this;
    }

    /** The actions, each marked as belonging to the app [packageName]. */
    public List<NotificationCompat.Action> build(String packageName) {
        List<NotificationCompat.Action> built = new ArrayList<>();
        for (NotificationCompat.Action.Builder action : actions) {
            Bundle extras = new Bundle();
            extras.putString(EXTRA_OWNER_PACKAGE, packageName);
            built.add(action.addExtras(extras).build());
        }
        return built;
    }
}
