@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.chuckerteam.chucker.api

import android.content.Context
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import okhttp3.HttpUrl

/**
 * The network inspector's collector for the app's pushed events: each event is recorded in the
 * inspector's store next to the HTTP transactions, as an "EVENT" entry whose path is the event's
 * title and whose body is its payload (read back by the event transaction screen).
 */
class ChuckerEventCollector(context: Context) {

    private val collector = ChuckerCollector(context, showNotification = false)

    fun onEventReceived(title: String, payload: String) {
        val now = System.currentTimeMillis()
        collector.onRequestSent(
            HttpTransaction().apply {
                requestDate = now
                responseDate = now
                tookMs = 0L
                method = EVENT_METHOD
                // The inspector parses the url as an HTTP url, so the title goes in as a path segment.
                url = HttpUrl.Builder().scheme("https").host(EVENT_HOST).addPathSegment(title).build().toString()
                host = EVENT_HOST
                path = title
                scheme = "https"
                responseCode = 200
                responseContentType = "text/plain"
                responseBody = payload
                isResponseBodyPlainText = true
                responsePayloadSize = payload.length.toLong()
            }
        )
    }

    companion object {
        const val EVENT_METHOD = "EVENT"
        const val EVENT_HOST = "event"
    }
}
