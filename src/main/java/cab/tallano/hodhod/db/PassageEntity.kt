package cab.tallano.hodhod.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * This data class represents a message entity passage in a database.
 *
 * @property passageValue The passage value.
 * @property messageId The id of the related message entity.
 */
@Entity(
    tableName = PassageEntity.KEY_TABLE_NAME,
    foreignKeys = [(ForeignKey(
        entity = MessageEntity::class,
        parentColumns = arrayOf(MessageEntity.KEY_ID),
        childColumns = arrayOf(PassageEntity.KEY_MESSAGE_ID),
        onDelete = ForeignKey.CASCADE
    ))]
)
/**
 * An id of 0 lets Room assign a new key on insert. Deleting the parent message also deletes its
 * passages through the cascade.
 */
internal data class PassageEntity(@PrimaryKey(autoGenerate = true) var id: Long = 0,
                 @ColumnInfo(name = "passage_value") val passageValue: String,
                 @ColumnInfo(name = KEY_MESSAGE_ID) val messageId: String) {

    companion object {
        const val KEY_TABLE_NAME = "passage"
        /**
         * This constant is shared by the column annotation and the foreign key, so both always
         * name the same column.
         */
        const val KEY_MESSAGE_ID = "message_id"
    }
}
