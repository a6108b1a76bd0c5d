/*
 * Carries a ride id together with its star rate as a parcelable value.
 */
package cab.tallano.ride.history_api

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RideHistoryRatingData(val rideId: String, val starRate: Int) : Parcelable
