package cab.tallano.passenger.data_access_layer.network.quic

sealed class CronetState {

    object Initialized : CronetState()

    /**
     * Failed may carry no exception, so handlers must accept a null cause.
     */
    data class Failed(val exception: Exception?) : CronetState()

    object NotSupported : CronetState()

    /** QUIC is turned off, so Cronet is never set up. */
    object Disabled : CronetState()
}
