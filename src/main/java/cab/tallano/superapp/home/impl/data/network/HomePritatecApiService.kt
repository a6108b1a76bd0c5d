package cab.tallano.superapp.home.impl.data.network

import app.tallano.geo.model.ReverseGeoResponse

/** The home module's reverse-geo API: the address at a point, from the given Pritatec URL. */
interface HomePritatecApiService {
    suspend fun getReverseGeo(url: String, latitude: Double, longitude: Double, language: String, pritatecKey: String, type: String): ReverseGeoResponse
}
