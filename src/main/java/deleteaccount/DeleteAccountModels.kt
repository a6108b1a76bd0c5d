package deleteaccount

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** What deleting the account offers and costs: the reasons to choose from and its affects. */
data class DeleteAccountDataResponse(
    @SerializedName("reasons") val reasons: List<String>?,
    @SerializedName("affects") val affects: List<String>?,
    @SerializedName("reason_contents") val reasonContents: List<DeleteAccountReasonContent>? = null,
) : BaseResponse()

/** Asks for the code that confirms deleting the account (no code), or sends that code. */
data class VerifyDeleteAccountRequest(@SerializedName("code") val code: String?)
