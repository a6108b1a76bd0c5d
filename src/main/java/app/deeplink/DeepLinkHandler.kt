package app.deeplink

import javax.inject.Inject

class DeepLinkHandler @Inject constructor() {
    private var pathSegments: List<String>? = null

    @Synchronized
    fun handle(handle: (pathSegments: List<String>) -> Boolean) {
        // Segments stay pending until a handler returns true, so a later call can retry them.
        pathSegments?.let { segments ->
            if (handle(segments))
                pathSegments = null
        }
    }

    @Synchronized
    fun parseDeepLink(deepLinkString: String) {
        pathSegments =
            deepLinkString.split("://")
                .let {
                    if (deepLinkString.startsWith("balycab://open") && it.size > 1)
                        it[1].split("/")
                    else null
                }
    }
}
