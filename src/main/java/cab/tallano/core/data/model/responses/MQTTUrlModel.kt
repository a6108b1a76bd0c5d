/*
 * Mutable URL parts; every field, port included, defaults to an empty string.
 */
package cab.tallano.core.data.model.responses

data class MQTTUrlModel(
    var scheme: String = "",
    var host: String = "",
    var port: String = "",
    var path: String = ""
)
