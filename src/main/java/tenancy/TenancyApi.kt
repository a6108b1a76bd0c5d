/*
 * Keeps the chosen tenant in shared preferences: the tenant's enum name under one key and the
 * staging copy's id under another, where 0 means no staging copy.
 */
package tenancy

import preferences.SharedPreferencesManager
import tenant.StagingTenant
import tenant.TenantInfo
import tenant.TenantSelectionEvent

/**
 * Where the chosen tenant is kept between runs: its name, and the staging copy's id if any.
 */
class TenancyApi(private val preferencesManager: SharedPreferencesManager) {
    fun savedTenant(): TenantSelectionEvent? {
        val preferences = preferencesManager.preferences
        val info = preferences.getString(KEY_TENANT, null)
            ?.let { name -> TenantInfo.values().firstOrNull { it.name == name } } ?: return null
        // Only an id equal to Staging's id of 1 restores the staging copy; 0 or any other id gives
        // none.
        val staging = StagingTenant.Staging.takeIf { preferences.getInt(KEY_STAGING, 0) == it.id }
        return TenantSelectionEvent(info, staging)
    }

    fun saveTenant(tenant: TenantSelectionEvent) {
        // apply writes in the background, so this returns before the preferences file is updated.
        preferencesManager.preferences.edit()
            .putString(KEY_TENANT, tenant.tenant.name)
            .putInt(KEY_STAGING, tenant.stagingTenant?.id ?: 0)
            .apply()
    }

    private companion object {
        const val KEY_TENANT = "tenant"
        const val KEY_STAGING = "staging_tenant"
    }
}
