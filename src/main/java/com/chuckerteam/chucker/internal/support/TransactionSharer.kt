@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.chuckerteam.chucker.internal.support

import android.app.Activity
import android.content.Intent
import com.chuckerteam.chucker.internal.support.share.TransactionDisplayItemImpl

/** Builds the share intents for a displayed event, as text or as a file. */
internal object TransactionSharer {
    suspend fun shareAsUtf8Text(
        event: TransactionDisplayItemImpl,
        activity: Activity,
        title: String,
        subject: String
    ): Intent = event.shareAsUtf8Text(activity, title, subject)

    /** Null when the file could not be written. */
    suspend fun shareAsFile(
        context: Activity,
        transactionDisplay: TransactionDisplayItemImpl,
        fileName: String,
        title: String,
        subject: String,
        message: String
    ): Intent? = transactionDisplay.shareAsFile(context, fileName, title, subject, message)
}
