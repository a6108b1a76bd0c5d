package app.deeplink

import android.content.Context
import app.galdeto.passenger.R
import app.common.reference.ReferenceHolder
import app.map.MapHost
import mapmodule.google.config.GoogleMapAdapter
import mapmodule.google.config.GoogleMapOption
import cab.tallano.mapmodule.mapbox.MapboxModule
import cab.tallano.mapmodule.mapbox.MapboxOptions
import app.rider.passenger.BaseApplication

/**
 * This class is a helper class to help initiate map view
 */
object MapInitializer {
    /**
     * This method is used to initiate map view.
     *
     * @param context activity context.
     * @param mapReferenceHolder map holder element.
     * @param mapType requested map type.
     * @param styleUrl requested map style.
     */
    @JvmStatic
    fun initMap(context: Context?, mapReferenceHolder: ReferenceHolder<MapHost>, mapType: Int, accessToken: String?, styleUrl: String?) {
        // Without a context nothing is created and the holder is left unchanged.
        context ?: return
        // A map host is built only once; an existing reference is kept even if the map type or
        // style differs.
        if (mapReferenceHolder.reference == null) {
            // Prepare a default map style
            val defaultStyleUrl = styleUrl ?: context.resources.getString(R.string.mapbox_default_style_url)
            // Type 2 selects Mapbox, which requires a non-null access token; any other value uses
            // Google Maps, which ignores the token and style URL.
            val mapHost: MapHost = when (mapType) {
                2 -> {
                    MapboxModule(
                            MapboxOptions(context.applicationContext as BaseApplication, accessToken!!, defaultStyleUrl)
                                    .withGatewayBigCircleRadiusWith(8)
                                    .withGatewaySmallCircleRadiusWith(3)
                    )
                }

                else -> { // Use google map if map type is unknown or google map requested explicitly
                    GoogleMapAdapter(GoogleMapOption(R.raw.style_map))
                }
            }

            mapReferenceHolder.reference = mapHost
        }
    }
}
