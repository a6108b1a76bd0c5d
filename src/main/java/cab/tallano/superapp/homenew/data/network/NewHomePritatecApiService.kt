package cab.tallano.superapp.homenew.data.network

import app.tallano.geo.model.ReverseGeoResponse

/** The new home's reverse-geo API: the address at a point, from the given Pritatec URL. */
interface NewHomePritatecApiService {
    suspend fun getReverseGeo(url: String, latitude: Double, longitude: Double, language: String, pritatecKey: String, type: String): ReverseGeoResponse
}
