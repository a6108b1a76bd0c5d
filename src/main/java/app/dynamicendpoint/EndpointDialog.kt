/*
 * Shows a bottom-sheet dialog where the user types a number and picks one region, then passes both
 * to the submit callback. Region entries arrive as "name|value" strings and are parsed once at
 * construction. Each region gets a generated view id that links its radio button back to the
 * region. show() inflates the views and creates the dialog, and dismiss() and isShowing() then act
 * on that dialog.
 */
package app.dynamicendpoint

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import app.galdeto.passenger.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputEditText

class EndpointDialog constructor(
    private val context: Context?,
    private val regionsArray: Array<String>,
    private val defaultKeys: DynamicEndpointEntity,
    var submit: (endpoint: DynamicEndpointEntity) -> Unit
) {

    // each entry is "regionName|regionValue"
    private var regions: List<DynamicEndpointRegion> = regionsArray.map {
        // A string with more than one "|" splits into extra parts and is rejected. For example,
        // "North|a.b" gives name "North" and value "a.b".
        val regionParts = it.split("|")
        if (regionParts.size == 2) {
            DynamicEndpointRegion(
                id = View.generateViewId(),
                name = regionParts[0],
                value = regionParts[1]
            )
        } else {
            // Any malformed entry makes construction throw, so the error appears when the dialog
            // object is created rather than when it is shown.
            throw Exception("regionName and regionValue should be separated by a '|' e.g  Afra|app.ode.example")
        }
    }

    lateinit var tallanoDialog: BottomSheetDialog

    fun dismiss() {
        // The cast requires context to be an Activity, and dismissal is skipped while that
        // activity is finishing.
        if (context != null && !(context as Activity).isFinishing)
            tallanoDialog.dismiss()
    }

    fun isShowing(): Boolean {
        return tallanoDialog.isShowing
    }

    fun show() {
        val layoutInflater = LayoutInflater.from(context)

        val dialogLayout = layoutInflater.inflate(R.layout.layout_dyn_endps, null, false)
        val qeSubmitTextView = dialogLayout.findViewById<TextView>(R.id.qeDialogButton)
        val qeNumberRegionRG = dialogLayout.findViewById<RadioGroup>(R.id.qeDialogRadioGroups)
        val qeNumberEditText = dialogLayout.findViewById<TextInputEditText>(R.id.qeDialogInput)
        val qeErrorMsgTextView = dialogLayout.findViewById<TextView>(R.id.qeDialogMsgText)
        qeNumberEditText.inputType = InputType.TYPE_CLASS_NUMBER
        // The watcher is added before setText, so the default number already drives whether the
        // submit button is enabled.
        qeNumberEditText.addTextChangedListener(SubmitTextWatcher(qeSubmitTextView))
        qeNumberEditText.setText(defaultKeys.odeNumber)
        regions.forEach {
            val radioBtn = layoutInflater.inflate(R.layout.radio_dyn_endps, null, false)
                    as MaterialRadioButton
            // Reusing the region's generated id lets the click handler map checkedRadioButtonId
            // back to the region.
            radioBtn.id = it.id
            radioBtn.text = it.name
            // The region whose value equals the default is preselected; if no value matches, no
            // button starts checked.
            radioBtn.isChecked = defaultKeys.odeRegion == it.value
            qeNumberRegionRG.addView(radioBtn)
        }

        qeSubmitTextView.setOnClickListener {
            // RadioGroup reports -1 when nothing is checked, while generated ids are positive, so
            // <= 0 means no region was chosen and the error text is shown.
            if (qeNumberRegionRG.checkedRadioButtonId <= 0) {
                qeErrorMsgTextView.visibility = View.VISIBLE
                return@setOnClickListener
            }
            qeErrorMsgTextView.visibility = View.GONE
            // The typed text is submitted together with the checked region's value, not its
            // display name.
            submit.invoke(DynamicEndpointEntity(qeNumberEditText.text.toString(),
                regions.find { it.id == qeNumberRegionRG.checkedRadioButtonId }!!.value!!
            ))
            dismiss()
        }

        // tallanoDialog is assigned only here, so dismiss() and isShowing() rely on show() having
        // run with a non-null context.
        if (context != null) {
            tallanoDialog = BottomSheetDialog(context)
            tallanoDialog.setContentView(dialogLayout)
            tallanoDialog.show()
        }
    }


    class SubmitTextWatcher constructor(val view: TextView): TextWatcher {
        override fun afterTextChanged(s: Editable?) { }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The submit button is enabled only while the field holds at least one character; null
            // text counts as length 0.
            view.isEnabled = (s?.length ?: 0) > 0
        }

    }
}
