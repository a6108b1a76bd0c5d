/*
 * Renders the delete-account reason screen and forwards user actions to the presenter, which calls
 * back into the show and update methods here. bind must run first: it injects localeManager,
 * stores the binding and wires the toolbar, cancel, delete and text-change listeners. Most methods
 * read the binding through getBinding, so calling them before bind or after unBind throws. The
 * screen has two modes: onInformativeState shows a free-text field capped at 500 characters with a
 * locale-aware counter, while onActionableState shows a tappable cell instead. A confirm-logout
 * dialog is kept in sessionDialog so that later calls can toggle its loading state or dismiss it.
 */
package cab.snapp.cab.side.units.setting.account_security.delete_account.reason

import app.galdeto.passenger.R
import databinding.DeleteAccountReasonBinding
import viewutils.KeyboardUtils
import extensions.getString
import extensions.visible
import theme.ThemeColors
import deleteaccount.DeleteAccountReasonContent
import cab.snapp.cab.side.di.SideComponentProvider
import snackbar.TallanoSnackbar
import snackbar.SnappSnackbar
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cab.snapp.cab.side.locale.LocaleItem
import cab.snapp.cab.side.locale.LocaleManager
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.cab.side.units.setting.account_security.data.model.ReasonKey
import cab.snapp.snappuikit.cell.TextCell
import cab.tallano.snappuikit.dialog.TallanoDialog2
import javax.inject.Inject

class DeleteAccountReasonView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<DeleteAccountReasonPresenter?, DeleteAccountReasonBinding?> {
    private var presenter: DeleteAccountReasonPresenter? = null
    private var binding: DeleteAccountReasonBinding? = null
    /**
     * Confirm-logout dialog currently tracked, or null; it is replaced on each
     * showLogoutActiveSessionsDialog and cleared by hideLogoutSessionDialog.
     */
    private var sessionDialog: TallanoDialog2? = null

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Non-null accessor that throws NullPointerException when the binding has not been set or has
     * been cleared by unBind.
     */
    private fun getBinding(): DeleteAccountReasonBinding {
        return binding!!
    }

    override fun bind(view: DeleteAccountReasonBinding?) {
        // Injection happens here rather than in the constructor, so localeManager is only usable
        // after bind; if the side component is null, the lateinit field stays unset and later
        // locale lookups throw.
        context?.let {
            SideComponentProvider.getSideComponent(it)?.inject(this)
        }
        binding = view
        getBinding().toolbar.setNavigationOnClickListener { view: View? -> presenter!!.handleBack() }
        getBinding().cancelBtn.setOnClickListener { v: View? -> presenter!!.cancelBtnClick() }
        getBinding().deleteAccountBtn.setOnClickListener { v: View? -> presenter!!.deleteAccountBtnClick() }
        getBinding().reasonTextET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every keystroke sends the whole current text, not just the change, to the presenter;
            // setPresenter must have run before typing or the !! throws.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                presenter!!.onTextChanged(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

    override fun unBind() {
        // The keyboard is hidden before the binding is dropped.
        KeyboardUtils.hideSoftKeyboard(this)
        binding = null
    }

    override fun setPresenter(presenter: DeleteAccountReasonPresenter?) {
        this.presenter = presenter
    }

    /**
     * Shows the text field and fills the two counter labels. For a max of 500, LTR gives
     * reasonLength1TXT "0" and reasonLength2TXT "/500", while RTL gives reasonLength1TXT "500/"
     * and reasonLength2TXT "0". The LengthFilter stops the field from accepting more than max
     * characters.
     */
    @SuppressLint("SetTextI18n")
    fun initActionTextField(hint: String, maxOtherReasonLength: Int, locale: LocaleItem) {
        getBinding().textInputLayoutGroup.visible()
        getBinding().reasonTextET.setHint(hint)
        if (locale.isRtl) {
            getBinding().reasonLength2TXT.setText("0")
            getBinding().reasonLength1TXT.setText(maxOtherReasonLength.toString() + "/")
        } else {
            getBinding().reasonLength2TXT.setText("/$maxOtherReasonLength")
            getBinding().reasonLength1TXT.setText("0")
        }
        getBinding().reasonTextET.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxOtherReasonLength)))
    }

    fun onInformativeState(deleteAccountContent: DeleteAccountReasonContent?) {
        getBinding().deleteAccountReasonTitleTXT.setText(deleteAccountContent?.title ?: "")
        getBinding().deleteAccountReasonTitleTXT.visible()
        getBinding().deleteAccountReasonDescriptionTXT.setText(deleteAccountContent?.description ?: "")
        getBinding().deleteAccountReasonDescriptionTXT.visible()
        val hint: String =
              deleteAccountContent?.hint ?: ""
        // Informative mode fixes the reason limit at 500 and takes the text direction from the
        // saved locale.
        initActionTextField(hint, 500, localeManager.localeHolder.savedLocale)
    }

    fun onActionableState(deleteAccountContent: DeleteAccountReasonContent?, reasonKey: ReasonKey?) {
        val title: String =
              deleteAccountContent?.title ?: ""
        getBinding().deleteAccountReasonTitleTXT.setText(title)
        getBinding().deleteAccountReasonTitleTXT.visible()
        getBinding().deleteAccountReasonDescriptionTXT.setText(deleteAccountContent?.description ?: "")
        getBinding().deleteAccountReasonDescriptionTXT.visible()
        val actionTextCell: TextCell = getBinding().reasonActionTextCell
        actionTextCell.setTitleText(deleteAccountContent?.hint ?: "")
        actionTextCell.visible()
        // Tapping the cell hands control to the presenter instead of collecting typed text.
        actionTextCell.setOnClickListener { v: View? -> presenter!!.reasonMoreDetailsBtnClick() }
        // The Logout key gets a logout icon, no optional icon and an error-coloured title; any
        // other key, including null, clears the main icon and shows the optional one.
        if (reasonKey == ReasonKey.Logout) {
            actionTextCell.setMainIcon(R.drawable.ic_logout)
            actionTextCell.setOptionalIconVisibility(View.GONE)
            actionTextCell.setTitleTextColor(ThemeColors.getColor(getBinding().root, R.color.colorError))
        } else {
            actionTextCell.setMainIconDrawable(null)
            actionTextCell.setOptionalIconVisibility(View.VISIBLE)
        }
    }

    /**
     * Hides any previous dialog and forgets it before creating a new one, so only the newest
     * dialog is tracked; if context is null, nothing is shown and sessionDialog stays null.
     */
    fun showLogoutActiveSessionsDialog() {
        if (sessionDialog != null) {
            sessionDialog!!.hide()
        }
        sessionDialog = null
        val dialogFactory = BirthdayAndGenderDialogFactory()
        if (context != null) {
            // Confirming calls the presenter, and the returned dialog is stored so the loading and
            // dismiss methods below can reach it.
            sessionDialog = dialogFactory.showConfirmLogoutActiveSessionsDialog(context) {
                presenter!!.onLogoutActiveSessionsConfirm()
            }
        }
    }

    fun reasonWordLengthError(minimumLength: Int) {
        getBinding().reasonTextInputLayout.setErrorEnabled(true)
        // reason_word_length_error is used as a format string, with minimumLength as its argument.
        getBinding().reasonTextInputLayout.setError(String.format(context.getString(R.string.reason_word_length_error), minimumLength))
    }

    fun showServerError(message: String? = null) {
        // A null message falls back to the general server-error string; the snackbar is placed at
        // the top with a duration argument of 8000, and its okay action has an empty handler.
        val messageToShow: String? = message ?: getString(R.string.general_server_error)
        TallanoSnackbar.make(this, messageToShow!!, 8000)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.okay) { }
            .show()
    }

    /**
     * Writes the value into whichever label held "0" after initActionTextField: reasonLength2TXT
     * in RTL and reasonLength1TXT in LTR. For example, 20 in LTR shows "20" beside "/500". Any
     * earlier length error is cleared on each update.
     */
    fun updateTextFieldRemainText(remainLength: Int) {
        if (localeManager.localeHolder.savedLocale.isRtl) {
            getBinding().reasonLength2TXT.setText(remainLength.toString())
        } else {
            getBinding().reasonLength1TXT.setText(remainLength.toString())
        }
        getBinding().reasonTextInputLayout.setErrorEnabled(false)
        getBinding().reasonTextInputLayout.setError(null)
    }

    /**
     * Dismisses the dialog rather than hiding it, then forgets it so that later loading calls do
     * nothing.
     */
    fun hideLogoutSessionDialog() {
        if (sessionDialog != null) {
            sessionDialog!!.dismiss()
        }
        sessionDialog = null
    }

    /**
     * Both loading toggles do nothing when no dialog is tracked.
     */
    fun showLogoutSessionLoading() {
        if (sessionDialog != null) sessionDialog!!.showPositiveButtonLoading()
    }

    fun hideLogoutSessionLoading() {
        if (sessionDialog != null) sessionDialog!!.stopPositiveButtonLoading()
    }

    companion object
}
