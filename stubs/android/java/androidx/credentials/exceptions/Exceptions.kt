/* Our stand-in (see androidx.credentials.CredentialManager): the credential manager's errors that the passkey screens tell apart. */
package androidx.credentials.exceptions

open class GetCredentialException(message: String?) : Exception(message)
class NoCredentialException(message: String?) : GetCredentialException(message)
open class CreateCredentialException(message: String?) : Exception(message)
