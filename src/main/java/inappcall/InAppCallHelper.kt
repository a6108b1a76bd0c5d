package inappcall

import android.content.Intent

/**
 * Recognises the intents that in-app call notifications open the app with.
 */
object InAppCallHelper {
    const val ACTION_IN_APP_CALL = "inappcall.action.IN_APP_CALL"

    fun isRelatedToInAppCall(intent: Intent?): Boolean = intent?.action == ACTION_IN_APP_CALL
}
