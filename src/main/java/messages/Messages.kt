package messages

import android.view.View
import resources.R

/** The message itself, or the general error text when the server sent none. */
fun String?.valueOrFallback(view: View): String =
    if (isNullOrBlank()) view.context.getString(R.string.schedule_ride_general_error) else this
