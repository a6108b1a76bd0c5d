/*
 * Gson model for one card in a list response, with id, type, texts, links and image URLs, plus an
 * optional rating, corner icon, four rich-text info lists and PWA data.
 */
package app.superapp.syribex

import cab.tallano.superapp.data.network.home.CardRatingResponse
import cab.tallano.superapp.data.network.home.PWAResponse
import com.google.gson.annotations.SerializedName

/**
 * Some parameters have no default, so Gson cannot call a no-argument constructor here, and the
 * Kotlin defaults may not apply when Gson parses JSON; a missing key can then leave null even in a
 * non-null field.
 */
data class CardItemResponse(
    @SerializedName("id")
    var id: Long,
    @SerializedName("type")
    var type: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("subtitle")
    var subtitle: String? = null,
    @SerializedName("rating")
    var rating: CardRatingResponse?,
    @SerializedName("referral_link")
    var referralLink: String,
    @SerializedName("track_id")
    var trackId: String,
    @SerializedName("icon_url")
    var iconUrl: String,
    @SerializedName("image_url")
    var imageUrl: String,
    @SerializedName("top_right_icon")
    var topRightIcon: String? = null,
    @SerializedName("info1")
    var info1: List<CardRichTextResponse>? = null,
    @SerializedName("info2")
    var info2: List<CardRichTextResponse>? = null,
    @SerializedName("info3")
    var info3: List<CardRichTextResponse>? = null,
    @SerializedName("info4")
    var info4: List<CardRichTextResponse>? = null,
    @SerializedName("pwa")
    var pwa: PWAResponse? = null
)
