package apphelpers

import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * In-app updates through Play's update manager.
 */
class AppUpdateHelper(val appUpdateManager: AppUpdateManager)
