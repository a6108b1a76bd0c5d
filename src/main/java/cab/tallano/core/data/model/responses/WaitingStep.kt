package cab.tallano.core.data.model.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One step of the driver's waiting time (DriverWaitingTimeResponse "steps" and "timer_step").
 * No caller reads a field of a step yet, so it declares none; Parcelize keeps the response
 * parcelable.
 */
@Parcelize
class WaitingStep : Parcelable
