package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own key-value settings file.
 */
class SharedPreferencesManager(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
}
