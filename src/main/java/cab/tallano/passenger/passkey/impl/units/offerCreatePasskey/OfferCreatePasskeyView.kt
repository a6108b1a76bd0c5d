/*
 * Drives the offer-to-create-passkey screen. bind stores the binding, runs initView to restyle the
 * toolbar, texts and button, then attaches click listeners. After that the presenter can toggle
 * loading, report creation errors as snackbars or show a success dialog. The success dialog's
 * click subscriptions go into one CompositeDisposable, which unBind disposes when it drops the
 * binding. All UI work goes through bind, so these calls are valid only between bind and unBind.
 */
package cab.tallano.passenger.passkey.impl.units.offerCreatePasskey

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import branding.applyBranding
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.snapp.passenger.passkey.impl.data.model.CreatePasskeyErrorType
import cab.tallano.snappuikit.dialog.TallanoDialog2
import clicks.SpanClickListener
import colors.getColorFromAttribute
import databinding.OfferCreatePasskeyBinding
import dialogs.PasskeyDialogUtils
import extensions.getString
import extensions.visible
import io.reactivex.disposables.CompositeDisposable
import offercreatepasskey.OfferCreatePasskeyClickListener
import offercreatepasskey.OfferCreatePasskeyPresenter
import offercreatepasskey.OfferCreatePasskeySuccessListener
import resources.R
import snackbar.SnappSnackbar
import spans.setSpannableText
import spans.toSpannableString
import theme.ThemeColors

internal class OfferCreatePasskeyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<OfferCreatePasskeyPresenter, OfferCreatePasskeyBinding> {
    internal var presenter: OfferCreatePasskeyPresenter? = null

    private var binding: OfferCreatePasskeyBinding? = null
    private val bind get() = binding!!

    var passkeySuccessDialog: TallanoDialog2? = null
    /**
     * Shared by every success dialog shown. Once unBind disposes it, it stays disposed, and RxJava
     * disposes anything added to it afterwards at once.
     */
    val disposables = CompositeDisposable()
    fun initView() {
        // Clears the title and navigation icon and centres both texts. A close icon at the end of
        // the toolbar then takes the place of navigation.
        bind.toolbar.title = ""
        bind.toolbar.setNavigationIcon(null)
        bind.createPasskeyTitle.gravity = Gravity.CENTER
        bind.createPasskeyDescription.gravity = Gravity.CENTER
        bind.createPasskeyBTN.setBackgroundColor(getColorFromAttribute(context, R.attr.colorPrimary))
        // The cast requires the parent view's params to be FrameLayout params; any other kind
        // throws ClassCastException here. Setting gravity changes that params object in place.
        val layoutParams = bind.parent.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        bind.toolbar.setEndIcon(R.drawable.uikit_ic_close_24)
        bind.toolbar.setEndIconClickListener(OfferCreatePasskeyClickListener(this, 0))
        // applyBranding runs on the whole description, which embeds the more-info label. That
        // label is then coloured with colorSecondary and made a clickable span tied to this view
        // with the value 22.
        bind.createPasskeyDescription.setSpannableText(
            text = context.applyBranding(context.getString(R.string.create_passkey_description2, getString(R.string.passkey_more_info, ""))).toSpannableString(
                firstPart = getString(R.string.passkey_more_info, ""),
                foregroundColor = ThemeColors.getColor(this, R.attr.colorSecondary),
                clickListener = SpanClickListener(this@OfferCreatePasskeyView, 22),
            ),
        )
        bind.ignoreBtn.visible()
    }

    fun loading(isLoading: Boolean) {
        // Busy state: the button animates and stays unclickable until loading(false).
        if (isLoading) {
            bind.createPasskeyBTN.startAnimating()
            bind.createPasskeyBTN.isClickable = false
            return
        }
        bind.createPasskeyBTN.stopAnimating()
        bind.createPasskeyBTN.isClickable = true
    }

    /**
     * Only device-security, Android API and Play Services errors produce a snackbar, and the last
     * two share one message. Every other error type is ignored.
     */
    fun onCreatePassKeyError(state: CreatePasskeyErrorType) {
        when (state) {
            CreatePasskeyErrorType.DeviceSecurityError -> {
                SnappSnackbar
                    .make(this, getString(R.string.default_screen_lock_error), 8000)
                    .setGravity(Gravity.TOP)
                    .setType(SnappSnackbar.TYPE_ERROR)
                    .setPrimaryAction(R.string.okay, listener = { it.dismiss() })
                    .show()
            }

            CreatePasskeyErrorType.AndroidApiError, CreatePasskeyErrorType.PlayServicesError -> {
                val message = getString(R.string.play_services_error)
                SnappSnackbar
                    .make(this, message, 8000)
                    .setGravity(Gravity.TOP)
                    .setType(SnappSnackbar.TYPE_ERROR)
                    .setPrimaryAction(R.string.okay, listener = { it.dismiss() })
                    .show()
            }

            else -> {}
        }
    }

    fun onCreatePasskeySuccessfully() {
        // Dismissing the previous dialog first keeps at most one success dialog on screen if this
        // runs twice.
        passkeySuccessDialog?.dismiss()
        passkeySuccessDialog = PasskeyDialogUtils.showPasskeySuccessResult(context)
        // Subscribes to both dialog button streams with listeners built from this view and the
        // values 0 and 1, and adds each Disposable so unBind can end it. If no dialog was
        // returned, the null-aware calls skip both subscriptions.
        disposables.apply {
            passkeySuccessDialog?.positiveClick()?.subscribe(OfferCreatePasskeySuccessListener(this@OfferCreatePasskeyView, 0))?.let { add(it) }
            passkeySuccessDialog?.cancelClick()?.subscribe(OfferCreatePasskeySuccessListener(this@OfferCreatePasskeyView, 1))?.let { add(it) }
        }
    }

    override fun unBind() {
        binding = null
        // Ends the success-dialog subscriptions when the screen detaches.
        disposables.dispose()
    }

    override fun bind(binding: OfferCreatePasskeyBinding) {
        this.binding = binding
        // initView reads bind, so it must run after the binding is stored.
        initView()
        bind.toolbar.setNavigationOnClickListener(OfferCreatePasskeyClickListener(this, 1))
        bind.createPasskeyBTN.setOnClickListener(OfferCreatePasskeyClickListener(this, 2))
        bind.ignoreBtn.setOnClickListener(OfferCreatePasskeyClickListener(this, 3))
    }

    override fun setPresenter(presenter: OfferCreatePasskeyPresenter) {
        this.presenter = presenter
    }
}
