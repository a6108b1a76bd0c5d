/*
 * Holds a driver's waited time, waiting steps, current timer step and stop time read by Gson.
 * @Parcelize generates Parcelable code, so an instance can be put in a Bundle or Intent.
 */
package cab.tallano.core.data.model.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import response.BaseResponse

@Parcelize
data class DriverWaitingTimeResponse(
    @SerializedName("driver_waited") val driverWaitedTime: Int? = null,
    @SerializedName("steps") val waitingStep: List<WaitingStep>?,
    @SerializedName("timer_step") val timerStep: WaitingStep?,
    @SerializedName("stop_time") val addStopTime: AddStopTime? = null

) : BaseResponse(), Parcelable
