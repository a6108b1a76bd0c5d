/* Our stand-in for the illustration library's request (the library isn't served): which illustration to show. */
package illustrationmodels

data class IllustrationRequest(val key: String)
