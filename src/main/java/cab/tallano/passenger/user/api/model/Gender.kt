/*
 * Each gender carries an integer code: Male is 1 and Female is 2.
 */
package cab.tallano.passenger.user.api.model

enum class Gender(val value: Int) {
    Male(1),
    Female(2)
}
