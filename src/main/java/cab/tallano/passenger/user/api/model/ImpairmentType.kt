/*
 * Each impairment carries a string code, for example WheelChair is wheelchair_user.
 */
package cab.tallano.passenger.user.api.model

enum class ImpairmentType(val value: String) {
    Deaf("deaf"), Blind("blind"), WheelChair("wheelchair_user")
}
