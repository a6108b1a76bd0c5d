package cab.tallano.map.latlng

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a geographic location with latitude and longitude coordinates.
 *
 * Implements [Parcelable] to allow instances of this class to be passed between
 * Android components, such as Activities or Fragments.
 *
 * @property lat The latitude of the geographic location.
 * @property lng The longitude of the geographic location.
 */
@Parcelize
data class TallanoLatLng(val lat: Double, val lng: Double) : Parcelable
