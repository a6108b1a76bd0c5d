package otp

import android.content.Intent
import receivecode.ReceiveCodeCallback
import results.ResultHandler

/**
 * Takes the sign-in code out of a link that carries it (its `code` parameter, else its last path
 * segment, e.g. baly://otp/123456) and hands it to the callback; the handler learns whether a
 * code was handed on.
 */
class OtpCodeProcessor {
    fun processOtpCode(intent: Intent?, callback: ReceiveCodeCallback, resultHandler: ResultHandler) {
        val data = intent?.data
        val code = data?.getQueryParameter("code") ?: data?.lastPathSegment
        val handed = !code.isNullOrEmpty() && code.all { it.isDigit() }
        if (handed) callback.onCodeReceived(code!!)
        resultHandler.onResult(handed)
    }
}
