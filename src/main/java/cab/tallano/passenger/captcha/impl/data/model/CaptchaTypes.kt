/*
 * Lists the captcha kinds, each with a lowercase string value.
 */
package cab.tallano.passenger.captcha.impl.data.model

enum class CaptchaTypes(val value: String) {
    Numeric("numeric"),
    None("none"),
}
