package app.galdeto.network

import tenant.TenantSelectionEvent

/**
 * The settings the network layer builds its requests from; dev builds can change them at run
 * time.
 */
data class NetworkConfig(val tenant: TenantSelectionEvent? = null) {
    fun withTenant(tenant: TenantSelectionEvent): NetworkConfig = copy(tenant = tenant)
}

@Volatile
var currentNetworkConfig: NetworkConfig = NetworkConfig()
    private set

/** Replaces the network config by what [modify] makes of the current one. */
@Synchronized
fun balyNetworkConfigModifier(modify: (NetworkConfig) -> NetworkConfig) {
    currentNetworkConfig = modify(currentNetworkConfig)
}
