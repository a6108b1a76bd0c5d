package tenancy

import tenant.TenantSelectionEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import startup.TenancyInitializer

/**
 * The tenant the app currently serves. Each change is kept and announced on [tenantChanges]
 * (the latest one is replayed to new collectors).
 */
object TenancyManager {
    private val changes = MutableSharedFlow<TenantSelectionEvent>(replay = 1, extraBufferCapacity = 1)
    private var tenancyApi: TenancyApi? = null

    val tenantChanges: Flow<TenantSelectionEvent>
        get() = changes

    var currentTenantOrNull: TenantSelectionEvent? = null
        private set

    fun initialize(initializer: TenancyInitializer, api: TenancyApi) {
        tenancyApi = api
        initializer.initialTenant(api)?.let { setTenant(it) }
    }

    fun setTenant(tenant: TenantSelectionEvent) {
        currentTenantOrNull = tenant
        tenancyApi?.saveTenant(tenant)
        changes.tryEmit(tenant)
    }
}
