@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.chuckerteam.chucker.internal.support.share

import android.content.Context
import com.chuckerteam.chucker.internal.support.Sharable
import com.chuckerteam.chucker.internal.ui.transaction.event.EventTransaction
import okio.Buffer
import okio.Source

/** An event as shared text: its title, a blank line, then its payload. */
internal class TransactionDisplayItemImpl(private val event: EventTransaction) : Sharable {
    override fun toSharableContent(context: Context): Source = Buffer().apply {
        writeUtf8(event.title.orEmpty())
        writeUtf8("\n\n")
        writeUtf8(event.payload.orEmpty())
    }
}
