/*
 * Splash screen view that turns states pushed by a presenter into changes to the logo, the
 * try-again message and button, and the version label, and opens the app's blocking dialogs
 * (update, emulator, endpoint, tenant and permission). bind must run first: it stores the binding,
 * caches the views in lateinit fields and creates the CompositeDisposable that holds every
 * dialog-button subscription. Clicks go back to the presenter set through setPresenter. unBind
 * disposes those subscriptions, closes the tenant and install-progress dialogs and drops the
 * binding. After that, requireBinding throws until bind runs again.
 */
package cab.snapp.passenger.app_starter.units.splash

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import autoupdate.AppUpdateHelper
import autoupdate.AppUpdateUi
import branding.BrandingUtils
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.common.helper.glide.glideLoad
import cab.tallano.core.data.model.responses.UpdateConfig
import cab.tallano.core.data.model.tenant.TenantOption
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.snappuikit.dialog.TallanoDialog2
import com.google.android.material.textview.MaterialTextView
import databinding.SplashLayoutBinding
import databinding.UpdateDialogLayoutBinding
import endpoint.ClientBuddyConfig
import endpoint.DynamicEndpoint
import endpoint.DynamicEndpointDialog
import extensions.getString
import extensions.gone
import extensions.invisible
import extensions.visible
import io.reactivex.disposables.CompositeDisposable
import notification.AutoUpdateNotificationConfig
import starter.R
import resource.FeatureFlags
import tenant.TenantSelectionEvent
import tenantdialog.TenantSelectionDialog
import theme.getColorFromAttribute
import theme.getDimensionPixelSizeFromThemeAttribute
import timer.TimerState

/**
 * Acts as the passive half of a presenter pair: it only draws what it is told and forwards user
 * actions to presenter, which may be null, so those calls are skipped safely.
 */
class SplashView : ConstraintLayout, BaseViewWithBinding<SplashPresenter, SplashLayoutBinding> {
    /**
     * Set in bind and cleared in unBind; read through requireBinding.
     */
    private var binding: SplashLayoutBinding? = null
    private lateinit var tallanoLogoIv: AppCompatImageView
    private lateinit var tryAgainButton: TallanoButton
    private lateinit var versionNameTv: MaterialTextView
    /**
     * Null until bind, so any disposables?.add call made before then tracks nothing.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Only one install-progress dialog is kept; showInstallProgress dismisses the old one before
     * replacing it.
     */
    private var installProgressDialog: AlertDialog? = null
    private var presenter: SplashPresenter? = null

    /**
     * Throws NullPointerException if read before bind or after unBind, so state updates must only
     * arrive while bound.
     */
    private val requireBinding: SplashLayoutBinding
        get() = binding!!

    /**
     * Inflates a new layout on every read, with this as parent only for layout params
     * (attachToRoot false), so each dialog gets its own detached view.
     */
    private val gplayView: ViewGroup
        get() {
            // Reuses the update-dialog layout and swaps in the Play-services illustration and
            // texts.
            val viewBinding = UpdateDialogLayoutBinding.inflate(LayoutInflater.from(context), this, false)
            viewBinding.viewForceUpdateImageView.visible()
            viewBinding.viewForceUpdateImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.common_illus_google_play_update,
                ),
            )
            viewBinding.viewForceUpdateTitle.setText(R.string.google_play_update_title)
            viewBinding.viewForceUpdateDescription.text = BrandingUtils.applyBranding(
                context,
                context.getString(R.string.google_play_update_message),
            )
            return viewBinding.root
        }

    /**
     * Returns null when the logo is not laid out by a ConstraintLayout, which turns updateLogoSize
     * into a no-op.
     */
    private val logoIvLayoutParamAsConstraintParam: ConstraintLayout.LayoutParams?
        get() {
            val layoutParams = tallanoLogoIv.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                return layoutParams
            }
            return null
        }

    /**
     * Built fresh from the context on every read, not cached.
     */
    val notificationConfig: AutoUpdateNotificationConfig
        get() {
            return AppUpdateUi.getAutoUpdateNotificationConfig(context)
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    /**
     * Never cleared in this class, so after the first showQAEndpointDialog call later calls return
     * early for the life of the view.
     */
    private var endpointDialog: DynamicEndpointDialog? = null
    private var tenantDialog: TenantSelectionDialog? = null

    fun hideInstallProgress() {
        installProgressDialog?.dismiss()
    }

    /**
     * Switches the logo's percent width between two dimen resources; error states use the small
     * size and NoRetryErrorState the normal one.
     */
    fun updateLogoSize(isSmall: Boolean) {
        logoIvLayoutParamAsConstraintParam?.also { constraintParam ->
            constraintParam.matchConstraintPercentWidth = if (isSmall)
                ResourcesCompat.getFloat(resources, R.dimen.splash_logo_width_percent_small)
            else
                ResourcesCompat.getFloat(resources, R.dimen.splash_logo_width_percent)
            // The params are reassigned so that the view requests a new layout; editing the object
            // alone would not apply the change.
            tallanoLogoIv.layoutParams = constraintParam
        }
    }

    /**
     * Leaves the message's visibility as it is; the timer path makes it visible before it gets
     * here.
     */
    fun showServerConnectionError(splashBinding: SplashLayoutBinding) {
        // Stops any loading animation and re-enables the button so the user can retry.
        resetTryAgainButton(splashBinding)
        splashBinding.splashTryAgainMessage.text = BrandingUtils.applyBranding(
            context,
            getString(R.string.server_connection_tolerant_available_try_again)
        )
        // Gone rather than invisible, so the description stops taking up space.
        splashBinding.splashTryAgainButtonDescription.gone()
    }

    /**
     * The binding must be stored before any requireBinding read below, because the getter
     * dereferences it.
     */
    override fun bind(binding: SplashLayoutBinding) {
        this.binding = binding
        tallanoLogoIv = requireBinding.splashCenterImageView
        tryAgainButton = requireBinding.splashTryAgainButton
        val splashTryAgainMessage = requireBinding.splashTryAgainMessage
        versionNameTv = requireBinding.splashVersionNameTv
        // Clicks reach the presenter only once setPresenter has supplied one.
        tryAgainButton.setOnClickListener {
            presenter?.onTryAgainClicked()
        }
        // A new CompositeDisposable is made on each bind because one that unBind disposed would
        // immediately dispose anything added later.
        disposables = CompositeDisposable()
    }

    override fun setPresenter(presenter: SplashPresenter?) {
        this.presenter = presenter
    }

    /**
     * Needs bind first, because versionNameTv is lateinit.
     */
    fun setVersionName(versionName: String?) {
        versionNameTv.text = versionName
    }

    /**
     * auto update related functionality
     */

    fun showAutoUpdatePermissionDialog(appUpdateHelper: AppUpdateHelper) {
        // Accepting dismisses the dialog and tells the presenter; cancelling dismisses it and
        // finishes the app. Both subscriptions join the shared disposables.
        val installPermissionDialog = appUpdateHelper.getInstallPermissionDialog(context)
        installPermissionDialog.positiveClick()
            ?.subscribe(
                {
                    installPermissionDialog.dismiss()
                    presenter?.onInstallPermissionAccepted()
                },
            )?.let { disposables?.add(it) }

        installPermissionDialog.cancelClick()
            ?.subscribe(
                {
                    installPermissionDialog.dismiss()
                    AppUpdateUi.finishApp(context)
                },
            )?.let { disposables?.add(it) }

        installPermissionDialog.show()
    }

    fun showChangeTenantDialog(tenantOptions: List<TenantOption>, onTenantSelected: (TenantSelectionEvent) -> Unit) {
        // Returns early while a tenant dialog is still showing; otherwise a new dialog replaces
        // the stored one.
        tenantDialog?.isShowing == true && return
        tenantDialog = TenantSelectionDialog(context, tenantOptions, onTenantSelected = onTenantSelected).also { dialog ->
            dialog.show()
        }
    }

    fun showEmulatorDialog() {
        context ?: return

        // The dialog is cancelable, but back still ends the app, because the dismiss listener
        // below also calls finishAffinity.
        val dialog = TallanoDialog2.Builder(context)
            .title(R.string.emulator_alert_title)
            .description(R.string.emulator_alert_description)
            .descriptionImage(R.drawable.common_illus_error_on_phone)
            .positiveBtnText(R.string.emulator_alert_close)
            .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY)
            .showCancel(false)
            .cancelable(true)
            .showOnBuild(true)
            .build()

        // Positive clicks finish the activity together with every activity below it in the same
        // affinity.
        dialog.positiveClick()?.let {
            disposables?.add(
                it
                    .subscribe {
                        (context as? Activity)?.finishAffinity()
                    },
            )
        }

        dialog.setOnDismissListener {
            (context as? Activity)?.finishAffinity()
        }
    }

    fun showGplayServiceUpdateDialog() {
        context ?: return
        // Not cancelable and without a dismiss action on the positive button: the update click
        // only notifies the presenter, and any dismissal finishes the app.
        val dialog = TallanoDialog2.Builder(context)
            .withCustomView()
            .view(gplayView)
            .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY)
            .positiveBtnText(R.string.update)
            .fullScreen(true)
            .showOnBuild(true)
            .showCancel(true)
            .cancelable(false)
            .build()

        dialog.positiveClick()?.let {
            disposables?.add(
                it
                    .subscribe {
                        presenter?.onGooglePlayServicesUpdateClicked()
                    },
            )
        }
        dialog.setOnDismissListener {
            AppUpdateUi.finishApp(context)
        }
    }

    /**
     * The callback handed to the snackbar finishes the app.
     */
    fun showInstallErrorSnackBar() {
        AppUpdateUi.getInstallErrorSnackBar(this) {
            AppUpdateUi.finishApp(context)
        }.show()
    }

    /**
     * Dismissing first keeps repeated calls from leaving an older dialog on screen with no
     * reference to it.
     */
    fun showInstallProgress() {
        installProgressDialog?.dismiss()
        installProgressDialog = AppUpdateUi.getInstallProgressDialog(context)
        installProgressDialog?.show()
    }

    /**
     * Same pattern as the install-error snackbar: its callback finishes the app.
     */
    fun showMemoryErrorSnackBar() {
        AppUpdateUi.getMemoryErrorSnackBar(this) {
            AppUpdateUi.finishApp(context)
        }.show()
    }

    fun showNotificationPermissionKnowledgeDialog() {
        // Each exit path is routed to a different presenter callback: enable, do-not-show-again
        // and cancel.
        val ctx = context ?: return
        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.view_notification_permission_knowledge, this, false)
        // Reads the layout's own description text and writes it back with branding applied.
        view.findViewById<TextView>(R.id.notificationPermissionKnowledgeDescription)?.apply {
            text = BrandingUtils.applyBranding(ctx, text.toString())
        }
        val dialog = TallanoDialog2.Builder(ctx)
            .withCustomView()
            .view(view)
            .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY)
            .positiveBtnText(R.string.notification_permission_knowledge_dialog_enable)
            .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL)
            .negativeBtnText(R.string.notification_permission_knowledge_dialog_not_show_again)
            .fullScreen(true)
            .showOnBuild(true)
            .showCancel(true)
            .cancelable(false)
            .build()
        // Positive and negative clicks dismiss the dialog themselves, but cancel only notifies the
        // presenter.
        dialog.positiveClick()?.subscribe {
            dialog.dismiss()
            presenter?.onNotificationPermissionKnowledgeEnableClicked()
        }?.let {
            disposables?.add(it)
        }
        dialog.negativeClick()?.subscribe {
            dialog.dismiss()
            presenter?.onNotificationPermissionKnowledgeNotShowAgainClicked()
        }?.let { disposables?.add(it) }
        dialog.cancelClick()?.subscribe {
            presenter?.onNotificationPermissionKnowledgeCanceled()
        }?.let { disposables?.add(it) }
    }

    fun showPreLoginWebViewErrorDialog() {
        context ?: return

        // Not cancelable, and the key listener below returns true for every key, so the dialog
        // swallows all key input and back finishes the app instead of closing it.
        val dialog = TallanoDialog2.Builder(context)
            .title(R.string.pre_login_web_view_error_title)
            .description(R.string.pre_login_web_view_error_description)
            .descriptionImage(R.drawable.common_illus_error_on_phone)
            .positiveBtnText(R.string.pre_login_web_view_error_close)
            .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY)
            .showCancel(false)
            .cancelable(false)
            .showOnBuild(true)
            .build()

        dialog.positiveClick()?.let {
            disposables?.add(
                it
                    .subscribe {
                        (context as? Activity)?.finishAffinity()
                    },
            )
        }

        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                (context as? Activity)?.finishAffinity()
            }
            true
        }
    }

    /**
     * The region list depends on FeatureFlags.QUIC_SUPPORT and is read before the guard below.
     * dynamicEndpointEntity!! throws if a null entity reaches a first call.
     */
    fun showQAEndpointDialog(dynamicEndpointEntity: DynamicEndpoint?) {
        val regions = if (FeatureFlags.QUIC_SUPPORT) {
            context.resources.getStringArray(R.array.qe_quic_regions)
        } else {
            context.resources.getStringArray(R.array.qe_regions)
        }

        // Returns early once any endpoint dialog has been created, since endpointDialog is never
        // reset.
        if (context == null || endpointDialog != null) return

        endpointDialog = DynamicEndpointDialog(
            context,
            regions,
            dynamicEndpointEntity!!,
            hasCRMOptionSelected = false,
            hasClientBuddyOptionSelected = true,
            hasCRMEnabled = false,
            clientBuddyConfig = ClientBuddyConfig(
                FeatureFlags.CLIENT_BUDDY_ACTIVE_DEFAULT,
                context.resources.getStringArray(R.array.client_buddy_email_domain).toList(),
            ),
            hasLanguageSelectionEnabled = false,
            onPositiveButtonClick = { dynamicEndpoint ->
                presenter?.dynamicEndpointSelected(dynamicEndpoint)
            },
        ).also { dialog ->
            dialog.show()
        }
    }

    /**
     * Server values override the defaults field by field. A blank or null image, header or text
     * falls back to the bundled illustration or to a branded string resource.
     */
    fun showUpdateDialog(updateConfig: UpdateConfig) {
        context ?: return
        val dialogBuilder = TallanoDialog2.Builder(context)
            .withCustomView()

        val binding = UpdateDialogLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        // When the remote image fails to load, the image view is hidden rather than left with a
        // placeholder.
        if (!updateConfig.image.isNullOrBlank()) {
            context.glideLoad(
                updateConfig.image,
                onReady = {
                    binding.viewForceUpdateImageView.setImageDrawable(it)
                    binding.viewForceUpdateImageView.isVisible = true
                },
                onLoadFailed = {
                    binding.viewForceUpdateImageView.isVisible = false
                },
            )
        } else {
            // The default illustration is shown without waiting for a load, because it comes from
            // resources.
            binding.viewForceUpdateImageView.run {
                visible()
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.common_illus_update,
                    ),
                )
            }
        }
        if (!updateConfig.header.isNullOrBlank()) {
            binding.viewForceUpdateTitle.text = updateConfig.header
        } else {
            binding.viewForceUpdateTitle.text = BrandingUtils.applyBranding(
                context,
                context.getString(R.string.force_update),
            )
        }
        if (!updateConfig.text.isNullOrBlank()) {
            binding.viewForceUpdateDescription.text = updateConfig.text
        } else {
            binding.viewForceUpdateDescription.text = BrandingUtils.applyBranding(
                context,
                context.getString(R.string.new_version_available_no_support_anymore),
            )
        }

        val dialog = dialogBuilder
            .view(binding.root)
            .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY)
            .positiveBtnText(R.string.update)
            .fullScreen(true)
            .showOnBuild(true)
            .showCancel(true).apply {
                // Only an explicit false adds the skip button. For example, force = null or true
                // builds a dialog with update and cancel only, so every exit except updating ends
                // the app.
                if (updateConfig.force == false) {
                    negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL).negativeBtnText(R.string.update_cancel)
                }
            }.build()
        dialog.positiveClick()?.let {
            disposables?.add(
                it
                    .subscribe {
                        presenter?.onUpdateClicked()
                    },
            )
        }
        // Set inside the negative handler before dismiss() so that the dismiss listener sees it
        // and does not finish the app.
        var updateSkipped = false
        dialog.negativeClick()?.let {
            disposables?.add(
                it
                    .subscribe {
                        updateSkipped = true
                        dialog.dismiss()
                        // The presenter records when the optional update was skipped.
                        presenter?.saveUpdateCancelStartTime()
                    },
            )
        }
        // Cancel finishes the app directly; the dismiss listener would do the same, because
        // updateSkipped stays false.
        dialog.cancelClick()?.let {
            disposables?.add(
                it
                    .subscribe {
                        dialog.dismiss()
                        AppUpdateUi.finishApp(context)
                    },
            )
        }
        // Every dismissal of the update dialog other than skipping an optional update ends the app,
        // including back or the system cancel.
        dialog.setOnDismissListener {
            if (!updateSkipped) {
                AppUpdateUi.finishApp(context)
            }
        }
    }

    fun showVersionName() {
        versionNameTv.visible()
    }

    /**
     * Disposing first stops any pending dialog click from reaching the presenter after teardown.
     * endpointDialog is left as it is.
     */
    override fun unBind() {
        disposables?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        // Cancels the tenant dialog and clears the reference so a later showChangeTenantDialog can
        // open a new one.
        tenantDialog?.cancel()
        tenantDialog = null
        // From here until the next bind, requireBinding and updateSplashView throw.
        binding = null
        installProgressDialog?.dismiss()
        installProgressDialog = null
    }

    /**
     * Maps each SplashState to the visibility and text of the message, the button and the button
     * description, plus the logo size. IdleState changes nothing.
     */
    fun updateSplashView(data: SplashState) {
        when (data) {
            SplashState.IdleState -> {}
            // Network errors show a fixed message and an enabled retry button with no description,
            // and shrink the logo.
            SplashState.ErrorState.GenericErrorState.NetworkErrorState -> {
                val splashBinding = requireBinding
                splashBinding.splashTryAgainMessage.run {
                    visible()
                    setText(R.string.network_connection_problem)
                }
                resetTryAgainButton(splashBinding)
                splashBinding.splashTryAgainButtonDescription.gone()
                updateLogoSize(true)
            }
            // No retry is offered: the message becomes invisible (it keeps its space) and the
            // button is gone.
            SplashState.ErrorState.GenericErrorState.NoRetryErrorState -> {
                updateLogoSize(false)
                requireBinding.run {
                    splashTryAgainMessage.invisible()
                    splashTryAgainButton.gone()
                }
            }
            is SplashState.ErrorState.RetryableErrorState.LoadingState -> {
                requireBinding.run {
                    splashTryAgainMessage.invisible()
                    splashTryAgainButton.run {
                        isEnabled = false
                        startAnimating()
                    }
                    splashTryAgainButtonDescription.gone()
                }
            }
            is SplashState.ErrorState.RetryableErrorState.MessageResErrorState -> {
                val splashBinding = requireBinding
                splashBinding.splashTryAgainMessage.run {
                    visible()
                    // A null descriptionTxtRes shows an empty message instead of leaving stale
                    // text.
                    text = data.descriptionTxtRes?.let { this@SplashView.getString(it) } ?: ""
                }
                resetTryAgainButton(splashBinding)
                updateLogoSize(true)
            }
            is SplashState.ErrorState.RetryableErrorState.TimerErrorState -> {
                val splashBinding = requireBinding
                splashBinding.splashTryAgainMessage.run {
                    visible()
                    text = BrandingUtils.applyBranding(
                        this@SplashView.context,
                        this@SplashView.getString(data.detail.failedMessageStringRes)
                    )
                }
                // A finished timer goes straight to the retry button. Otherwise the button is
                // disabled and shows the remaining seconds with a timer icon tinted colorPrimary,
                // and the description explains the wait.
                if (data.detail.isFinished()) {
                    showServerConnectionError(splashBinding)
                } else {
                    splashBinding.splashTryAgainButton.run {
                        visible()
                        text = data.detail.getFormattedRemainderTimeInSecond()
                        setIconResource(R.drawable.uikit_ic_timer_24)
                        setIconTint(
                            ColorStateList.valueOf(
                                context.getColorFromAttribute(R.attr.colorPrimary),
                            ),
                        )
                        setIconPadding(
                            context.getDimensionPixelSizeFromThemeAttribute(R.attr.spaceXSmall, 0),
                        )
                        // Stays disabled until updateTimerState receives FinishedTimerState or a
                        // state that calls resetTryAgainButton.
                        isEnabled = false
                    }
                    splashBinding.splashTryAgainButtonDescription.run {
                        visible()
                        text = data.detail.getButtonDescription(this@SplashView.context)
                    }
                }
                updateLogoSize(true)
            }
        }
    }

    /**
     * Handles countdown ticks: a running timer only rewrites the button text and keeps the icon
     * and disabled state set by TimerErrorState, and a finished timer restores the enabled retry
     * button.
     */
    fun updateTimerState(data: TimerState) {
        when (data) {
            is TimerState.RunningTimerState -> {
                requireBinding.splashTryAgainButton.text = data.timerText
            }
            is TimerState.FinishedTimerState -> {
                showServerConnectionError(requireBinding)
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Lives in the companion because it touches only the binding it is given. It clears the
         * timer icon and animation left by the loading and timer states, and getString resolves
         * through the button itself.
         */
        fun resetTryAgainButton(binding: SplashLayoutBinding) {
            binding.splashTryAgainButton.run {
                stopAnimating()
                visible()
                setIcon(null)
                isEnabled = true
                text = getString(R.string.try_again)
            }
        }
    }
}
