/*
 * Builds a phone-number field with an optional country code picker, error styling and an end icon
 * that is either a contacts icon or a clear-text button. initialize must run before the country
 * getters and updateHint, because it sets the lateinit helper and phone details. It also shows or
 * hides the picker based on its argument and feature flags, attaches the text watcher and focus
 * listener, and wires the picker dialog. The selected country comes from the picker when one is
 * kept, otherwise from the phone details, and it feeds the hint, countryPhoneConfig and the
 * plus-prefixed code. showError and hideError switch the stroke, hint and clear-icon colours
 * between the theme's error and primary colours.
 */
package cab.snapp.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import cab.snapp.common.R
import cab.snapp.core.data.model.CountryPhoneConfig
import cab.snapp.core.data.model.responses.PhoneNumberDetailsEntity

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_CLEAR_TEXT
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.hbb20.CountryCodePicker

import cellphone.CellphoneHelper

import commonbinding.PhoneNumberInputBinding

import config.FeatureFlags

import edittext.setMaxLength

import focus.PhoneNumberFocusListener

import locale.LocaleHolder
import locale.LocaleManager

import phoneinput.PhoneNumberInputListener
import phoneinput.PhoneNumberTextWatcher

import provider.LocaleManagerInitializer

import theme.ThemeUtils

import viewutils.KeyboardUtils
import extensions.disabled
import extensions.enabled
import extensions.getString
import extensions.gone
import extensions.visible

class PhoneNumberInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: PhoneNumberInputBinding = PhoneNumberInputBinding.inflate(LayoutInflater.from(context), this, true)

    private var phoneNumberTextWatcher: PhoneNumberTextWatcher? = null
    /**
     * Null until initialize keeps the layout's picker in its multi-country branch, and every read
     * here null-checks it, so while it is null the country comes from phoneNumberDetails.
     */
    var countryCodePicker: CountryCodePicker? = null

    private lateinit var cellphoneHelper: CellphoneHelper

    val phoneNumberEditText: TextInputEditText by lazy { binding.phoneNumberEditText }
    val phoneNumberLayout: TextInputLayout by lazy { binding.phoneNumberInputLayout }
    val errorTextView: AppCompatTextView by lazy { binding.errorTextView }

    private lateinit var phoneNumberDetails: PhoneNumberDetailsEntity

    private val localeManager: LocaleManager by lazy(LocaleManagerInitializer(11))
    private val localeHolder: LocaleHolder by lazy { localeManager.getLocaleHolder() }

    /**
     * With no picker and a prefix of "+44", this yields "44", which gives the same plus-free form
     * the picker returns.
     */
    private val selectedCountryCode: String
        get() = countryCodePicker?.selectedCountryCode ?: phoneNumberDetails.prefix.removePrefix("+")

    private val selectedCountryCodeName: String
        get() = countryCodePicker?.selectedCountryNameCode ?: phoneNumberDetails.countryCodeName

    val countryPhoneConfig get() = CountryPhoneConfig(selectedCountryCode, selectedCountryCodeName)

    /**
     * For a selected code of 44 this gives "+44".
     */
    val selectedCountryCodeWithPlus: String
        get() = "+$selectedCountryCode"

    private fun setCountryForNameCode(countryCodeName: String) {
        countryCodePicker?.setCountryForNameCode(countryCodeName)
    }

    /**
     * Turns off clicks on the picker, the text field and the picker card together; enableClick
     * turns the same three back on.
     */
    fun disableClick() {
        setPickerClickable(false)
        phoneNumberEditText.disabled()
        binding.countryCodePickerCardView.disabled()
    }

    fun enableClick() {
        setPickerClickable(true)
        phoneNumberEditText.enabled()
        binding.countryCodePickerCardView.enabled()
    }

    fun hideError() {
        // Puts the primary theme colour back on the stroke and hint, undoing showError.
        phoneNumberLayout.boxStrokeColor = ThemeUtils.getColorFromAttribute(context, R.attr.colorPrimary)
        phoneNumberLayout.hintTextColor = ColorStateList.valueOf(ThemeUtils.getColorFromAttribute(context, R.attr.colorPrimary))

        // Only the clear-text icon is retinted, so the contacts icon keeps its secondary tint.
        if (phoneNumberLayout.endIconMode == END_ICON_CLEAR_TEXT) {
            phoneNumberLayout.setEndIconTintList(ColorStateList.valueOf(context.getColor(R.color.ash_gray)))
        }

        // Clearing the text empties the error line but leaves the view visible.
        errorTextView.text = ""
    }

    fun setPickerClickable(clickable: Boolean) {
        // The picker is clickable only when both the argument and the dialog flag are true, so
        // enableClick cannot make it clickable while the flag is off.
        countryCodePicker?.setCcpClickable(clickable && FeatureFlags.COUNTRY_PICKER_DIALOG_ENABLE)
    }

    fun initialize(
        cellphoneHelper: CellphoneHelper,
        showContactIcon: Boolean = false,
        supportMultiCountry: Boolean = false,
        phoneNumberChangeListener: PhoneNumberInputListener,
        phoneNumberDetailsEntity: PhoneNumberDetailsEntity
    ) {
        this.cellphoneHelper = cellphoneHelper
        this.phoneNumberDetails = phoneNumberDetailsEntity

        with(binding) {
            // Inside with(binding) this name refers to the binding's picker, and the class
            // property is set to it only in the multi-country branch below.
            val countryPicker = countryCodePicker
            if (supportMultiCountry && FeatureFlags.COUNTRY_SELECTION_VISIBLE) {
                this@PhoneNumberInputLayout.countryCodePicker = countryPicker
                countryPicker.visible()
                countryCodePickerCardView.visible()
                // Forces left-to-right order on the container so the code stays beside the number
                // in the same order even under a right-to-left locale.
                inputLayoutContainer.layoutDirection = View.LAYOUT_DIRECTION_LTR
                setCountryForNameCode(phoneNumberDetails.countryCodeName)
                // Runs later on the view's message queue, and a blank prefixOthers leaves the
                // picker's country list unchanged.
                post {
                    if (phoneNumberDetails.prefixOthers.isBlank()) {
                        return@post
                    }
                    countryCodePicker?.let {
                        it.setCustomMasterCountries(phoneNumberDetails.prefixOthers)
                    }
                }
                // Arabic and ckb both set the picker to Arabic and differ only in font, while any
                // other language keeps the picker's defaults.
                when (localeHolder.getSavedLocale().language) {
                    "ar" -> {
                        val noto = ResourcesCompat.getFont(context, R.font.graphik_arabic_medium)
                        val ccpLanguage = CountryCodePicker.Language.ARABIC
                        this@PhoneNumberInputLayout.countryCodePicker?.let {
                            it.setTypeFace(noto)
                            it.changeDefaultLanguage(ccpLanguage)
                        }
                    }

                    "ckb" -> {
                        val noto = ResourcesCompat.getFont(context, R.font.noto_sans_arabic_medium)
                        val ccpLanguage = CountryCodePicker.Language.ARABIC
                        this@PhoneNumberInputLayout.countryCodePicker?.let {
                            it.setTypeFace(noto)
                            it.changeDefaultLanguage(ccpLanguage)
                        }
                    }

                    "en" -> {
                        val inter = ResourcesCompat.getFont(context, R.font.inter_medium)
                        val ccpLanguage = CountryCodePicker.Language.ENGLISH
                        this@PhoneNumberInputLayout.countryCodePicker?.let {
                            it.setTypeFace(inter)
                            it.changeDefaultLanguage(ccpLanguage)
                        }
                    }
                }
            } else {
                countryCodePicker.gone()
                countryCodePickerCardView.gone()
            }
        }

        // The watcher receives the class picker property, which is null after the single-country
        // branch, and the country name code from the phone details rather than from the picker.
        phoneNumberTextWatcher = PhoneNumberTextWatcher(
            phoneNumberChangeListener,
            this,
            phoneNumberEditText,
            countryCodePicker,
            this.cellphoneHelper,
            phoneNumberDetails.countryCodeName
        )
        // Only the watcher stored by the latest initialize call can be removed by
        // removeTextChangedListener.
        phoneNumberEditText.addTextChangedListener(phoneNumberTextWatcher)
        // The contacts icon uses custom mode, so showError and hideError leave its tint alone,
        // while the clear-text icon follows their colours.
        if (showContactIcon) {
            phoneNumberLayout.endIconMode = END_ICON_CUSTOM
            phoneNumberLayout.endIconDrawable = AppCompatResources.getDrawable(phoneNumberLayout.context, R.drawable.uikit_ic_contacts_24)
            phoneNumberLayout.isEndIconVisible = true
            phoneNumberLayout.setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(phoneNumberLayout.context, R.color.colorSecondary)))
        } else {
            phoneNumberLayout.endIconContentDescription = phoneNumberLayout.getString(R.string.description_clear_all)
            phoneNumberLayout.endIconMode = END_ICON_CLEAR_TEXT
            phoneNumberLayout.setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(phoneNumberLayout.context, R.color.ash_gray)))
        }
        phoneNumberEditText.onFocusChangeListener = PhoneNumberFocusListener(this, 1)

        // Runs before the flag check, so clickability is set in both cases, and it resolves to
        // false when the dialog flag is off.
        setPickerClickable(true)
        // With the dialog flag off the card gets no click listener, and the picker dialog is never
        // opened from this view.
        if (!FeatureFlags.COUNTRY_PICKER_DIALOG_ENABLE) return
        binding.countryCodePickerCardView.setOnClickListener {
            countryCodePicker?.let {
                // Each time before the dialog opens, phone codes and flags are hidden and the
                // English-named theme is applied.
                it.setCcpDialogShowPhoneCode(false)
                it.ccpDialogShowFlag = false
                it.setCcpTheme(R.style.PhoneSpinnerTheme_Country_Codes_EN)
                it.launchCountrySelectionDialog()
            }
        }
    }

    fun updateHint() {
        // With the hint flag off the hint is emptied, but the length limit below still applies.
        if (!FeatureFlags.PHONE_NUMBER_HINT_VISIBLE) {
            phoneNumberEditText.hint = ""
        } else {
            var phoneNumberHintWithCountryCode =
                cellphoneHelper.getPhoneNumberHintWithCountryCode(selectedCountryCode, selectedCountryCodeName)
            // An empty hint from the helper falls back to the hint built from the phone details.
            if (phoneNumberHintWithCountryCode.isEmpty()) {
                phoneNumberHintWithCountryCode = phoneNumberDetails.getPhoneHint(context)
            }
            phoneNumberEditText.hint = phoneNumberHintWithCountryCode
        }
        // Runs on every call in both branches and caps input at 14 characters.
        phoneNumberEditText.setMaxLength(14)
    }

    fun removeTextChangedListener() {
        phoneNumberTextWatcher?.let {
            phoneNumberEditText.removeTextChangedListener(it)
        }
    }

    fun setCountryCode(countryCodeName: String) {
        setCountryForNameCode(countryCodeName)
        // Refreshes the hint for the new country, and with no picker kept, the country change does
        // nothing while the hint still comes from the phone details.
        updateHint()
    }

    fun setPhoneText(phone: String) {
        // A blank value returns early, so this method cannot clear the field.
        if (phone.isBlank()) return
        phoneNumberEditText.setText(phone)
    }

    fun showError(message: String) {
        phoneNumberLayout.boxStrokeColor = ThemeUtils.getColorFromAttribute(context, R.attr.colorError)

        val colorError = ColorStateList.valueOf(ThemeUtils.getColorFromAttribute(context, R.attr.colorError))
        phoneNumberLayout.hintTextColor = colorError
        if (phoneNumberLayout.endIconMode == END_ICON_CLEAR_TEXT) {
            phoneNumberLayout.setEndIconTintList(colorError)
        }
        errorTextView.text = message
    }

    fun showSoftKeyboard() {
        KeyboardUtils.showSoftKeyboard(phoneNumberEditText)
    }

    companion object
}
