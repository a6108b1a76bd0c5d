package sdk

import android.content.Context
import app.galdeto.uid.internal.exception.UninitializedSdkException

/**
 * Entry of the SDK core library: it must be given the application before any part of it is used.
 */
object SdkCore {
    private var appContext: Context? = null

    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    val context: Context
        get() = appContext ?: throw UninitializedSdkException()
}
