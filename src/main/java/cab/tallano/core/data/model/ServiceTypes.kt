/*
 * Integer ids for ride service types, shared as compile-time constants; the values are not
 * contiguous, since 31, 101 and 102 lie outside 1 to 7.
 */
package cab.tallano.core.data.model

/**
 * Ids of the ride service types.
 */
@Suppress("MagicNumber")
object ServiceTypes {

    const val SERVICE_ONE = 1

    const val SERVICE_TWO = 2

    const val SERVICE_THREE = 3

    const val SERVICE_FOUR = 4

    const val SERVICE_FIVE = 5

    const val SERVICE_SIX = 6

    const val SERVICE_SEVEN = 7

    const val SERVICE_102 = 102

    const val SERVICE_101 = 101

    const val TALLANO_INTERCITY = 31
}
