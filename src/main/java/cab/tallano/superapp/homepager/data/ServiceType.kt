/*
 * Enumerates service types by Long id. findByKey compares the nullable key by value against each
 * id and returns UNKNOWN for null, 0 or any unlisted id.
 */
package cab.tallano.superapp.homepager.data

enum class ServiceType(val id: Long) {
    SERVICE_ONE(1),
    SERVICE_TWO(2),
    SERVICE_THREE(3),
    SERVICE_FOUR(4),
    SERVICE_FIVE(5),
    SERVICE_SIX(6),
    SERVICE_SEVEN(7),
    SERVICE_101(101),
    SERVICE_102(102),
    UNKNOWN(0);

    companion object {
        fun findByKey(serviceKey: Long?): ServiceType {
            return values().firstOrNull { it.id == serviceKey } ?: UNKNOWN
        }
    }
}
