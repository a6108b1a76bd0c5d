/*
 * Launcher activity that hosts the launcher navigation graph and gets its fields from the
 * application's AppStarterComponentProvider. It parses any link URI on the intent and passes it to
 * deepLinkManager both at injection and on each new intent. Pressing back closes the whole task
 * affinity, and the foreground-service callbacks do nothing.
 */
package app.rider.app_starter

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import starter.R
import coreui.BaseActivity
import app.deeplink.DeepLinkManager
import app.link.DeepLinkParser
import coreui.CoreActivityCallbacks
import argus.ArgusApi
import inappcall.InAppCallHelper
import providers.AppStarterComponentProvider
import javax.inject.Inject

class LauncherActivity: BaseActivity(), CoreActivityCallbacks {

  @Inject
  lateinit var argusApi: ArgusApi

  @Inject
  lateinit var deepLinkManager: DeepLinkManager

    override fun navigationGraph(): Int = R.navigation.launcher_navigation

    override fun onCreateInject() {
        (application as? AppStarterComponentProvider)?.appStarterComponent()
            ?.let {
                it.inject(this)
            }
        // Runs after injection because the link is handed to deepLinkManager. A launch without
        // data hands over nothing.
        intent?.data?.let { deepLinkManager.setDeepLink(DeepLinkParser.parse(it)) }
    }

    /**
     * Finishes this activity and every activity below it in the task with the same affinity, not
     * just the top one.
     */
    @Synchronized
    override fun onBackPressed() {
        ActivityCompat.finishAffinity(this)
    }

    override fun onCoreActivityCreateCallBack(savedInstanceState: Bundle?) {

    }

    override fun startForeGroundService(extras: Bundle?) {
        // Do nothing
    }

    override fun stopForeGroundService() {
        // Do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads argusApi, so injection must already have set it by this point.
        argusApi.registerFragmentTracker(supportFragmentManager)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Links that arrive while this activity already exists come here.
        intent.data?.let { deepLinkManager.setDeepLink(DeepLinkParser.parse(it)) }
        // Only in-app call intents replace the stored intent, so getIntent() keeps the launch
        // intent for anything else.
        if (InAppCallHelper.isRelatedToInAppCall(intent)) {
            setIntent(intent)
        }
    }
}
