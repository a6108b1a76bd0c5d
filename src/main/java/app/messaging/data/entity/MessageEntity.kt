package app.messaging.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import cab.snapp.tallano_core_messaging.model.AbstractContent
import cab.snapp.tallano_core_messaging.model.MessageState
import cab.tallano.tallano_core_messaging.model.User

/**
 * A message row with a null messageId gets a generated key on insert, and remoteId ties the row to
 * its server copy. The sender, content and state are flattened into columns. Their user_, content_
 * and state_ prefixes keep fields that share a name from clashing.
 */
@Entity(tableName = "message_entity")
data class MessageEntity(
    @PrimaryKey(autoGenerate = true) val messageId: Long? = null, // Auto-generated primary key
    val chatId: String,
    val remoteId: Int? = null,
    val date: Long,
    @Embedded(prefix = "user_") val sender: User,
    @Embedded(prefix = "content_") val messageContent: AbstractContent,
    @Embedded(prefix = "state_") val messageState: MessageState
)
