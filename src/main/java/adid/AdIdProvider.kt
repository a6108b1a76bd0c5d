package adid

import android.content.Context
import java.util.UUID

/**
 * The id this installation reports under. Without the advertising-id service it is a random id
 * made on first use and kept in the app's settings.
 */
class AdIdProvider(context: Context) {
    private val preferences = context.getSharedPreferences("ad_id", Context.MODE_PRIVATE)

    /** Hands the id to [adIdSubscriber] once it is known. */
    fun adIDCallback(adIdSubscriber: (String) -> Unit) {
        val id = preferences.getString(KEY_AD_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_AD_ID, it).apply() }
        adIdSubscriber(id)
    }

    private companion object {
        const val KEY_AD_ID = "ad_id"
    }
}
