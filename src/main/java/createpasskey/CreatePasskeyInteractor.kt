package createpasskey

import android.app.Activity
import android.app.KeyguardManager
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.CreateCredentialException
import androidx.lifecycle.viewModelScope
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.passenger.passkey.impl.data.datalayer.BalyNetworkPasskeyApiService
import cab.snapp.passenger.passkey.impl.data.datalayer.BalyNetworkPasskeyApiServiceImp
import cab.snapp.passenger.passkey.impl.data.model.CreatePasskeyErrorType
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import models.RegisterInitRequest
import models.RegisterVerifyRequest

/**
 * Creates a passkey of the signed-in passenger: the server's creation options go to the platform's
 * credential manager, and the server keeps the credential that answers them. Null when it was
 * created; a device without a screen lock can hold no passkey.
 */
internal suspend fun registerPasskey(activity: Activity): CreatePasskeyErrorType? {
    if (activity.getSystemService(KeyguardManager::class.java)?.isDeviceSecure != true) {
        return CreatePasskeyErrorType.DeviceSecurityError
    }
    val api = BalyNetworkPasskeyApiServiceImp(BalyNetwork.create(BalyNetworkPasskeyApiService::class.java))
    val options = (api.registerInit(RegisterInitRequest()) as? NetworkResult.Success)?.value?.publicKey
        ?: return CreatePasskeyErrorType.PasskeyGenerationError
    val created = try {
        CredentialManager.create(activity)
            .createCredential(activity, CreatePublicKeyCredentialRequest(options.toString())) as CreatePublicKeyCredentialResponse
    } catch (e: CreateCredentialException) {
        return CreatePasskeyErrorType.PasskeyGenerationError
    }
    val credential = JsonParser.parseString(created.registrationResponseJson).asJsonObject
    val verified = api.registerVerify(RegisterVerifyRequest(credential))
    return if (verified is NetworkResult.Success) null else CreatePasskeyErrorType.PasskeyGenerationError
}

/** The create-passkey unit: creates the passkey, then shows its management. */
class CreatePasskeyInteractor : BaseInteractor<CreatePasskeyRouter, CreatePasskeyPresenter>() {

    fun createPasskey() {
        val activity = activity ?: return
        presenter?.onLoading(true)
        viewModelScope.launch {
            val error = registerPasskey(activity)
            presenter?.onLoading(false)
            if (error == null) router?.navigateToManagement() else presenter?.onCreateError(error)
        }
    }

    fun close() {
        activity?.let { router?.close(it) }
    }
}
