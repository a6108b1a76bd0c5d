package coreapp

/** Told each new token that the device's push service gives the app. */
fun interface PushTokenUpdateCallback {
    fun onTokenRefreshed(token: String)
}
