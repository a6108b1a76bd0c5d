/*
 * Gson deserializer that parses a whole order center response first, then replaces its payload
 * data with a class chosen by the top-level card_type. Errors in that second step are logged as
 * non-fatal, and the result of the first parse is returned.
 */
package cab.snapp.superapp.ordercenter.impl.network

import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import cab.snapp.superapp.ordercenter.impl.model.OrderCenterCardType
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import crashlytics.CrashlyticsProvider
import ordercentermodel.OrderCenterOneData
import ordercentermodel.OrderCenterResponse
import ordercentermodel.OrderCenterTwoData
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * The following class is used for deserializing the payload based on the type of it.
 */
internal class OrderCenterPayloadTypeAdapter @Inject internal constructor(
    private val gson: Gson
) : JsonDeserializer<OrderCenterResponse?> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OrderCenterResponse {
        // Throws if the element is not a JSON object, because this line sits outside the try.
        val jsonObject = json.asJsonObject

        val payload = gson.fromJson(jsonObject, OrderCenterResponse::class.java)
        try {
            val dataElement = jsonObject.get(PAYLOAD).asJsonObject.get(DATA)
            val cardType = jsonObject.get(CARD_TYPE).asInt
            // For example, card_type 2 parses data as OrderCenterTwoData, while an unknown value
            // such as 7 gives null, which clears any data left by the first parse.
            val data =
                when {
                    cardType == OrderCenterCardType.ONE.key -> gson.fromJson(dataElement, OrderCenterOneData::class.java)
                    cardType == OrderCenterCardType.TWO.key -> gson.fromJson(dataElement, OrderCenterTwoData::class.java)
                    else -> null
                }

            // Skipped when the response has no payload object.
            payload.payload?.data = data
        } catch (e: Throwable) {
            // A missing payload or card_type field, or a card_type that is not an integer, ends up
            // here.
            CrashlyticsProvider.getProviderCrashlytics().logNonFatalException(CrashlyticsLevel.ERROR, e)
        }

        return payload
    }

    companion object {
        private const val PAYLOAD = "payload"
        private const val DATA = "data"
        private const val CARD_TYPE = "card_type"
    }
}
