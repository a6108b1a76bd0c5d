/*
 * Wires the submit screen's controls: a click listener dispatching by id and a watcher that
 * enables the submit button from the description's text.
 */
package reportsubmit

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cab.snapp.chat.impl.inride.units.report.submit.ReportSubmitView
import resources.R

/** The submit screen's clicks: 0 close, 1 submit. */
class ReportSubmitClickListener(private val view: ReportSubmitView, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any id but 0 submits, through the view's own submit helper.
        if (id == 0) view.presenter?.onClose() else ReportSubmitView.submit(view)
    }
}

/** Submit is enabled only while the description holds more than blanks. */
class ReportSubmitTextWatcher(private val view: ReportSubmitView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Checked after each edit: "  " disables the button, " a " enables it.
        view.findViewById<View>(R.id.report_submit_button)?.isEnabled = !s.isNullOrBlank()
    }
}
