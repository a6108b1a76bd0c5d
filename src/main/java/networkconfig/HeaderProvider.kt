package networkconfig

import app.http.TokenProvider
import cab.snapp.passenger.data_access_layer.network.NetworkHeaderConfigurator
import kotlin.reflect.KClass

/**
 * Base URL, default headers and token source of the API services. Every service tag resolves to
 * the one base URL set by the system property "passenger.base.url"; without it the API host that
 * the app's build config names is used.
 */
object HeaderProvider {

    const val BASE_URL_PROPERTY = "passenger.base.url"
    private const val DEFAULT_BASE_URL = "https://api.ridehail.example"

    /** Set by the token helper when it is created; null until then, so requests go without a token. */
    @JvmStatic
    var tokenAuthenticator: TokenProvider? = null
        @JvmName("tokenAuthenticatorValue") get

    @JvmStatic
    fun getTokenAuthenticator(): TokenProvider? = tokenAuthenticator

    /** The base URL without a trailing slash, so callers append "/v2/...". */
    @JvmStatic
    @JvmOverloads
    fun getBaseUrl(serviceTag: KClass<*>? = null): String = baseUrl()

    @JvmStatic
    fun baseUrl(): String {
        val configured = System.getProperty(BASE_URL_PROPERTY)
        val url = if (configured.isNullOrBlank()) DEFAULT_BASE_URL else configured.trim()
        return url.trimEnd('/')
    }

    /**
     * A full URL moved onto the configured base URL, keeping its path and query: the older
     * modules name their own hosts, and "passenger.base.url" points them all at one server; a
     * host-less path ("/v1/...") is put on that server too. Without the property the URL is
     * returned as it is.
     */
    @JvmStatic
    fun rebase(url: String): String {
        val configured = System.getProperty(BASE_URL_PROPERTY)
        if (configured.isNullOrBlank()) return url
        // A path without a host (a module whose base URL is empty) goes to the configured server too.
        val match = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*").find(url)
            ?: return if (url.startsWith("/")) configured.trim().trimEnd('/') + url else url
        return configured.trim().trimEnd('/') + url.substring(match.range.last + 1)
    }

    /** A new mutable map on every call, so callers may add the Authorization header to it. */
    @JvmStatic
    @JvmOverloads
    fun getDefaultHeaders(serviceTag: KClass<*>? = null): MutableMap<String, String> =
        NetworkHeaderConfigurator.getPublicHeaders()
}
