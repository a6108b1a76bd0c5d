/*
 * Converts DriverLocationUpdateV4 to and from JSON with Moshi. fromJson walks the object once and
 * matches each key by its index in the options table. It hands each value to the adapter for that
 * field's type, so EtaV4, DriverLocationV4 and MetaData decode through adapters fetched from the
 * Moshi instance at construction. toJson writes the five keys in a fixed order through the same
 * adapters.
 */
package cab.tallano.core.data.model.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class DriverLocationUpdateV4JsonAdapter(moshi: Moshi) :
    JsonAdapter<DriverLocationUpdateV4>() {
    /**
     * The order of these keys fixes the indices that selectName returns, and the when branches in
     * fromJson depend on them. Reordering the keys breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eta",
        "location", "state", "metadata", "ride_id")

    private val nullableEtaV4Adapter: JsonAdapter<EtaV4?> =
        moshi.adapter(EtaV4::class.java, emptySet(), "eta")

    private val nullableDriverLocationV4Adapter: JsonAdapter<DriverLocationV4?> =
        moshi.adapter(DriverLocationV4::class.java, emptySet(), "location")

    /**
     * Both state and ride_id use this adapter, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "state")

    private val nullableMetaDataAdapter: JsonAdapter<DriverLocationUpdateV4.MetaData?> =
        moshi.adapter(DriverLocationUpdateV4.MetaData::class.java, emptySet(), "metadata")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DriverLocationUpdateV4").append(')')
    }

    /**
     * A key missing from the input leaves its field null. A repeated key overwrites the earlier
     * value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): DriverLocationUpdateV4? {
        var eta: EtaV4? = null
        var location: DriverLocationV4? = null
        var state: String? = null
        var metadata: DriverLocationUpdateV4.MetaData? = null
        var rideId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 to 4 for known keys and -1 otherwise. For example,
            // {"state":"x","extra":1} returns 2 and then -1, which yields state x with the other
            // four fields null.
            when (reader.selectName(options)) {
                0 -> eta = nullableEtaV4Adapter.fromJson(reader)
                1 -> location = nullableDriverLocationV4Adapter.fromJson(reader)
                2 -> state = nullableStringAdapter.fromJson(reader)
                3 -> metadata = nullableMetaDataAdapter.fromJson(reader)
                4 -> rideId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DriverLocationUpdateV4(
            eta = eta,
            location = location,
            state = state,
            metadata = metadata,
            rideId = rideId
        )
    }

    override fun toJson(writer: JsonWriter, value_: DriverLocationUpdateV4?) {
        // A null update is rejected here, while its individual fields may still be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eta")
        nullableEtaV4Adapter.toJson(writer, value_.eta)
        writer.name("location")
        nullableDriverLocationV4Adapter.toJson(writer, value_.location)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("metadata")
        nullableMetaDataAdapter.toJson(writer, value_.metadata)
        writer.name("ride_id")
        nullableStringAdapter.toJson(writer, value_.rideId)
        writer.endObject()
    }
}
