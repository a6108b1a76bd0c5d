package captchadata

import com.google.gson.annotations.SerializedName

/** A numeric captcha: its image (a Base64 PNG) and how many digits it has. */
data class CaptchaResponse(
    @SerializedName("image") val image: String? = null,
    @SerializedName("length") val length: Int = 0,
)
