package formatting

/** Joins URL parts: a base and paths, with exactly one slash between each. */
object CollectionFormatter {
    fun join(vararg parts: String): String =
        parts.filter { it.isNotEmpty() }.reduceOrNull { acc, part -> acc.trimEnd('/') + "/" + part.trimStart('/') } ?: ""
}
