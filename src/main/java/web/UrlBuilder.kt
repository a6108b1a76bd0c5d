package web

/** The base URL and a path joined by one slash. */
fun buildUrl(baseUrl: String, path: String): String = baseUrl.trimEnd('/') + "/" + path.trimStart('/')
