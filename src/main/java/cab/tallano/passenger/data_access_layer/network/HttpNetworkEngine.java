package cab.tallano.passenger.data_access_layer.network;

/**
 * The engine that carries the app's HTTP requests: Cronet (QUIC) once it reports as initialized,
 * OkHttp otherwise.
 */
public enum HttpNetworkEngine {
    Cronet,
    OkHttp
}
