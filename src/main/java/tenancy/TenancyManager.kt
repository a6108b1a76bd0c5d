package tenancy

import tenant.TenantSelectionEvent

import kotlinx.coroutines.ExperimentalCoroutinesApi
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

    /** Starts over from the tenant [initializer] picks (none, until one is chosen). */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun initialize(initializer: TenancyInitializer, api: TenancyApi) {
        tenancyApi = api
        currentTenantOrNull = null
        changes.resetReplayCache()
        initializer.initialTenant(api)?.let { setTenant(it) }
    }

    fun setTenant(tenant: TenantSelectionEvent) {
        currentTenantOrNull = tenant
        tenancyApi?.saveTenant(tenant)
        changes.tryEmit(tenant)
    }
}
