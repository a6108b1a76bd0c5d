package cab.tallano.core.data.model

import com.google.gson.JsonElement

/** The options applied to a ride, by option name, as the server stored them. */
class RideOptions : LinkedHashMap<String, JsonElement>()
