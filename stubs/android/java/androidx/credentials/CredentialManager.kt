/*
 * Our stand-in for the platform's credential manager (androidx.credentials, not served): only the members
 * the passkey screens call. The device "holds" the passkeys the server names: a request for a credential
 * answers with the first allowed credential id and the challenge it was sent; a new passkey gets a random
 * id and answers the challenge of its creation options. Nothing is signed.
 */
package androidx.credentials

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    suspend fun createCredential(context: Context, request: CreateCredentialRequest): CreateCredentialResponse

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = DeviceCredentialManager
    }
}

private object DeviceCredentialManager : CredentialManager {
    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val option = request.credentialOptions.filterIsInstance<GetPublicKeyCredentialOption>().firstOrNull()
            ?: throw androidx.credentials.exceptions.NoCredentialException("no passkey option")
        val options = JsonParser.parseString(option.requestJson).asJsonObject
        val allowed = options.getAsJsonArray("allowCredentials")
        if (allowed == null || allowed.size() == 0) {
            throw androidx.credentials.exceptions.NoCredentialException("no passkey for this account")
        }
        val id = allowed[0].asJsonObject.get("id").asString
        return GetCredentialResponse(PublicKeyCredential(answer(id, options).toString()))
    }

    override suspend fun createCredential(context: Context, request: CreateCredentialRequest): CreateCredentialResponse {
        val options = JsonParser.parseString((request as CreatePublicKeyCredentialRequest).requestJson).asJsonObject
        return CreatePublicKeyCredentialResponse(answer(UUID.randomUUID().toString(), options).toString())
    }

    private fun answer(id: String, options: JsonObject) = JsonObject().apply {
        addProperty("id", id)
        addProperty("type", "public-key")
        add("response", JsonObject().apply { addProperty("challenge", options.get("challenge")?.asString) })
    }
}

abstract class CredentialOption
class GetPublicKeyCredentialOption(val requestJson: String) : CredentialOption()
class GetCredentialRequest(val credentialOptions: List<CredentialOption>)
abstract class Credential
class PublicKeyCredential(val authenticationResponseJson: String) : Credential()
class GetCredentialResponse(val credential: Credential)
abstract class CreateCredentialRequest
class CreatePublicKeyCredentialRequest(val requestJson: String) : CreateCredentialRequest()
abstract class CreateCredentialResponse
class CreatePublicKeyCredentialResponse(val registrationResponseJson: String) : CreateCredentialResponse()
