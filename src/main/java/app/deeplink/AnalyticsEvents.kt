@file:JvmName("AnalyticsEvents")

package app.deeplink

import android.os.Bundle
import core.common.util.manager.analytics.event.NamedEvent
import org.json.JSONObject

/** An attribution event: its token and its string properties. */
class PropertiesEvent(private val name: String, val properties: Map<String, String>?) : NamedEvent {
    override fun getName() = name
}

/** An analytics event with its parameters. */
class ParamsEvent(private val name: String, val params: Bundle) : NamedEvent {
    override fun getName() = name
}

/** A metrics event whose attributes are a JSON object. */
class JsonEvent(private val name: String, val properties: JSONObject?) : NamedEvent {
    override fun getName() = name
}

/** A metrics event whose attributes are a map. */
class MapEvent(private val name: String, val properties: Map<String, Any>?) : NamedEvent {
    override fun getName() = name
}
