/*
 * Text-only content body, mapped by Gson to and from the JSON key text.
 */
package app.event.message.model

import cab.tallano.cheetah_module.data.model.AbstractContent
import com.google.gson.annotations.SerializedName

data class TextContent(@SerializedName("text") val text: String): AbstractContent
