/*
 * A ConstraintLayout screen part for picking a ride's service type. It shows category tabs over a
 * ViewPager, promo and options buttons, an action button, loading shimmers and connection-error
 * states, plus a set of dialogs and bottom sheets. Every user action is passed on to the
 * CabServiceTypePresenter set through setPresenter; the presenter then calls back the public show,
 * hide and dismiss methods here to change what is on screen. Each dialog is kept in a field so a
 * later call can close, reuse or replace it. Views bound by ButterKnife can be used only after
 * onFinishInflate has run.
 */
package cab.tallano.passenger.units.footer.cab_service_type

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.galdeto.passenger.R
import app.ui.animation.getColor
import app.ui.animation.getString
import app.ui.animation.ViewExtensions.gone
import app.ui.animation.ViewExtensions.inflate
import app.ui.animation.ViewExtensions.visible
import app.ui.dialog.PhoneVerificationDialog
import shared.app.dialogs.AppDialog as StyledDialog
import shared.core.dialog.content.types.TextDialogContent
import app.ui.handlers.TallanoToast as StyledToast
import app.injection.ViewIds
import cab.snapp.passenger.footer.promo_dialog.PromoDialogView
import cab.snapp.passenger.footer.ride_for_friend_dialog.RideForFriendDialogListener
import app.footer.service.type.AcceptTermsClickListener
import app.footer.service.type.CabServiceTypePresenter
import app.footer.service.type.DialogCancelListener
import app.footer.service.type.DialogDismissListener
import app.footer.service.type.EnableButtonListener
import app.footer.service.type.InfoDialogClickListener
import app.footer.service.type.MessageBottomSheetFragment
import app.footer.service.type.PhoneVerificationClickListener
import app.footer.service.type.PromoDismissListener
import app.footer.service.type.PromoSaveClickListener
import app.footer.service.type.TooltipClickListener
import app.footer.service.type.TouchConsumeListener
import cab.snapp.passenger.units.phone_verification.PhoneVerificationController
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cab.tallano.arch.protocol.BaseView
import cab.tallano.passenger.units.footer.RideUpdateMessageView
import cab.snapp.passenger.units.footer.promo_dialog.PromoBottomSheetDialog
import cab.snapp.passenger.units.footer.ride_for_friend_dialog.RideForFriendBottomSheetDialog
import cab.tallano.snappuikit_old.TallanoCheckBox
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout

/**
 * view implementation class for cab service type module.
 */
class CabServiceTypeView : ConstraintLayout, BaseView<CabServiceTypePresenter>, RideForFriendDialogListener {

    @BindView(R.id.view_cab_service_type_promo_button)
    lateinit var promoButton: AppCompatTextView

    @BindView(R.id.view_cab_service_type_promo_check_iv)
    lateinit var promoButtonCheck: AppCompatTextView

    @BindView(R.id.view_cab_service_type_promo_button_container)
    lateinit var promoButtonContainer: View

    @BindView(R.id.view_cab_service_type_options_button)
    lateinit var optionsButton: AppCompatTextView

    @BindView(R.id.view_cab_service_type_options_button_counter)
    lateinit var optionsButtonCounter: AppCompatTextView

    @BindView(R.id.view_cab_service_type_options_button_container)
    lateinit var optionsButtonContainer: View

    @BindView(R.id.view_cab_service_type_categories_view_pager)
    lateinit var categoryViewPager: ViewPager

    @BindView(R.id.view_cab_service_type_action_button)
    lateinit var actionButton: AppCompatButton

    @BindView(R.id.view_cab_service_type_service_types_tooltips_layout)
    lateinit var rideMessageLayout: RideUpdateMessageView

    /**
     * Each dialog reference is kept so the matching dismiss or cancel method can reach the dialog
     * it last built, and so a later show call can reuse or replace it.
     */
    private var freeRideDialog: StyledDialog? = null
    private var confirmationDialog: StyledDialog? = null
    @JvmField var tallanoRoseConfirmationDialog: StyledDialog? = null
    private var infoDialog: StyledDialog? = null
    private var mobileNotVerifiedBottomSheet: BottomSheetDialog? = null
    @JvmField var intercityBottomSheet: BottomSheetDialog? = null
    @JvmField var activeDialog: Dialog? = null
    @JvmField var activeDialogContent: View? = null
    /**
     * Stays null until setPresenter runs; every forwarding call uses a safe call, so clicks and
     * callbacks that arrive before then are dropped.
     */
    @JvmField var presenter: CabServiceTypePresenter? = null
    private var phoneVerificationDialog: PhoneVerificationDialog? = null
    /**
     * promoDialog is cleared on dismiss. promoContract keeps pointing at the last promo dialog
     * shown, and the promo loading and submit-button methods go through it.
     */
    @JvmField var promoDialog: PromoBottomSheetDialog? = null
    @JvmField var promoContract: PromoDialogView? = null
    var rideForFriendBottomSheetDialog: RideForFriendBottomSheetDialog? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)
        // The tooltip layout gets its action label, and then a TooltipClickListener holding this
        // view.
        findViewById<RideUpdateMessageView>(ViewIds.view_cab_service_type_service_types_tooltips_layout)
            .setActionButtonText(R.string.see_details)
        findViewById<RideUpdateMessageView>(ViewIds.view_cab_service_type_service_types_tooltips_layout)
            .setActionButtonClickListener(
                TooltipClickListener(
                    this
                )
            )
        // Installs the shared TouchConsumeListener instance as the touch listener of the
        // categories background.
        findViewById<View>(ViewIds.view_cab_service_type_categories_background).setOnTouchListener(
            TouchConsumeListener.instance
        )
    }

    override fun setPresenter(cabServiceTypePresenter: CabServiceTypePresenter) {
        this.presenter = cabServiceTypePresenter
    }

    fun showTallanoConfirmationDialog(iconFont: Int, titleRes: Int, message: String?, positiveButtonRes: Int, negativeButtonRes: Int, positiveClickListener: OnClickListener?, negativeClickListener: OnClickListener?) {
        // showOnBuild(true) builds and shows the dialog in one step. The reference is kept only so
        // cancelTallanoConfirmationDialog can close it, and each call replaces it.
        confirmationDialog = StyledDialog.DialogBuilder(context).setTheme(1).setIconFont(iconFont).setDialogTitle(titleRes).setDialogViewType(TextDialogContent.DialogContentBuilder().setMessage(message).build()).setPositiveButton(positiveButtonRes, positiveClickListener).setNegativeButton(negativeButtonRes, negativeClickListener).showOnBuild(true).build()
    }

    /**
     * Unlike showTallanoConfirmationDialog, the message is a string resource and the negative
     * button always gets a DialogDismissListener, so callers supply only the positive listener.
     * Nothing is built when context is null.
     */
    fun showTallanoRoseConfirmationDialog(iconFont: Int, titleRes: Int, messageRes: Int, positiveButtonRes: Int, negativeButtonRes: Int, positiveClickListener: OnClickListener?) {
        if (context != null) {
            tallanoRoseConfirmationDialog = StyledDialog.DialogBuilder(context).setTheme(1).setIconFont(iconFont).setDialogTitle(titleRes).setDialogViewType(TextDialogContent.DialogContentBuilder().setMessage(getString(messageRes)).build()).setPositiveButton(positiveButtonRes, positiveClickListener).setNegativeButton(negativeButtonRes, DialogDismissListener(this)).showOnBuild(true).build()
        }
    }

    /**
     * Does nothing when no confirmation dialog has been built. The reference is not cleared, so
     * calling this again reaches the same dialog.
     */
    fun cancelTallanoConfirmationDialog() {
        if (confirmationDialog != null) {
            confirmationDialog!!.dismiss()
            confirmationDialog!!.cancel()
        }
    }

    fun cancelTallanoRoseConfirmationDialog() {
        if (tallanoRoseConfirmationDialog != null) {
            tallanoRoseConfirmationDialog!!.dismiss()
            tallanoRoseConfirmationDialog!!.cancel()
        }
    }

    /**
     * Any earlier info dialog is cancelled first, so at most one built here is on screen. This
     * builder does not use showOnBuild, so show() is called on its own below. The dialog can be
     * cancelled by the user, and its OK button goes to InfoDialogClickListener.
     */
    fun showInfoDialog(title: String?, message: String?) {
        dismissInfoDialogIfAble()
        infoDialog = StyledDialog.DialogBuilder(context).setTheme(0).isErrorInformation(true).setIconFont(R.string.ic_font_server_error).setDialogViewType(TextDialogContent.DialogContentBuilder().setMessage(message).build()).setDialogTitle(title).setCancelable(true).setPositiveButton(R.string.ok, InfoDialogClickListener(this)).build()
        if (infoDialog != null) {
            infoDialog!!.show()
        }
    }

    /**
     * A new dialog is built only when none exists or the last one is no longer showing, so
     * repeated calls while it is visible do nothing. alignment is passed to setDirection for the
     * message text.
     */
    fun showFreeRideDialog(title: String?, message: String?, positiveClickListener: OnClickListener?, alignment: Int) {
        if (freeRideDialog == null || !freeRideDialog!!.isShowing) {
            freeRideDialog = StyledDialog.DialogBuilder(context).setTheme(0).setIconFont(R.string.ic_font_free_ride).setDialogTitle(title).setDialogViewType(TextDialogContent.DialogContentBuilder().setMessage(message).setDirection(alignment).build()).setPositiveButton(R.string.ok, positiveClickListener).showOnBuild(true).build()
        }
    }

    fun dismissFreeRideDialog() {
        if (freeRideDialog != null) {
            freeRideDialog!!.dismiss()
            freeRideDialog!!.cancel()
        }
    }

    /**
     * Only cancels; the field keeps the old dialog until showInfoDialog replaces it.
     */
    fun dismissInfoDialogIfAble() {
        if (infoDialog != null) {
            infoDialog!!.cancel()
        }
    }

    /**
     * Bound by ButterKnife in onFinishInflate; this takes the no-argument presenter path. The
     * ride-for-friend confirm goes through onConfirmClicked instead.
     */
    @OnClick(R.id.view_cab_service_type_action_button)
    fun onActionClicked() {
        presenter?.onActionClicked()
    }

    /** The action button's text: a ride for the passenger or for a friend. */
    fun setActionText(textRes: Int) {
        actionButton.setText(textRes)
    }

    /** The promo button shows its check while a voucher is on the ride. */
    fun setPromoApplied(applied: Boolean) {
        if (applied) visible(promoButtonCheck) else gone(promoButtonCheck)
    }

    /**
     * gone removes the button from layout, so constraints that depend on it can move other views.
     */
    fun hideActionLayout() {
        gone(findViewById<AppCompatButton>(ViewIds.view_cab_service_type_action_button))
    }

    fun showActionLayout() {
        visible(findViewById<AppCompatButton>(ViewIds.view_cab_service_type_action_button))
    }

    /**
     * In ConstraintLayout, the visibility set on a Group is applied to every view the group
     * references.
     */
    fun hideOptionsLayout() {
        val optionsServiceTypesGroup = findViewById<Group>(ViewIds.ride_options_group)
        gone(optionsServiceTypesGroup)
    }

    /**
     * The friend bottom sheet as a plain Dialog; null when none is open.
     */
    val rideForFriendInfoDialog: Dialog?
        get() = rideForFriendBottomSheetDialog

    /**
     * null when no friend dialog is open; otherwise that dialog's form view.
     */
    val rideForFriendInfoDialogFormView: View?
        get() = if (rideForFriendBottomSheetDialog == null) null else rideForFriendBottomSheetDialog!!.formView

    fun showOptionsLayout() {
        val optionsServiceTypesGroup = findViewById<Group>(ViewIds.ride_options_group)
        visible(optionsServiceTypesGroup)
    }

    /**
     * When smooth is true the pager animates to the page; otherwise it jumps there.
     */
    fun scrollToCategory(position: Int, smooth: Boolean) {
        findViewById<ViewPager>(ViewIds.view_cab_service_type_categories_view_pager).setCurrentItem(
            position,
            smooth
        )
    }

    /**
     * With an offscreen limit of 1, the pager keeps one page on each side of the current one
     * alive. The TabLayout takes its tabs from the pager's adapter.
     */
    fun setupTabLayoutWithViewPager() {
        val viewPager = findViewById<ViewPager>(ViewIds.view_cab_service_type_categories_view_pager)
        viewPager.offscreenPageLimit = 1
        val tabLayout = findViewById<TabLayout>(ViewIds.view_cab_service_type_categories_tab_layout)
        tabLayout.setupWithViewPager(viewPager)
    }

    @OnClick(R.id.view_cab_service_type_promo_button)
    fun onPromoClicked() {
        presenter?.onPromoClicked()
    }

    @OnClick(R.id.view_cab_service_type_options_button)
    fun onOptionsClicked() {
        presenter?.onOptionsClicked()
    }

    /**
     * Like the other click handlers, this only forwards to the presenter; the layout change that
     * follows comes back through the show and hide methods.
     */
    @OnClick(R.id.view_cab_service_type_tabs_expand_button)
    fun onExpandClicked() {
        presenter?.onExpandClicked()
    }

    /**
     * Shows the two placeholder service-type rows along with the tab and options placeholders,
     * then starts the shimmer animation. hideShimmer undoes exactly these steps.
     */
    fun showShimmer() {
        val categoryTabLayoutShimmer =
            findViewById<View>(ViewIds.view_cab_service_type_tabs_shimmer_item)
        val optionsButtonShimmer =
            findViewById<View>(ViewIds.view_cab_service_type_options_shimmer_item)
        val serviceTypeShimmer1 = findViewById<View>(ViewIds.item_service_type_shimmer1)
        val serviceTypeShimmer2 = findViewById<View>(ViewIds.item_service_type_shimmer2)
        visible(categoryTabLayoutShimmer)
        visible(optionsButtonShimmer)
        visible(serviceTypeShimmer1)
        visible(serviceTypeShimmer2)
        findViewById<ShimmerFrameLayout>(ViewIds.view_cab_service_type_shimmer_frame_layout).showShimmer(
            true
        )
    }

    fun hideShimmer() {
        val categoryTabLayoutShimmer =
            findViewById<View>(ViewIds.view_cab_service_type_tabs_shimmer_item)
        val optionsButtonShimmer =
            findViewById<View>(ViewIds.view_cab_service_type_options_shimmer_item)
        val serviceTypeShimmer1 = findViewById<View>(ViewIds.item_service_type_shimmer1)
        val serviceTypeShimmer2 = findViewById<View>(ViewIds.item_service_type_shimmer2)
        gone(categoryTabLayoutShimmer)
        gone(optionsButtonShimmer)
        gone(serviceTypeShimmer1)
        gone(serviceTypeShimmer2)
        findViewById<ShimmerFrameLayout>(ViewIds.view_cab_service_type_shimmer_frame_layout).hideShimmer()
    }

    /**
     * Stops the shimmer first so placeholders do not stay over the error. Then it hides the tabs,
     * the pager and the expand view, and shows the error group. hideConnectionErrorLayout brings
     * back the same three views but does not restart the shimmer.
     */
    fun showConnectionErrorLayout() {
        hideShimmer()
        val tabLayout = findViewById<TabLayout>(ViewIds.view_cab_service_type_categories_tab_layout)
        gone(tabLayout)
        val viewPager =
            findViewById<ViewPager>(ViewIds.view_cab_service_type_categories_view_pager)
        gone(viewPager)
        val optionsExpandView = findViewById<View>(ViewIds.view_cab_service_type_expand_view)
        gone(optionsExpandView)
        val connectionErrorGroup = findViewById<Group>(ViewIds.connection_error_group)
        visible(connectionErrorGroup)
    }

    fun hideConnectionErrorLayout() {
        val tabLayout = findViewById<TabLayout>(ViewIds.view_cab_service_type_categories_tab_layout)
        visible(tabLayout)
        val viewPager =
            findViewById<ViewPager>(ViewIds.view_cab_service_type_categories_view_pager)
        visible(viewPager)
        val optionsExpandView = findViewById<View>(ViewIds.view_cab_service_type_expand_view)
        visible(optionsExpandView)
        val connectionErrorGroup = findViewById<Group>(ViewIds.connection_error_group)
        gone(connectionErrorGroup)
    }

    @OnClick(R.id.view_cab_service_type_retry_tv)
    fun onRetryCategoriesClicked() {
        presenter?.onRetryClicked()
    }

    /**
     * Unlike showConnectionErrorLayout, the tabs and options group stay visible and only the pager
     * is hidden. The error group then appears in its place.
     */
    fun showCategoryServicesConnectionErrorLayout() {
        val uberEmbeddingLayout =
            findViewById<ViewPager>(ViewIds.view_cab_service_type_categories_view_pager)
        gone(uberEmbeddingLayout)
        val optionsServiceTypesGroup = findViewById<Group>(ViewIds.ride_options_group)
        visible(optionsServiceTypesGroup)
        val tabLayout = findViewById<TabLayout>(ViewIds.view_cab_service_type_categories_tab_layout)
        visible(tabLayout)
        val connectionErrorGroup = findViewById<Group>(ViewIds.connection_error_group)
        visible(connectionErrorGroup)
    }

    fun hideCategoryServicesConnectionErrorLayout() {
        val uberEmbeddingLayout =
            findViewById<ViewPager>(ViewIds.view_cab_service_type_categories_view_pager)
        visible(uberEmbeddingLayout)
        val optionsServiceTypesGroup = findViewById<Group>(ViewIds.ride_options_group)
        visible(optionsServiceTypesGroup)
        val tabLayout = findViewById<TabLayout>(ViewIds.view_cab_service_type_categories_tab_layout)
        visible(tabLayout)
        val connectionErrorGroup = findViewById<Group>(ViewIds.connection_error_group)
        gone(connectionErrorGroup)
    }

    /**
     * The bottom sheet is built and inflated only on the first call and reused after that. Each
     * call looks its child views up again and re-attaches their listeners. If a view id is
     * missing, findViewById gives null and that step is skipped.
     */
    fun showIntercityPopUp() {
        if (intercityBottomSheet == null && context != null) {
            intercityBottomSheet = BottomSheetDialog(context, R.style.RoundedBottomSheet)
            if (intercityBottomSheet != null) {
                intercityBottomSheet!!.setContentView(R.layout.view_intercity_terms_conditions_pop_up)
            }
        }
        var intercityCheckBox: TallanoCheckBox? = null
        var intercityAcceptButton: AppCompatButton? = null
        var intercityTermsAndConditionsTextView: TextView? = null
        if (intercityBottomSheet != null) {
            intercityCheckBox =
                intercityBottomSheet!!.findViewById(R.id.view_intercity_terms_conditions_check_box)
        }
        if (intercityBottomSheet != null) {
            intercityAcceptButton =
                intercityBottomSheet!!.findViewById(R.id.view_intercity_terms_conditions_button)
        }
        if (intercityBottomSheet != null) {
            intercityTermsAndConditionsTextView =
                intercityBottomSheet!!.findViewById<AppCompatTextView>(R.id.view_intercity_terms_conditions_tv)
        }
        // When the description string holds the terms phrase, the text gets a clickable bold span.
        // LinkMovementMethod is needed for a ClickableSpan to get clicks. Otherwise the plain
        // description is shown with no link.
        if (intercityTermsAndConditionsTextView != null) {
            if (createTermsAndConditionsSpannable() != null) {
                intercityTermsAndConditionsTextView.movementMethod =
                    LinkMovementMethod.getInstance()
                intercityTermsAndConditionsTextView.text = createTermsAndConditionsSpannable()
            } else {
                intercityTermsAndConditionsTextView.text =
                    resources.getString(R.string.read_and_accept_terms_and_conditions)
            }
        }
        // The checkbox's checked state drives EnableButtonListener on the accept button; the
        // button reference may be null here.
        if (intercityCheckBox != null) {
            intercityCheckBox.setOnCheckedChangeListener(EnableButtonListener(intercityAcceptButton))
        }
        // AcceptTermsClickListener gets the checkbox and this view, so it can read whether the
        // terms were accepted when the button is tapped.
        if (intercityAcceptButton != null) {
            val finalIntercityCheckBox = intercityCheckBox
            intercityAcceptButton.setOnClickListener(
                AcceptTermsClickListener(
                    finalIntercityCheckBox,
                    this
                )
            )
        }
        if (intercityBottomSheet != null) {
            intercityBottomSheet!!.show()
        }
    }

    /**
     * Any open friend dialog is dismissed and dropped first, so only one is kept. The show
     * listener is attached before show() so it fires for this showing. The field is set only after
     * the dialog is on screen.
     */
    fun showFriendInformationDialog(initialFriendName: String?, initialFriendCellphone: String?, avatar: String?, listener: DialogInterface.OnShowListener?) {
        if (rideForFriendBottomSheetDialog != null) {
            hideFriendInformationDialog()
        }
        val dialog = RideForFriendBottomSheetDialog.getInstance(context, this, initialFriendName, initialFriendCellphone, avatar)
        dialog.setOnShowListener(listener)
        dialog.show()
        rideForFriendBottomSheetDialog = dialog
    }

    /**
     * Safe to call with no dialog open; the field is always cleared, so rideForFriendInfoDialog
     * then returns null.
     */
    fun hideFriendInformationDialog() {
        if (rideForFriendBottomSheetDialog != null) {
            rideForFriendBottomSheetDialog!!.dismiss()
        }
        rideForFriendBottomSheetDialog = null
    }

    /**
     * Returns null when the terms phrase is not inside the description. Otherwise both spans cover
     * the phrase's range. For example, for "Read and accept terms and conditions" with the phrase
     * "terms and conditions", indexOf gives 16 and end is 16 + 20 = 36. Only the first match is
     * styled.
     */
    private fun createTermsAndConditionsSpannable(): SpannableString? {
        var spannable: SpannableString? = null
        val description = resources.getString(R.string.read_and_accept_terms_and_conditions)
        val termsAndConditions = resources.getString(R.string.terms_and_conditions)
        if (description.contains(termsAndConditions)) {
            spannable = SpannableString(description)
            val start = description.indexOf(termsAndConditions)
            val end = start + termsAndConditions.length
            val boldSpan = StyleSpan(Typeface.BOLD)
            // A tap on the phrase reaches the presenter only when one is set; otherwise the tap is
            // ignored.
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (presenter != null) {
                        presenter!!.onTermsAndConditionsLinkClicked()
                    }
                }

                // The default link style is underlined and uses the link color; this removes the
                // underline and paints the phrase in colorAccentDeep.
                override fun updateDrawState(tp: TextPaint) {
                    super.updateDrawState(tp)
                    tp.isUnderlineText = false
                    tp.color = resources.getColor(R.color.colorAccentDeep)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Dismisses but keeps the sheet, so openBottomSheet shows the same one again.
     */
    fun closeBottomSheet() {
        if (mobileNotVerifiedBottomSheet != null) {
            mobileNotVerifiedBottomSheet!!.dismiss()
        }
    }

    /**
     * The layout is inflated and the sheet built once; later calls only show it again. The
     * enter-number button's listener is set only at that first build, with this view as its
     * target.
     */
    fun openBottomSheet() {
        if (mobileNotVerifiedBottomSheet == null && context != null) {
            val layout = inflate(context, R.layout.view_ride_req_footer_mobile_not_verified, null, false)
            mobileNotVerifiedBottomSheet = BottomSheetDialog(context, R.style.RoundedBottomSheet)
            if (mobileNotVerifiedBottomSheet != null) {
                mobileNotVerifiedBottomSheet!!.setContentView(layout)
            }
            val enterNumbBtn = layout.findViewById<AppCompatButton>(R.id.view_ride_request_enter_mobile_number_btn)
            enterNumbBtn.setOnClickListener(PhoneVerificationClickListener(this))
        }
        if (mobileNotVerifiedBottomSheet != null) {
            mobileNotVerifiedBottomSheet!!.show()
        }
    }

    /**
     * Forces left-to-right tab order on the category tabs whatever the locale's layout direction
     * is.
     */
    fun changeCategoryTabLayoutDirectionToLTR() {
        val tabLayout = findViewById<TabLayout>(ViewIds.view_cab_service_type_categories_tab_layout)
        tabLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    /**
     * Any earlier phone verification dialog is cancelled before a new one is built and shown. The
     * new one is returned so the caller can keep it.
     */
    fun showPhoneVerificationUnitAsDialog(controller: PhoneVerificationController?, fragmentManager: FragmentManager?): PhoneVerificationDialog? {
        dismissPhoneVerificationUnitDialog()
        phoneVerificationDialog = PhoneVerificationDialog.PhoneVerificationDialogBuilder().setController(controller).setFragmentManager(fragmentManager).showOnBuild(true).build()
        return phoneVerificationDialog
    }

    fun dismissPhoneVerificationUnitDialog() {
        if (phoneVerificationDialog != null) {
            phoneVerificationDialog!!.cancel()
        }
    }

    /**
     * The changed params are assigned back because setting layoutParams is what makes the view
     * request a new layout; changing the height field alone does not.
     */
    fun setCategoriesBackgroundHeight(height: Int) {
        val lp = findViewById<View>(ViewIds.view_cab_service_type_categories_background).layoutParams
        lp.height = height
        findViewById<View>(ViewIds.view_cab_service_type_categories_background).layoutParams = lp
    }

    fun setCategoryViewPagerAdapter(adapter: PagerAdapter) {
        findViewById<ViewPager>(ViewIds.view_cab_service_type_categories_view_pager).adapter = adapter
    }

    /**
     * Only works when this view's parent is a FrameLayout; with any other parent the cast throws
     * ClassCastException. The params are assigned back so the new margin is laid out.
     */
    fun setTopMargin(topMargin: Int) {
        val params = layoutParams as FrameLayout.LayoutParams
        params.topMargin = topMargin
        layoutParams = params
    }

    /**
     * Shows the expand view, tabs, pager and options group again. It does not bring back the
     * options counter or promo check that hideTabAndViewPagerLayout also hides.
     */
    fun showTabAndViewPagerLayout() {
        val optionsExpandView = findViewById<View>(ViewIds.view_cab_service_type_expand_view)
        visible(optionsExpandView)
        val tabLayout = findViewById<TabLayout>(ViewIds.view_cab_service_type_categories_tab_layout)
        visible(tabLayout)
        val viewPager =
            findViewById<ViewPager>(ViewIds.view_cab_service_type_categories_view_pager)
        visible(viewPager)
        val optionsServiceTypesGroup = findViewById<Group>(ViewIds.ride_options_group)
        visible(optionsServiceTypesGroup)
    }

    /**
     * Besides hiding the category area, this hides the options counter and promo check and makes
     * both button containers transparent, so those containers stay transparent after
     * showTabAndViewPagerLayout.
     */
    fun hideTabAndViewPagerLayout() {
        val optionsExpandView = findViewById<View>(ViewIds.view_cab_service_type_expand_view)
        gone(optionsExpandView)
        val tabLayout = findViewById<TabLayout>(ViewIds.view_cab_service_type_categories_tab_layout)
        gone(tabLayout)
        val viewPager =
            findViewById<ViewPager>(ViewIds.view_cab_service_type_categories_view_pager)
        gone(viewPager)
        val optionsServiceTypesGroup = findViewById<Group>(ViewIds.ride_options_group)
        gone(optionsServiceTypesGroup)
        val optionsButtonCounter =
            findViewById<AppCompatTextView>(ViewIds.view_cab_service_type_options_button_counter)
        gone(optionsButtonCounter)
        val promoButtonCheck =
            findViewById<AppCompatTextView>(ViewIds.view_cab_service_type_promo_check_iv)
        gone(promoButtonCheck)
        val optionsContainer =
            findViewById<View>(ViewIds.view_cab_service_type_options_button_container)
        // When the color helper gives null, the Resources lookup supplies the same transparent
        // color.
        optionsContainer.setBackgroundColor(
            getColor(
                this,
                android.R.color.transparent
            ) ?: context.resources.getColor(android.R.color.transparent)
        )
        val promoContainer =
            findViewById<View>(ViewIds.view_cab_service_type_promo_button_container)
        promoContainer.setBackgroundColor(
            getColor(
                this,
                android.R.color.transparent
            ) ?: context.resources.getColor(android.R.color.transparent)
        )
    }

    /**
     * Toast text is always cherry here. The Resources lookup is used when the color helper gives
     * null.
     */
    fun showToast(message: String) {
        if (context != null) {
            StyledToast.makeText(context, message).textColor(getColor(this, R.color.cherry) ?: context.resources.getColor(R.color.cherry)).show()
        }
    }

    /**
     * Resolves the string and goes through the String overload, so the text is also cherry.
     */
    fun showToast(messageRes: Int) {
        if (context != null) {
            showToast(getString(messageRes))
        }
    }

    /**
     * Like the String overload, but the caller picks the text color resource.
     */
    fun showToast(messageRes: Int, textColorRes: Int) {
        if (context != null) {
            StyledToast.makeText(context, getString(messageRes)).textColor(getColor(this, textColorRes) ?: context.resources.getColor(textColorRes)).show()
        }
    }

    fun setMapBoxCopyRightVisibility(isVisible: Boolean) {
        if (isVisible) {
            visible(findViewById<AppCompatTextView>(ViewIds.view_cab_service_type_mapbox_copyright_tv))
        } else {
            gone(findViewById<AppCompatTextView>(ViewIds.view_cab_service_type_mapbox_copyright_tv))
        }
    }

    /**
     * Any earlier promo dialog is dismissed first. currentCode is handed to the new dialog
     * together with a PromoSaveClickListener that holds this view. The presenter is told only
     * after show() has been called.
     */
    fun showPromoDialog(currentCode: String?) {
        if (promoDialog != null) {
            dismissPromoDialog()
        }
        promoDialog = PromoBottomSheetDialog.getInstance(context, PromoSaveClickListener(this), currentCode)
        // Dismiss and cancel each get their own listener bound to this view.
        promoDialog?.setOnDismissListener(PromoDismissListener(this))
        promoDialog?.setOnCancelListener(DialogCancelListener(this))
        // The same dialog object serves as the PromoDialogView contract for the loading and
        // submit-button methods below.
        promoContract = promoDialog
        promoDialog?.show()
        presenter?.onPromoScreenShowed()
    }

    /**
     * false when no promo dialog exists.
     */
    fun isPromoDialogVisible(): Boolean {
        return promoDialog?.isShowing ?: false
    }

    /**
     * The field is cleared even when it was already null.
     */
    fun dismissPromoDialog() {
        if (promoDialog != null) {
            promoDialog!!.dismiss()
        }
        promoDialog = null
    }

    /**
     * Goes to the last promo dialog shown and does nothing if none has been shown yet.
     */
    fun showPromoLoading() {
        if (promoContract != null) {
            promoContract!!.showLoading()
        }
    }

    fun showPromoSaveButton() {
        if (promoContract != null) {
            promoContract!!.enableSubmitButton()
        }
    }

    /**
     * Callback from the friend dialog; the entered name and number go to the presenter's
     * two-argument onActionClicked, not the plain button path.
     */
    override fun onConfirmClicked(name: String, cellphone: String) {
        presenter?.onActionClicked(name, cellphone)
    }

    /**
     * The presenter is told before the view's own detach work runs in super.
     */
    override fun onDetachedFromWindow() {
        presenter?.onViewDetached()
        super.onDetachedFromWindow()
    }

    /**
     * The name and number read from the closing friend dialog may be null; they are passed on as
     * they are.
     */
    override fun onDialogClosed(extractedName: String?, extractedCellphone: String?) {
        presenter?.onRideForFriendClosed(extractedName, extractedCellphone)
    }

    override fun onPhoneBookClicked() {
        presenter?.onPhoneBookClicked()
    }

    /**
     * The mirror of showPromoSaveButton; it disables the promo dialog's submit button through
     * promoContract.
     */
    fun hidePromoSaveButton() {
        if (promoContract != null) {
            promoContract!!.disableSubmitButton()
        }
    }

    fun hidePromoLoading() {
        if (promoContract != null) {
            promoContract!!.hideLoading()
        }
    }

    /**
     * A new fragment is made on every call. It is shown only when the presenter and its
     * fragmentManager are both non-null; otherwise the call does nothing. The icon arguments
     * default to null.
     */
    fun showTooltipDetailDialog(title: String?, message: String, iconRes: Int? = null, iconContentDescription: String? = null) {
        val messageBottomSheetFragment = MessageBottomSheetFragment.newInstance(title, message, iconRes, iconContentDescription)
        if (!messageBottomSheetFragment.isAdded) {
            presenter?.fragmentManager?.let { fm ->
                messageBottomSheetFragment.show(
                    fm,
                    "TallanoServiceTypeMessageBottomSheetFragment"
                )
            }
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
