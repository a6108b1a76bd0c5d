/*
 * Gson model for one styled text segment in a card's info lists; every field is optional and
 * defaults to null.
 */
package app.superapp.syribex

import com.google.gson.annotations.SerializedName

data class CardRichTextResponse(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("font_style")
    var fontStyle: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null,
    @SerializedName("background_color")
    var backgroundColor: String? = null
)
