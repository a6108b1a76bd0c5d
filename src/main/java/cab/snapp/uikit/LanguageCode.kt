/*
 * Maps each supported language to its code string: Persian "fa", English "en".
 */
package cab.snapp.uikit

enum class LanguageCode(val code: String) {
    PERSIAN("fa"),
    ENGLISH("en")
}
