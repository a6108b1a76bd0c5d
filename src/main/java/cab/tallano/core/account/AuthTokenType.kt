/*
 * Pairs each auth token type with a fixed lowercase string name.
 */
package cab.tallano.core.account

enum class AuthTokenType(val typeName: String) {
    FullAccess("full_access"),
    Signup("signup"),
}
