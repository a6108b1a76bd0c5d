/*
 * Converts DriverLocationUpdateV4.MetaData to and from JSON with Moshi, reading only the tag key
 * and skipping any other key along with its value. It follows the same flow as the update adapter:
 * one pass over the object, index-based key matching, and a single nullable string adapter for
 * both reading and writing.
 */
package cab.tallano.core.data.model.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class DriverLocationUpdateV4_MetaDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DriverLocationUpdateV4.MetaData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tag")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tag")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("DriverLocationUpdateV4.MetaData").append(')')
    }

    /**
     * An empty object, or one without tag, yields MetaData with a null tag.
     */
    override fun fromJson(reader: JsonReader): DriverLocationUpdateV4.MetaData? {
        var tag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tag = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DriverLocationUpdateV4.MetaData(
            tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, value_: DriverLocationUpdateV4.MetaData?) {
        // A null MetaData throws here, whereas a null tag is passed on to the string adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
