/*
 * Enumerates token types by integer key, and findByKey returns NONE when the key is null or
 * matches no entry.
 */
package cab.tallano.superapp.homepager.data

enum class PwaTokenType(val key: Int) {
    NONE(0),
    ACCESS_TOKEN(1),
    SUPER_APP_TOKEN(2);

    companion object {
        fun findByKey(key: Int?): PwaTokenType {
            return entries.firstOrNull { it.key == key } ?: NONE
        }
    }
}
