package tenant

/**
 * The country operations (tenants) the app serves.
 */
enum class TenantInfo {
    Iraq,
    Syria,
    Lebanon,
}
