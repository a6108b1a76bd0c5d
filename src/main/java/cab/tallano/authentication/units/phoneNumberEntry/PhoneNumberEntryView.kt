/*
 * Hosts the phone-number entry screen: it turns a view binding into wired widgets and forwards
 * every user action to a PhoneNumberEntryPresenter, which then drives the screen back through the
 * public show, hide, enable and set methods. The presenter must be given through setPresenter and
 * the widgets through bind before initView is called, because initView and every click handler
 * read the fields that bind fills in. Whether the send buttons can be pressed depends on two
 * flags, sendEnabled and retryCountdownActive, which updateSendButtonState combines, with the
 * countdown taking precedence. A nested listener forwards the phone input's validation results to
 * the presenter, and the two dialog fields let the screen avoid stacking duplicate dialogs and
 * cancel them in unBind.
 */
package cab.tallano.authentication.units.phoneNumberEntry

import tenant.TenantSession
import tenant.TenantSelectionEvent
import spannable.setSpannableText
import spannable.toSpannableString
import uiconfig.UiConfig
import snackbar.SnappSnackbar
import phoneinput.PhoneNumberInputListener
import extensions.disabled
import extensions.enabled
import extensions.getString
import extensions.gone
import extensions.visible
import statusbar.StatusBarUtils
import colors.getColor
import resources.R
import databinding.PhoneNumberEntryBinding
import countdown.formatRetryCountdown
import branding.applyBranding
import cellphone.CellphoneHelper
import disposable.Disposable
import locale.LocaleItem
import phoneentry.PhoneNumberEntryPresenter
import phoneentry.PolicyClickableSpan
import phoneentry.TermsClickableSpan
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.common.view.PhoneNumberInputLayout
import cab.tallano.core.data.model.CountryPhoneConfig
import cab.tallano.core.data.model.responses.PhoneNumberDetailsEntity
import cab.tallano.core.data.model.tenant.TenantOption
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.snappuikit.dialog.TallanoDialog2
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.snackbar.Snackbar
import tenantdialog.TenantSelectionDialog
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout-based screen view. Every widget field stays null until bind runs, so each
 * method reaches widgets through safe calls and does nothing before binding or after a null
 * binding.
 */
class PhoneNumberEntryView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr),
        BaseViewWithBinding<PhoneNumberEntryPresenter, PhoneNumberEntryBinding> {
    // Set from the binding in bind. It is given the change listener in initView and is the only
    // source of phone text, errors and click locking.
    private var phoneInputLayout: PhoneNumberInputLayout? = null

    // Created lazily, so the same instance is handed to the input layout every time. It reads
    // presenter at each callback, so a presenter set after initView is still reached.
    private val phoneNumberChangeListener: PhoneNumberChangeListener by lazy {
        PhoneNumberChangeListener(this)
    }

    private var presenter: PhoneNumberEntryPresenter? = null
    private var binding: PhoneNumberEntryBinding? = null
    private var nextStepButton: TallanoButton? = null
    private var newNextStepButton: TallanoButton? = null
    private var tryAnotherMethodText: MaterialTextView? = null
    private var languageButton: TallanoButton? = null
    private var termsText: MaterialTextView? = null

    private var confirmDialog: TallanoDialog2? = null
    private var primaryAnimator: Disposable? = null
    private var secondaryAnimator: Disposable? = null
    // Kept so that showSendOtpViaSmaConfirmDialog can skip building a second dialog while one is
    // on screen, and so that unBind can cancel it.
    private var smsConfirmDialog: TallanoDialog2? = null
    // Checked by showChangeTenantDialog to avoid opening a duplicate, and cancelled in unBind.
    private var tenantDialog: TenantSelectionDialog? = null

    // Holds the last locale string resource passed to setLanguageSummary.
    private var languageResId: Int = 0

    @StringRes
    private var pendingResId: Int? = null
    private var supportedLocales: List<LocaleItem>? = null
    // Reassigned by updateSendButtonState to match the current state: a no-op during the
    // countdown, the presenter's send call when sending is enabled, and the presenter's
    // empty-number error otherwise.
    private var sendButtonStateAction: (() -> Unit)? = null
    // Tracks whether the entered number allows sending. It is set only through enableSendButton
    // and disableSendButton.
    private var sendEnabled: Boolean = false
    // True while the app-check retry countdown is shown. While it is true, the send buttons stay
    // disabled whatever sendEnabled says.
    private var retryCountdownActive: Boolean = false

    // region UI State Management
    @SuppressLint("RtlHardcoded")
    override fun bind(binding: PhoneNumberEntryBinding?) {
        this.binding = binding

        // Both the old and the new next-step buttons are captured. initView decides which one is
        // visible, and the state methods always update both.
        nextStepButton = binding?.viewSignupRevampNextStepBtn
        newNextStepButton = binding?.newViewSignupRevampNextStepBtn
        termsText = binding?.viewSignupRevampTermsConditions
        languageButton = binding?.viewSignupRevampChangeLanguageButton
        phoneInputLayout = binding?.viewSignupPhoneNumberLayout
        tryAnotherMethodText = binding?.tryAnotherMethodTxt

        // Both buttons start the same presenter confirmation, so only visibility tells them apart.
        nextStepButton?.setOnClickListener {
            presenter?.confirmationClicked()
        }

        newNextStepButton?.setOnClickListener {
            presenter?.confirmationClicked()
        }

        languageButton?.setOnClickListener {
            presenter?.languageButtonClicked()
        }

        // Setup tenant change button
        binding?.viewWelcomeChangeTenant?.setOnClickListener {
            presenter?.changeTenantClicked()
        }

        // Starts with sending disabled, so the buttons stay inactive until the input listener
        // reports a valid number.
        disableSendButton()

        if (context != null && context.resources != null) {
            // The strings are fetched with an empty format argument so that they can be placed
            // into the sentence and then located again by plain text search.
            val stringTnc = getString(R.string.splash_welcome_terms_and_conditions, "")
            val stringPolicy = getString(R.string.splash_welcome_policy, "")
            val rawString = getString(R.string.splash_welcome_accept_by_sign_up, "")

            // rawString must take two %s placeholders, for terms first and policy second. If
            // either piece of text is missing from the result, indexOf returns -1 and setSpan
            // rejects the negative range. indexOf also matches only the first occurrence of each
            // piece.
            val formattedString = String.format(rawString, stringTnc, stringPolicy)
            val indexStartTnc: Int = formattedString.indexOf(stringTnc)
            val indexStartPolicy: Int = formattedString.indexOf(stringPolicy)

            val builder = SpannableString(formattedString)

            // One colour is applied to both links, and the clickable spans below cover exactly the
            // same ranges.
            val primaryColor = getColor(R.attr.colorSecondary)
            builder.setSpan(
                ForegroundColorSpan(primaryColor),
                indexStartTnc,
                indexStartTnc + stringTnc.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            builder.setSpan(
                ForegroundColorSpan(primaryColor),
                indexStartPolicy,
                indexStartPolicy + stringPolicy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            builder.setSpan(
                PolicyClickableSpan(this),
                indexStartPolicy,
                indexStartPolicy + stringPolicy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            builder.setSpan(
                TermsClickableSpan(
                    this,
                ),
                indexStartTnc,
                indexStartTnc + stringTnc.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            termsText?.let {
                // LinkMovementMethod is needed for touches on the text to reach the
                // ClickableSpans. Without it the links are coloured but do not respond.
                it.movementMethod = LinkMovementMethod.getInstance()
                it.text = builder
            }
        }

        if (context != null && context.resources != null) {
            val str1 = getString(R.string.do_not_have_whatsapp, "")
            val str2 = getString(R.string.try_another_method, "")

            // The two pieces are joined with a space. Only str2 gets the colour, bold style and
            // click handler, which calls the presenter.
            val text = "$str1 $str2"
            val builder =
                text.toSpannableString(
                    textToColor = str2,
                    color = getColor(R.attr.colorSecondary),
                    textStyle = 1,
                    onClickListener = {
                        presenter?.onTryAnotherMethodButtonClicked()
                    },
                )

            tryAnotherMethodText?.let {
                setSpannableText(it, builder)
            }
        }

        // Posted to the message queue so that the focus request runs after the current work, when
        // the button can take focus.
        post {
            binding?.viewSignupRevampNextStepBtn?.requestFocus()
        }
    }

    override fun setPresenter(presenter: PhoneNumberEntryPresenter?) {
        this.presenter = presenter
    }

    // Cancels both dialogs so they do not outlive the view. The widget fields other than binding
    // are left as they are.
    override fun unBind() {
        binding = null
        smsConfirmDialog?.cancel()
        smsConfirmDialog = null
        tenantDialog?.cancel()
        tenantDialog = null
    }

    fun initView(
        cellphoneHelper: CellphoneHelper,
        isNewOtpEnabled: Boolean,
        phoneNumberDetails: PhoneNumberDetailsEntity,
    ) {
        // When the flag is off, the widget visibility from the layout is left untouched. When it
        // is on, the new button and the alternative-method link replace the old button.
        if (isNewOtpEnabled) {
            nextStepButton?.gone()
            newNextStepButton?.visible()
            tryAnotherMethodText?.visible()
        }

        val activity = context
        // A Context is not always an Activity, so the status bar is recoloured only when it is
        // one.
        if (activity is Activity) {
            val color = getColor(R.attr.colorSurface)
            StatusBarUtils.setStatusBarColorCompat(activity, color)
        }

        phoneInputLayout?.initialize(
            cellphoneHelper,
            isEnabled = true,
            phoneNumberInputListener = phoneNumberChangeListener,
            phoneNumberDetails = phoneNumberDetails,
        )
    }

    fun setLanguageSummary(
        @StringRes localeRes: Int,
    ) {
        // The resource id is stored, and the button text is resolved and shown even if the button
        // had been hidden before.
        languageResId = localeRes
        binding?.viewSignupRevampChangeLanguageButton?.text = context.getString(localeRes)
        binding?.viewSignupRevampChangeLanguageButton?.visibility = View.VISIBLE
    }

    fun setPhoneText(
        countryCodeName: String,
        phoneNumber: String,
    ) {
        phoneInputLayout?.setCountryCode(countryCodeName)
        phoneInputLayout?.setPhoneText(phoneNumber)
    }

    fun phoneNumberError(
        @StringRes messageResource: Int,
    ) {
        val errorText = getString(messageResource)
        phoneInputLayout?.showError(errorText)
    }

    fun disableSendButton() {
        sendEnabled = false
        updateSendButtonState()
    }

    fun enableSendButton() {
        sendEnabled = true
        updateSendButtonState()
    }

    // The text is refreshed on every tick. The button state is recomputed only on the change from
    // inactive to active, so repeated ticks do not reapply it.
    fun showAppCheckRetryCountdown(remainingSeconds: Int) {
        binding?.appCheckRetryCountdownTxt?.let { textView ->
            textView.text =
                textView.context.getString(
                    R.string.app_check_retry_countdown,
                    formatRetryCountdown(remainingSeconds),
                )
            textView.visibility = View.VISIBLE
        }
        if (!retryCountdownActive) {
            retryCountdownActive = true
            updateSendButtonState()
        }
    }

    fun hideAppCheckRetryCountdown() {
        binding?.appCheckRetryCountdownTxt?.visibility = View.GONE
        // Button state is recomputed only if a countdown was active. When it ends, the buttons go
        // back to whatever sendEnabled says.
        if (retryCountdownActive) {
            retryCountdownActive = false
            updateSendButtonState()
        }
    }

    fun hidePhoneNumberError() {
        phoneInputLayout?.hideError()
    }

    fun showGeneralErrorMessage() {
        SnappSnackbar
            .make(this, getString(R.string.general_server_error), duration = Snackbar.LENGTH_LONG)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.okay) {
            }.show()
    }

    // Resolves the resource, passes the text through applyBranding, then shows it through the
    // String overload.
    fun showErrorMessage(@StringRes message: Int) {
        val rawMessage: String = getString(message)
        val errorMessage = applyBranding(context, rawMessage)
        showErrorMessage(errorMessage)
    }

    fun showErrorMessage(message: String) {
        SnappSnackbar
            .make(this, message, duration = Snackbar.LENGTH_LONG)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.okay) {
            }.show()
    }

    // A null server message falls back to the generic too-many-requests text.
    fun showErrorTooManyRequest(message: String?) {
        showErrorMessage(
            message ?: getString(R.string.signup_revamp_view_too_many_requests_dialog_description),
        )
    }
    // endregion

    // region User Interaction
    fun showBackBtn() {
        binding?.toolbar?.setNavigationIcon(R.drawable.uikit_ic_arrow_back_24)
        binding?.toolbar?.setNavigationOnClickListener {
            presenter?.backButtonClicked()
        }
    }

    // Locks every input while a request runs. Both buttons animate and stop taking clicks,
    // removing the movement method makes the try-another-method span ignore taps, and the phone
    // field refuses clicks.
    fun showLoading() {
        nextStepButton?.startAnimating()
        newNextStepButton?.startAnimating()
        newNextStepButton?.isClickable = false
        nextStepButton?.isClickable = false
        tryAnotherMethodText?.movementMethod = null
        phoneInputLayout?.disableClick()
    }

    fun hideLoading() {
        nextStepButton?.stopAnimating()
        newNextStepButton?.stopAnimating()
        // This sets sendEnabled to true whatever the number's state. If a countdown is still
        // active, updateSendButtonState keeps the buttons disabled anyway.
        enableSendButton()
        phoneInputLayout?.enableClick()
        // Puts the movement method back so the try-another-method span responds to taps again.
        tryAnotherMethodText?.movementMethod = LinkMovementMethod.getInstance()
    }

    fun showSendOtpViaSmaConfirmDialog(phoneNumber: String) {
        context?.let {
            // A dialog is built only when none exists or the previous one is no longer showing.
            // This keeps repeated calls from stacking dialogs.
            if (smsConfirmDialog == null || smsConfirmDialog?.isShowing?.not() == true) {
                // Falls back to the bare phone number when resources are unavailable. Otherwise it
                // formats the number and the SMS label into the description and bolds each one
                // with a separate toSpannableString pass, the second applied on top of the first.
                fun buildMessage(): SpannableString {
                    val defaultMessage = SpannableString(phoneNumber)
                    if (context == null || context.resources == null) return defaultMessage
                    val rawMessage = getString(R.string.confirm_message_description_of_otp)
                    val formattedMessage = String.format(rawMessage, phoneNumber, getString(R.string.sms))

                    // Apply spans
                    val spannableStringWithPhone = formattedMessage.toSpannableString(phoneNumber, textStyle = 1)
                    val spannableStringWithSms =
                        spannableStringWithPhone.toSpannableString(getString(R.string.sms), textStyle = 1)

                    return spannableStringWithSms
                }

                val message = buildMessage()
                // showOnBuild(true) makes build display the dialog at once. Submit calls the
                // presenter's SMS confirmation and Cancel calls its cancellation.
                smsConfirmDialog =
                    TallanoDialog2
                        .Builder(it)
                        .title(R.string.otp_via_sms)
                        .showCancel(true)
                        .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
                        .negativeBtnMode(TallanoDialog2.ButtonMode.PRIMARY_OUTLINED)
                        .positiveBtnText(R.string.submit)
                        .negativeBtnText(R.string.cancel)
                        .description(message)
                        .doOnPositiveBtnClick {
                            presenter?.onConfirmDialogForSMSOTP()
                        }.doOnNegativeBtnClick {
                            presenter?.onCancelDialogForSMSOTP()
                        }.showOnBuild(true)
                        .build()
            }
        }
    }

    fun setSupportedLocales(supportedLocales: List<LocaleItem>) {
        this.supportedLocales = supportedLocales
    }

    fun showChangeTenantDialog(
        tenantOptions: List<TenantOption>,
        onTenantSelected: (TenantSelectionEvent) -> Unit,
    ) {
        // Only show the tenant dialog when the send button exists and is not animating
        if (newNextStepButton?.isAnimationRunning != false) {
            return
        }

        // Don't show if dialog is already showing
        if (tenantDialog?.isShowing == true) {
            return
        }

        val context = context
        // Passed to the dialog as the current tenant, read from TenantSession.
        val currentTenant = TenantSession.currentTenant

        // The selection event is handed straight to the caller's callback. The dialog is kept in
        // the field for the duplicate check and for unBind.
        tenantDialog =
            TenantSelectionDialog(
                context = context,
                tenants = tenantOptions,
                currentTenant = currentTenant,
                showCloseButton = true,
            ) { event ->
                onTenantSelected(event)
            }

        tenantDialog?.show()
    }

    fun showTenantLocation(name: String) {
        // Makes the tenant control visible and then titles it with the formatted location string.
        binding?.viewWelcomeChangeTenant?.visible()
        binding?.viewWelcomeChangeTenant?.let {
            val locationTenancyLabel = context.getString(R.string.location_tenancy, name)

            it.setTitleText(locationTenancyLabel)
        }
    }

    // Title and subtitle are replaced only when the config provides them. The control flags can
    // only hide widgets, so a later config with a flag set to true does not show them again.
    fun applyUiConfig(config: UiConfig) {
        config.phoneEntry.title?.let { titleRes ->
            binding?.viewPhoneEntryTitle?.setText(titleRes)
        }
        config.phoneEntry.subtitle?.let { subRes ->
            binding?.viewPhoneEntrySubtitle?.setText(subRes)
        }

        if (!config.controls.showTermsAndPrivacy) {
            termsText?.gone()
        }

        if (!config.controls.showLocaleSelection) {
            languageButton?.gone()
        }

        if (!config.controls.showTenantSwitch) {
            binding?.viewWelcomeChangeTenant?.gone()
        }
    }

    /** Updates the send buttons from the retry countdown and the send-enabled state. */
    private fun updateSendButtonState() {
        // The countdown branch returns early, which gives it precedence over sendEnabled. For
        // example, with sendEnabled true and a countdown running, both buttons stay disabled and
        // unclickable.
        if (retryCountdownActive) {
            nextStepButton?.disabled()
            newNextStepButton?.disabled()
            nextStepButton?.isClickable = false
            newNextStepButton?.isClickable = false
            sendButtonStateAction = {}
            return
        }
        // Only this branch sets the buttons clickable again, which undoes the countdown branch and
        // showLoading. The disabled branch below leaves clickability unchanged.
        if (sendEnabled) {
            nextStepButton?.enabled()
            newNextStepButton?.enabled()
            newNextStepButton?.isClickable = true
            nextStepButton?.isClickable = true
            sendButtonStateAction = { presenter?.onSendPhoneNumberClicked() }
        } else {
            nextStepButton?.disabled()
            newNextStepButton?.disabled()
            sendButtonStateAction = { presenter?.phoneNumberError(R.string.empty_phone_number_error_message) }
        }
    }
    // endregion

    private class PhoneNumberChangeListener(
        private val view: PhoneNumberEntryView,
    ) : PhoneNumberInputListener {
        override fun onValid(
            countryPhoneConfig: CountryPhoneConfig,
            phone: String,
        ) {
            // The number and its country config reach the presenter before the validity signal, so
            // the presenter already holds the new value when it reacts to phoneNumberValid.
            view.presenter?.onPhoneChange(countryPhoneConfig, phone)
            view.presenter?.phoneNumberValid()
        }

        /**
         * Content errors and length errors go to separate presenter methods, which lets the
         * presenter tell the two apart.
         */
        override fun onPhoneNumberContentInvalid() {
            view.presenter?.phoneNumberInvalid()
        }

        override fun onPhoneNumberLengthInvalid() {
            view.presenter?.phoneNumberLengthError()
        }
    }
}
