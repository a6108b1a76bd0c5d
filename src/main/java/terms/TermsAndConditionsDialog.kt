/*
 * Bottom sheet for the scheduled-ride terms. Callers open it with show(general, cancellation,
 * version), which stores the three texts, fills the two text views and shows the sheet. The agree
 * button dismisses it and reports the stored texts with accepted set to true. Cancelling reports
 * onCanceled, and each opening reports onShowed.
 */
package terms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import resources.R

/**
 * The terms of scheduling a ride (general and cancellation rules of a version); agreeing reports
 * them with the acceptance, cancelling reports the cancel, and showing reports the show.
 */
class TermsAndConditionsDialog(
    context: Context,
    private val onAgree: (generalRules: String, cancellationRules: String, version: String, accepted: Boolean) -> Unit,
    private val onCanceled: () -> Unit,
    private val onShowed: () -> Unit,
) : BottomSheetDialog(context) {

    private val root: View = LayoutInflater.from(context).inflate(R.layout.view_schedule_ride_terms, null, false)
    /**
     * Holds the general rules, cancellation rules and version, in that order, as last passed to
     * show; agree reports these.
     */
    private var rules = Triple("", "", "")

    init {
        setContentView(root)
        setOnCancelListener { onCanceled() }
        setOnShowListener { onShowed() }
        root.findViewById<View>(R.id.view_schedule_ride_terms_agree_btn).setOnClickListener {
            // Dismissing is not cancelling, so agreeing never also fires onCanceled.
            dismiss()
            onAgree(rules.first, rules.second, rules.third, true)
        }
    }

    fun show(generalRules: String, cancellationRules: String, version: String) {
        // Stored before the sheet opens, so agree always reports the texts currently on screen.
        rules = Triple(generalRules, cancellationRules, version)
        root.findViewById<TextView>(R.id.view_schedule_ride_terms_general_tv).text = generalRules
        root.findViewById<TextView>(R.id.view_schedule_ride_terms_cancellation_tv).text = cancellationRules
        show()
    }
}
