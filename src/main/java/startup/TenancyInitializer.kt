package startup

import tenancy.TenancyApi
import tenant.TenantSelectionEvent

/**
 * Picks the tenant the app starts with: the one chosen on an earlier run, if any. Without one the
 * user chooses on the splash screen.
 */
class TenancyInitializer {
    fun initialTenant(api: TenancyApi): TenantSelectionEvent? = api.savedTenant()
}
