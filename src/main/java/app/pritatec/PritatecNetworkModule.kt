/*
 * Builds two API modules from one shared client, one for reverse geocoding and one for place
 * autocomplete, and exposes a request method for each. A Builder carries the client, the API key
 * and optional headers. build() hands the Builder to the constructor, which calls the
 * header-taking buildModule overload only when headers are set. Each request method assembles a
 * query string that includes the key and returns the result of buildSingle().
 */
package app.pritatec

import android.location.Location
import java.net.URLEncoder
import app.http.ApiModule
import app.http.RestClientFactory
import app.tallano.geo.model.ReverseGeoResponse
import app.tallano.geo.model.SearchResultResponse

class PritatecNetworkModule(builder: Builder) {
    private val networkClient = builder.networkClient
    private val apiKey = builder.apiKey


    private val reverseGeoModule: ApiModule
    private val searchModule: ApiModule


    init {
        // Headers are read only here, so changing them on the Builder after build() does not
        // affect the modules.
        if (builder.headers != null) {
            reverseGeoModule =  networkClient.buildModule("https://reverse.geo.example/maps/api/place", builder.headers)
            searchModule =  networkClient.buildModule("https://search.geo.example/maps/api/place", builder.headers)
        } else {
            reverseGeoModule =  networkClient.buildModule("https://reverse.geo.example/maps/api/place")
            searchModule =  networkClient.buildModule("https://search.geo.example/maps/api/place")
        }
    }


    class Builder(val networkClient: RestClientFactory,
                  val apiKey: String){
        fun build() = PritatecNetworkModule(this)

        var headers: HashMap<String, String>? = null

        /**
         * Returns the Builder for chaining; passing null yields modules built without headers.
         */
        fun setPublicHeaders(headers: HashMap<String, String>?): Builder {
            this.headers = headers
            return this
        }
    }


    companion object { }



    /**
     * Each argument is written into the query in its string form. With the defaults, this gives
     * "&zoom=16&type=passenger&language=fa&display=false&traffic=false" before the key.
     */
    fun getReverseGeo(lat: Double, lon: Double, zoom: Int = 16, type: String = "passenger",language: String = "fa", display: Boolean = false, traffic: Boolean = false) = reverseGeoModule.GET(
        "/reverse" +
                StringBuilder().apply {
                    append("?lat=$lat")
                    append("&lon=$lon")
                    append("&zoom=$zoom")
                    append("&type=$type")
                    append("&language=$language")
                    append("&display=$display")
                    append("&traffic=$traffic")
                    append("&key=$apiKey")
                }.toString()
        , ReverseGeoResponse::class.java)
        .buildSingle()

    fun getSearchResult(keyword: String, location: Location? = null, language: String = "fa") = searchModule.GET(
        "/autocomplete/json" +
                StringBuilder().apply {
                    // The keyword is URL-encoded as UTF-8, so spaces and non-ASCII text stay valid
                    // in the query.
                    append("?input=${URLEncoder.encode(keyword, "UTF-8")}")
                    append("&language=$language")
                    append("&key=$apiKey")
                    // When a location is given, it is appended after the key as
                    // "&location=lat,lon", for example "&location=35.7,51.4".
                    location?.let { append("&location=${it.latitude},${it.longitude}") }
                }.toString()
        , SearchResultResponse::class.java)
        .buildSingle()
}
