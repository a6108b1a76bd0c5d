/*
 * Builds explicit view intents for the app's deep-link schemes. Each open method passes its scheme
 * constant and an optional path to buildUri, which also limits the intent to the package given at
 * construction.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri

public class DeepLinkOpener internal constructor(private val packageName: String) {

    @JvmOverloads
    public fun openSplash(path: String = ""): Intent {
        return buildUri(SPLASH, path)
    }

    @JvmOverloads
    public fun openSignUp(path: String = ""): Intent {
        return buildUri(SIGNUP, path)
    }

    @JvmOverloads
    public fun openCab(path: String = ""): Intent {
        return buildUri(CAB, path)
    }

    @JvmOverloads
    public fun openSuperApp(path: String = ""): Intent {
        return buildUri(SUPERAPP, path)
    }

    public fun buildUri(scheme: String, path: String): Intent {
        val parsedPath = "$scheme://open/$path"
        val uri = Uri.parse(parsedPath)
        return Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage(packageName)
        }
    }

    public companion object {
        public const val SPLASH: String = "baly"
        public const val SIGNUP: String = "balysignup"
        public const val CAB: String = "balycab"
        public const val SUPERAPP: String = "balysuperapp"
    }
}
