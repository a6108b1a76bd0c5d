package tenant

/**
 * A chosen tenant, on its staging copy when [stagingTenant] is set.
 */
data class TenantSelectionEvent(
    val tenant: TenantInfo,
    val stagingTenant: StagingTenant? = null,
)
