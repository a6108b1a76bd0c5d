/*
 * Holds the views of the phone_number_input layout: their container, the country code picker and
 * its card, the phone input layout with its edit text, and an error text. inflate builds the view
 * and passes it to bind, which finds each child by id once and keeps it in a read-only property.
 */
package commonbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.galdeto.passenger.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker

/** Binding of the phone input's layout (phone_number_input). */
class PhoneNumberInputBinding private constructor(
    private val root: View,
    val inputLayoutContainer: View,
    val countryCodePickerCardView: View,
    val countryCodePicker: CountryCodePicker,
    val phoneNumberInputLayout: TextInputLayout,
    val phoneNumberEditText: TextInputEditText,
    val errorTextView: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PhoneNumberInputBinding {
            val root = inflater.inflate(R.layout.phone_number_input, parent, false)
            // A null parent is skipped even when attachToParent is true, and the root is left
            // detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Takes a root that is already inflated; each child is looked up once, by id, under it.
         */
        @JvmStatic
        fun bind(root: View) = PhoneNumberInputBinding(
            root,
            root.findViewById(R.id.inputLayoutContainer),
            root.findViewById(R.id.countryCodePickerCardView),
            root.findViewById(R.id.countryCodePicker),
            root.findViewById(R.id.phoneNumberInputLayout),
            root.findViewById(R.id.phoneNumberEditText),
            root.findViewById(R.id.errorTextView),
        )
    }
}
