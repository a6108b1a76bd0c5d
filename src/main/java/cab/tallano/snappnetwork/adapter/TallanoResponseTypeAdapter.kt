/*
 * Turns a JSON reply into a SnappResponse that carries a status code and a parsed model. It
 * accepts three shapes: a "data" wrapper with an optional "status", a body with
 * "error_description", or a bare object. Successful data is parsed into the class given at
 * construction and failures into ErrorResponse. rawResponse keeps the JSON text whenever a body
 * was present.
 */
package cab.tallano.snappnetwork.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import provider.Provider
import responses.ErrorBody
import responses.ErrorResponse
import responses.SnappResponse
import responses.SnappResponseModel
import java.lang.reflect.Type

class TallanoResponseTypeAdapter(val tallanoResponseModelClass: Class<out SnappResponseModel?>) : JsonDeserializer<SnappResponse> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SnappResponse {
        val result = SnappResponse()
        // A top-level value that is not a JSON object makes Gson throw here.
        val jsonObject = json.asJsonObject
        val body: JsonElement?
        val tallanoResponseModel: SnappResponseModel
        var responseCode: Int
        val responseModelClass = tallanoResponseModelClass
        // When status is missing it counts as 200. Codes 200 through 300 inclusive are success, so
        // 300 parses into the model class while 301 parses as ErrorResponse.
        if (jsonObject.get("data") != null) {
            responseCode = if (jsonObject.get("status") != null) {
                jsonObject.get("status").asInt
            } else {
                200
            }
            body = jsonObject.get("data")
            // A null data gives a placeholder-parsed model on success and a flagged ErrorResponse
            // otherwise; neither branch sets rawResponse.
            if (body is JsonNull) {
                if (responseCode >= 200 && responseCode <= 300) {
                    tallanoResponseModel = Provider.provideGson().fromJson(EMPTY_BODY_PLACEHOLDER, responseModelClass)
                } else {
                    tallanoResponseModel = ErrorResponse("No data found")
                    tallanoResponseModel.isNullBody = true
                }
            } else {
                if (responseCode >= 200 && responseCode <= 300) {
                    tallanoResponseModel = Provider.provideGson().fromJson(body, responseModelClass)
                } else {
                    tallanoResponseModel = Provider.provideGson().fromJson(body, ErrorResponse::class.java)
                }

                // save the data body in raw response model
                tallanoResponseModel.rawResponse = body.toString()
            }
        } else if (jsonObject.get("error_description") != null) {
            // Any reply with error_description is reported as 401, whatever else it holds, and its
            // description becomes the error message.
            val errorBody = Provider.provideGson().fromJson(jsonObject, ErrorBody::class.java)
            tallanoResponseModel = ErrorResponse(errorBody.errorDescription)

            //save the entire response in raw response model
            tallanoResponseModel.rawResponse = jsonObject.toString()
            responseCode = 401
        } else {
            // With neither key present, the whole object is parsed as the model, marked as a null
            // body and given status 200.
            tallanoResponseModel = Provider.provideGson().fromJson(jsonObject, responseModelClass)

            // save the entire response in raw response model
            tallanoResponseModel.rawResponse = jsonObject.toString()
            tallanoResponseModel.isNullBody = true
            responseCode = 200
        }
        result.tallanoApiStatus = responseCode
        result.tallanoResponseModel = tallanoResponseModel

        return result
    }

    companion object {
        /**
         * Gson maps this onto the model's isNullBody field, so a null data still yields an
         * instance of the model class.
         */
        const val EMPTY_BODY_PLACEHOLDER = "{\"isNullBody\":true}"
    }
}
