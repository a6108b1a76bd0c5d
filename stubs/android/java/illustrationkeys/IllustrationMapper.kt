/*
 * Our stand-in for the illustration library's key mapper (the library isn't served): the key of an
 * illustration named by the server; a missing name gives the general one.
 */
package illustrationkeys

object IllustrationMapper {
    const val GENERAL = "general"

    fun getKey(name: String?): String = name?.takeIf { it.isNotBlank() }?.lowercase() ?: GENERAL
}
