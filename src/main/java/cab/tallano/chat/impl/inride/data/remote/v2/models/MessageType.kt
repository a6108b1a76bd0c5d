package cab.tallano.chat.impl.inride.data.remote.v2.models

/**
 * UNKNOWN uses -1, which matches no wire value; TEXT_OLD keeps 0.
 */
enum class MessageType(val value: Int) {
    TEXT_OLD(0), // The old message type.
    TEXT(1),
    LIVE_LOCATION(2),
    UNKNOWN(-1)
}
