package app.messaging.repository

/**
 * The server's answer to a sent message: its remote id and the server date (epoch millis).
 */
data class SentMessage(val id: Int, val date: Long)
