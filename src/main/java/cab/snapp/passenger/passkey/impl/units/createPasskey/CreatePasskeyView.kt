/*
 * Renders the create passkey screen and shows the outcome of passkey creation. bind stores the
 * binding, fills the benefits list, tints part of the description and sends toolbar and button
 * clicks to PasskeyClickListener. After that, the presenter drives the screen through loading,
 * showMessage and onCreatePassKeyError. Error dialogs and snackbars report user actions through
 * DialogActionListener and SnackbarActionListener. bind must run before any method that touches
 * the binding, and unBind clears the binding, disposes the dialog subscriptions and dismisses any
 * dialog.
 */
package cab.snapp.passenger.passkey.impl.units.createPasskey

import io.reactivex.disposables.CompositeDisposable
import passkey.R

import models.BenefitItem

import spannable.setSpannableText
import spannable.toSpannableString

import branding.applyBranding

import databinding.CreatePasskeyBinding

import snackbar.SnappSnackbar

import createpasskey.BenefitsAdapter
import createpasskey.CreatePasskeyPresenter
import createpasskey.DialogActionListener
import createpasskey.PasskeyClickListener

import actions.SnackbarActionListener

import extensions.getString

import colors.getColor

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.passenger.passkey.impl.data.model.CreatePasskeyErrorType
import cab.tallano.snappuikit.dialog.TallanoDialog2


/**
 * CreatePasskeyView - ConstraintLayout view of the create passkey unit
 */
class CreatePasskeyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<CreatePasskeyPresenter, CreatePasskeyBinding> {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Set only through setPresenter; it stays null until then.
     */
    internal var presenter: CreatePasskeyPresenter? = null
    private var _binding: CreatePasskeyBinding? = null
    /**
     * At most one error dialog is kept; it is dismissed and cleared on each new generation error,
     * on detach and in unBind.
     */
    private var dialog: TallanoDialog2? = null
    /**
     * Collects the dialog click subscriptions so that unBind can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Non-null only between bind and unBind; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: CreatePasskeyBinding get() = _binding!!


    /**
     * Shows an error snackbar pinned to the top for 8000 ms, with an okay action handled by
     * SnackbarActionListener(2).
     */
    fun showMessage(message: String) {
        SnappSnackbar.make(this, message, 8000)
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(R.string.okay, onClickListener = SnackbarActionListener(2)).show()
    }

    /**
     * While loading, the button animates and stops taking clicks, so the create request cannot be
     * started again; passing false restores both.
     */
    fun loading(loading: Boolean) {
        if (loading) {
            binding.createPasskeyBTN.startAnimating()
            binding.createPasskeyBTN.isClickable = false
        } else {
            binding.createPasskeyBTN.stopAnimating()
            binding.createPasskeyBTN.isClickable = true
        }
    }

    fun onCreatePassKeyError(state: CreatePasskeyErrorType) {
        when (state) {
            CreatePasskeyErrorType.PasskeyGenerationError -> {
                // The previous dialog is dismissed first, so repeated generation errors never
                // stack dialogs.
                dialog?.dismiss()
                dialog = null
                // showOnBuild(true) displays the dialog as soon as build returns, so no separate
                // show call follows.
                dialog = TallanoDialog2.Builder(context)
                    .title(R.string.create_passkey_error_title)
                    .description(
                        getString(
                            R.string.create_passkey_error_description
                        )
                    )
                    .positiveBtnText(R.string.create_passkey_error_positive_button)
                    .descriptionImage(R.drawable.common_illus_error_on_phone)
                    .negativeBtnText(R.string.create_passkey_error_negative_button)
                    .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
                    .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL)
                    .cancelable(true)
                    .showCancel(true)
                    .showOnBuild(true)
                    .build()
                // Positive and negative clicks reach DialogActionListener with 0 and 1
                // respectively; the subscriptions are kept so that unBind disposes them.
                dialog?.positiveClick()
                    ?.subscribe(DialogActionListener(this, 0))?.let {
                        disposables.add(it)
                    }
                dialog?.negativeClick()
                    ?.subscribe(DialogActionListener(this, 1))?.let {
                        disposables.add(it)
                    }
            }
            // Same top error snackbar as showMessage, but with the screen lock message and
            // SnackbarActionListener(1) as its action.
            CreatePasskeyErrorType.DeviceSecurityError -> {
                SnappSnackbar.make(
                    this,
                    getString(R.string.default_screen_lock_error),
                    8000
                ).setGravity(Gravity.TOP)
                    .setType(SnappSnackbar.TYPE_ERROR)
                    .setPrimaryAction(R.string.okay, onClickListener = SnackbarActionListener(1)).show()
            }
            CreatePasskeyErrorType.PlayServicesError -> {
                showMessage(getString(R.string.play_services_error))
            }
            // Shares the Play services message with PlayServicesError.
            CreatePasskeyErrorType.AndroidApiError -> {
                showMessage(getString(R.string.play_services_error))
            }
            CreatePasskeyErrorType.PlayServicesUpdateError -> {
                // The outdated Play services text passes through applyBranding before it is shown.
                showMessage(
                    applyBranding(
                        context,
                        getString(R.string.deprecate_play_services_error)
                    )
                )
            }
        }
    }

    /**
     * Dismissing here keeps the dialog from outliving the view's window; the subscriptions are
     * left for unBind to dispose.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dialog?.dismiss()
        dialog = null
    }

    /**
     * After this runs, loading and any other call that reads the binding throw until bind runs
     * again.
     */
    override fun unBind() {
        _binding = null
        disposables.dispose()
        dialog?.dismiss()
        dialog = null
    }

    override fun bind(binding: CreatePasskeyBinding) {
        // _binding must be set before the binding getter is used below.
        _binding = binding
        this.binding.toolbar.setEndIcon(null)

        binding.benefitsRc.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // Returns only from the apply block, leaving the list without an adapter; the rest of
            // bind still runs.
            if (resources == null) return@apply
            val titles = this@CreatePasskeyView.context.resources.getStringArray(R.array.create_passkey_benefits).toList()
            val iconRes = mutableListOf(
                R.drawable.ic_face,
                R.drawable.ic_finger,
                R.drawable.ic_pin,
                R.drawable.ic_pattern
            )

            // zip stops at the shorter list, so with three titles only the face, finger and pin
            // icons are used, and any title past the fourth is dropped.
            val adapter = BenefitsAdapter(
                titles.zip(iconRes) { text, icon -> BenefitItem(text, icon) }
            )

            setAdapter(adapter)
        }

        // Formatted with an empty argument, the same text is inserted into the description and
        // then located again as the span to tint with colorSecondary.
        val moreInfo = getString(R.string.passkey_more_info, "")
        binding.createPasskeyDescriptionTXT.setSpannableText(
            applyBranding(context, context.getString(R.string.create_passkey_description, moreInfo))
                .toSpannableString(
                    value = moreInfo,
                    foregroundColor = getColor(R.attr.colorSecondary),
                    spanClickListener = {

                    }
                )
        )

        // The navigation icon and the create button go to PasskeyClickListener with 0 and 1
        // respectively.
        this.binding.toolbar.setNavigationOnClickListener(
            PasskeyClickListener(this, 0)
        )
        this.binding.createPasskeyBTN.setOnClickListener(
            PasskeyClickListener(this, 1)
        )
    }

    override fun setPresenter(presenter: CreatePasskeyPresenter) {
        this.presenter = presenter
    }
}
