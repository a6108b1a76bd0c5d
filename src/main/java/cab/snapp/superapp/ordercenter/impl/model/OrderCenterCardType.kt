package cab.snapp.superapp.ordercenter.impl.model

/**
 * This class is used for enum flavor of what the list of cards decoded from the Json is containing.
 */
enum class OrderCenterCardType(internal val key: Int) {
    ONE(1),
    TWO(2),
    UNKNOWN(-1);

    companion object {
        /**
         * Any key not listed here, including card types added later on the server, maps to
         * UNKNOWN.
         */
        fun findByKey(key: Int): OrderCenterCardType {
            return entries.firstOrNull { it.key == key } ?: UNKNOWN
        }
    }
}
