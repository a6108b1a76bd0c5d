package tenancy

import preferences.SharedPreferencesManager

/**
 * Where the chosen tenant is kept between runs.
 */
class TenancyApi(private val preferencesManager: SharedPreferencesManager) {
    fun savedTenant(): Tenant? =
        preferencesManager.preferences.getString(KEY_TENANT, null)?.let { Tenant(it) }

    fun saveTenant(tenant: Tenant) {
        preferencesManager.preferences.edit().putString(KEY_TENANT, tenant.id).apply()
    }

    private companion object {
        const val KEY_TENANT = "tenant_id"
    }
}
