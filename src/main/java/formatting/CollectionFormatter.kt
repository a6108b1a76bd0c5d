package formatting

object CollectionFormatter {
    /** The base URL and the path joined by exactly one slash. */
    @JvmStatic
    fun joinUrl(baseUrl: String, path: String): String = baseUrl.trimEnd('/') + "/" + path.trimStart('/')
}
