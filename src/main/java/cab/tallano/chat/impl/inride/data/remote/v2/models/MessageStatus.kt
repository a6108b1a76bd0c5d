/*
 * Message delivery states, each carrying an integer code from 0 to 2.
 */
package cab.tallano.chat.impl.inride.data.remote.v2.models

enum class MessageStatus(val value: Int) {
    SENT(0),
    DELIVERED(1),
    SEEN(2)
}
