/*
 * Builds the rows as plain text views in a scrolling vertical list: a header per day, then one row
 * per available minute across all of that day's hours. The dismiss listener set in init reports
 * every close, including one caused by picking a time.
 */
package availabletimes

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import cab.tallano.core.data.model.responses.AvailableDay
import cab.tallano.core.data.model.responses.AvailableMinute
import com.google.android.material.bottomsheet.BottomSheetDialog
import resources.R

/**
 * The sheet of times a ride can be scheduled at: each day with its times; a time that conflicts
 * with another scheduled ride shows its message and can't be picked. Picking one closes the sheet.
 */
class AvailableTimesBottomSheet(
    context: Context,
    private val onTimeSelected: (AvailableMinute) -> Unit,
    private val onDismissed: () -> Unit,
) : BottomSheetDialog(context) {

    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        setContentView(ScrollView(context).apply { addView(list) })
        setOnDismissListener { onDismissed() }
    }

    fun show(days: List<AvailableDay>) {
        // Clears earlier rows so that a second call replaces the list instead of appending to it.
        list.removeAllViews()
        // This is 16dp in pixels, so density 2.0 gives 32px; rows use half of that (16px) top and
        // bottom.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        for (day in days) {
            list.addView(AppCompatTextView(context).apply {
                text = day.displayText
                setPadding(padding, padding, padding, padding / 2)
            })
            for (hour in day.availableHours) for (minute in hour.availableMinutes) {
                list.addView(AppCompatTextView(context).apply {
                    id = R.id.item_available_time
                    // A conflicting time shows its text, two spaces and its message, and is
                    // disabled so its click can't fire.
                    text = if (minute.hasConflict) "${minute.displayText}  ${minute.message.orEmpty()}" else minute.displayText
                    isEnabled = !minute.hasConflict
                    setPadding(padding, padding / 2, padding, padding / 2)
                    setOnClickListener {
                        onTimeSelected(minute)
                        dismiss()
                    }
                })
            }
        }
        // If the sheet is already open, the rows are swapped in place without showing it again.
        if (!isShowing) show()
    }

}
