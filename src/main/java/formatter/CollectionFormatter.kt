package formatter

/** Joins URL parts with exactly one slash between them. */
object CollectionFormatter {
    fun joinPath(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
}
