/*
 * Keeps dynamic launcher shortcuts in step with favorite places. Both methods build the shortcut
 * id from the favorite's id, so a rename and a removal reach the same shortcut. An update only
 * rewrites a shortcut that already exists and never creates one.
 */
package app.core.common.helpers;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cab.snapp.passenger.data.models.FavoriteModel;

/**
 * The home-screen shortcuts of favorite addresses (one per favorite, id "favorite_" + its id):
 * an edited favorite renames its shortcut, a removed one loses it.
 */
public class ShortcutManager {
    private final Context context;

    public ShortcutManager(Context context) {
        this.context = context;
    }

    /**
     * For example, a favorite with id 42 maps to "favorite_42".
     */
    private static String shortcutId(FavoriteModel favorite) {
        return "favorite_" + favorite.getId();
    }

    public void updateHomeScreenShortcut(FavoriteModel favorite) {
        // A missing or empty name would leave the shortcut without a label, so no update is made.
        if (context == null || favorite == null || favorite.getName() == null || favorite.getName().isEmpty()) {
            return;
        }
        List<ShortcutInfoCompat> updated = new ArrayList<>();
        // Only dynamic shortcuts are scanned, so a shortcut that is only pinned and not in this
        // list keeps its old label.
        for (ShortcutInfoCompat shortcut : ShortcutManagerCompat.getDynamicShortcuts(context)) {
            if (shortcut.getId().equals(shortcutId(favorite))) {
                // The shortcut is rebuilt with its old id and intents, so only the short label
                // changes.
                updated.add(new ShortcutInfoCompat.Builder(context, shortcut.getId())
                        .setShortLabel(favorite.getName())
                        .setIntents(shortcut.getIntents())
                        .build());
            }
        }
        // When no shortcut matches, the shortcut manager is not called at all.
        if (!updated.isEmpty()) {
            ShortcutManagerCompat.updateShortcuts(context, updated);
        }
    }

    public void removeHomeScreenShortcut(FavoriteModel favorite) {
        if (context == null || favorite == null) {
            return;
        }
        List<String> ids = Collections.singletonList(shortcutId(favorite));
        ShortcutManagerCompat.removeDynamicShortcuts(context, ids);
        // Removing the dynamic shortcut leaves copies already pinned to the home screen. Disabling
        // them as well covers those, with a null message so the platform's default disabled text
        // is shown.
        ShortcutManagerCompat.disableShortcuts(context, ids, null);
    }
}
