package tenant

/**
 * A staging copy of a tenant, used by dev builds; [id] tells the copies apart.
 */
sealed class StagingTenant(val id: Int) {
    object Staging : StagingTenant(1)
}
