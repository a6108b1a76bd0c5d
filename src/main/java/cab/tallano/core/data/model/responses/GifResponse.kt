/*
 * Gson-mapped response with waiting-animation GIF references and one checksum; every field is
 * nullable, so absent keys read as null.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

data class GifResponse(
    @SerializedName("waiting_gif") val waitingGif: String? = null,
    @SerializedName("waiting_gif_checksum") val waitingGifChecksum: String? = null,
    @SerializedName("waiting_package_gif") val waitingPackageGif: String? = null
) : BaseResponse()
