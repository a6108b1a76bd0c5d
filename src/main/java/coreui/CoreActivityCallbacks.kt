package coreui

import android.os.Bundle

/**
 * Implemented by the app's own activities: called once the base activity is created, and asked to
 * start or stop the foreground service that keeps a ride alive.
 */
interface CoreActivityCallbacks {
    fun onCoreActivityCreateCallBack(savedInstanceState: Bundle?)

    fun startForeGroundService(extras: Bundle?)

    fun stopForeGroundService()
}
