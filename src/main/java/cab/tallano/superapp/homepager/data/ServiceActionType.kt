/*
 * Enumerates service action types by integer key. findByKey checks values() in declaration order
 * and returns UNKNOWN (key 0) for a null or unmatched key.
 */
package cab.tallano.superapp.homepager.data

enum class ServiceActionType(val key: Int) {
    CAB_ECO(1),
    CAB_BOX(2),
    CAB_BIKE(3),
    PWA(4),
    NATIVE(5),
    BROWSER(6),
    DEEP_LINK(7),
    NO_ACTION(8),
    SERVICE_GROUP(9),
    BANNER_GROUP(10),
    UNKNOWN(0);

    companion object {
        fun findByKey(serviceActionKey: Int?): ServiceActionType {
            return values().firstOrNull { it.key == serviceActionKey } ?: UNKNOWN
        }
    }
}
