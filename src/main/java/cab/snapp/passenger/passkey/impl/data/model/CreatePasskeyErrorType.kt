package cab.snapp.passenger.passkey.impl.data.model

/** Why a passkey could not be created. */
enum class CreatePasskeyErrorType {
    PasskeyGenerationError,
    DeviceSecurityError,
    PlayServicesError,
    AndroidApiError,
    PlayServicesUpdateError,
}
