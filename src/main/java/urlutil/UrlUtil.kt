package urlutil

/** Joins a path onto a base URL with exactly one slash between them. */
fun String.appendPath(path: String): String = trimEnd('/') + "/" + path.trimStart('/')
