package navigator

import android.content.Intent
import app.deeplink.DeepLinkOpener

/**
 * Intents to the app's entry screens, by their deep links.
 */
class SnappNavigator(private val deepLinkOpener: DeepLinkOpener) {
    fun getSignUpIntent(path: String): Intent = deepLinkOpener.openSignUp(path)
}
