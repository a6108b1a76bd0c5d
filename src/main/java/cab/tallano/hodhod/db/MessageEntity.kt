package cab.tallano.hodhod.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * This data class represents a message entity in a database.
 *
 * @property id The unique id of the message.
 * @property typeId The type of the message.
 * @property payload The serialized payload of the message.
 * @property processState The processing state of the message.
 * @property expireTime The optional expiry time of the message.
 * @property publishTime The optional publish time of the message.
 * @property importance The importance of the message.
 * @property trackId The optional track id of the message.
 */
@Entity(tableName = MessageEntity.KEY_TABLE_NAME)
internal data class MessageEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "type_id") val typeId: String,
    @ColumnInfo(name = "payload") val payload: String,
    @ColumnInfo(name = "process_state") val processState: Int,
    @ColumnInfo(name = "expire_time") val expireTime: Long?,
    @ColumnInfo(name = "publish_time") val publishTime: Long?,
    @ColumnInfo(name = "importance") val importance: Int,
    @ColumnInfo(name = "track_id") val trackId: String?
) {
    companion object {
        /**
         * Must equal the primary key column name, because PassageEntity's foreign key names its
         * parent column through this constant.
         */
        const val KEY_ID = "id"
        const val KEY_TABLE_NAME = "message"
    }
}
