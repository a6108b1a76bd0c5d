/*
 * One stored chat message in Room's "messages" table.
 */
package cab.tallano.snappchat.data.datasources.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import cab.snapp.tallano_core_messaging.model.MessageState

@Entity(tableName = "messages")
data class MessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val chatId: String,
    val remoteId: String? = null,
    val content: String,
    val type: String,
    val state: MessageState,
    val createDate: Long = System.currentTimeMillis(),
    val updateDate: Long = System.currentTimeMillis(),
    val sentDate: Long? = null,
    val meta: String? = null
)
