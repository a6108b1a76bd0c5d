package models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** Asks the server for a passkey challenge for the account on the phone number. */
data class LoginInitRequest(@SerializedName("cellphone") val cellphone: String)

/** The challenge: the WebAuthn request options that the platform's credential manager signs. */
class LoginInitResponse(@SerializedName("publicKey") val publicKey: JsonObject? = null) : BaseResponse()

/** The credential manager's answer to the challenge, for the account on the phone number. */
data class LoginVerifyRequest(
    @SerializedName("cellphone") val cellphone: String,
    @SerializedName("credential") val credential: JsonObject,
)

/** Asks the server for the options of a new passkey of the signed-in passenger. */
class RegisterInitRequest

/** The WebAuthn creation options of the new passkey. */
class RegisterInitResponse(@SerializedName("publicKey") val publicKey: JsonObject? = null) : BaseResponse()

/** The credential the platform created for the options. */
data class RegisterVerifyRequest(@SerializedName("credential") val credential: JsonObject)
