/*
 * Drives the support help screen: it switches between a shimmer placeholder and a list of
 * categories and FAQs, and turns user taps into observables for the presenter. Row taps reach the
 * presenter through PublishSubjects that are handed to the list adapters, while the presenter only
 * gets read-only views of them. bind must come before any loading or list call, because those
 * reach the views through a non-null binding. initHelpPage must run before the list shows
 * anything. unBind closes all three dialogs, drops the binding and stops listening to the
 * subcategory dialog's cancel button.
 */
package cab.snapp.support.impl.units.support_help

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import branding.applyBranding
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2
import cab.snapp.snappuikit.shimmer.ShimmerConstraintLayout
import com.bumptech.glide.Glide
import databinding.CallCenterBinding
import databinding.SubcategoriesDialogBinding
import databinding.SupportHelpBinding
import errordialog.ErrorDialogFactory
import com.bumptech.glide.request.transition.Transition
import resources.R
import io.reactivex.Observable
import cab.snapp.support.impl.data.api.Category
import cab.snapp.support.impl.data.api.FaqItem
import theme.getColorFromAttribute
import extensions.gone
import extensions.visible
import io.reactivex.subjects.PublishSubject

class SupportHelpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<SupportHelpPresenter, SupportHelpBinding> {
    private var presenter: SupportHelpPresenter? = null
    private var binding: SupportHelpBinding? = null

    private lateinit var adapter: SupportHelpAdapter
    /**
     * Each subject is exposed only through hide(), so subscribers can listen but cannot emit.
     * searchSubject, faqSubject, categorySubject and callSubject feed SupportHelpAdapter;
     * subcategorySubject feeds the subcategory dialog's adapter.
     */
    private val searchSubject: PublishSubject<Unit> = PublishSubject.create()
    private val faqSubject: PublishSubject<FaqItem> = PublishSubject.create()
    private val subcategorySubject: PublishSubject<FaqItem> = PublishSubject.create()
    private val categorySubject: PublishSubject<Category> = PublishSubject.create()
    private val callSubject: PublishSubject<Unit> = PublishSubject.create()

    private var dialog: TallanoDialog2? = null
    /**
     * This holds the cancel-click subscription of the latest subcategory dialog. It is overwritten
     * on each openSubcategoryDialog and disposed in unBind.
     */
    private var cancelSubscription: io.reactivex.disposables.Disposable? = null

    /**
     * These getters use binding!!, so they throw NullPointerException before bind or after unBind.
     */
    private val loading: ShimmerConstraintLayout get() = binding!!.supportHelpShimmer.parentView
    private val recyclerView: RecyclerView get() = binding!!.supportHelpRecyclerview

    private val tallanoCallCenterSubject: PublishSubject<Unit> = PublishSubject.create()
    private val tallanoBoxCallCenterSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * The dialog is built on first use and then reused, and it always shows the same
     * callCenterBinding view. Reading callCenterBinding here inflates that view if it does not
     * exist yet.
     */
    private val callCenterDialog: TallanoDialog2 by lazy {
        TallanoDialog2.Builder(context)
            .showCancel(false)
            .title(R.string.support_call_center_dialog_title)
            .withCustomView()
            .view(callCenterBinding.root)
            .cancelable(true)
            .build()
    }
    private val callCenterBinding: CallCenterBinding by lazy {
        CallCenterBinding.inflate(LayoutInflater.from(context))
    }
    private val errorDialog: TallanoDialog2 by lazy { ErrorDialogFactory(context).create() }

    override fun setPresenter(presenter: SupportHelpPresenter) {
        this.presenter = presenter
    }

    fun hideLoading() {
        gone(loading)
        visible(recyclerView)
    }

    fun showLoading() {
        gone(recyclerView)
        visible(loading)
    }

    fun showError() {
        // Cancelling the error dialog tears down the whole view through unBind, not just the
        // dialog.
        errorDialog.setOnCancelListener { unBind() }
        errorDialog.show()
    }

    fun errorDialogPositiveClick(): Observable<Unit>? {
        // This returns null when the dialog gives no positive-click stream. The dismiss runs as
        // each click passes through, so it only happens while something is subscribed.
        return errorDialog.positiveClick()?.doOnNext { errorDialog.dismiss() }
    }

    fun errorDialogNegativeClick(): Observable<Unit>? {
        return errorDialog.negativeClick()
    }

    fun closeDialog() {
        dialog?.dismiss()
    }

    /**
     * Touching the lazy callCenterDialog and errorDialog here creates them if they were never
     * shown, just so they can be dismissed.
     */
    override fun unBind() {
        dialog?.isShowing
        dialog?.dismiss()
        callCenterDialog.isShowing
        callCenterDialog.dismiss()
        errorDialog.isShowing
        errorDialog.dismiss()
        binding = null
        cancelSubscription?.dispose()
    }

    override fun bind(binding: SupportHelpBinding) {
        this.binding = binding
    }

    fun initHelpPage(
        categories: Map<Int, Category>,
        faqs: List<FaqItem>?,
        isSupportSearchBoxAvailable: Boolean,
        isFAQAvailable: Boolean,
        isCCAvailable: Boolean
    ) {
        // A new adapter is built on each call and replaces the previous one. The flags decide
        // which sections it renders.
        adapter = SupportHelpAdapter(
            categories,
            faqs,
            searchSubject,
            faqSubject,
            categorySubject,
            callSubject,
            isSupportSearchBoxAvailable,
            isFAQAvailable,
            isCCAvailable
        )
        // This reads binding!!.root, so bind must have been called first.
        recyclerView.layoutManager = LinearLayoutManager(binding!!.root.context)
        recyclerView.adapter = adapter
    }

    fun onSearchClicked(): Observable<Unit> {
        return searchSubject.hide()
    }

    fun onFAQClicked(): Observable<FaqItem> {
        return faqSubject.hide()
    }

    fun onSubcategoryClicked(): Observable<FaqItem> {
        return subcategorySubject.hide()
    }

    fun onCategoryClicked(): Observable<Category> {
        return categorySubject.hide()
    }

    fun onCallClicked(): Observable<Unit> {
        return callSubject.hide()
    }

    fun onTallanoCallCenterClicked(): Observable<Unit> {
        return tallanoCallCenterSubject.hide()
    }

    fun onTallanoBoxCallCenterClicked(): Observable<Unit> {
        return tallanoBoxCallCenterSubject.hide()
    }

    /**
     * A new dialog and a new list view are built on every call, and the dialog field now points at
     * the latest one.
     */
    fun openSubcategoryDialog(subcategories: List<FaqItem>?, title: String?, iconUrl: String? = null) {
        val subcategoriesBinding = SubcategoriesDialogBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        // The title starts with the bundled support-agent icon, which stays in place when iconUrl
        // is null or the image never loads.
        dialog = TallanoDialog2.Builder(context)
            .title(title)
            .titleIcon(R.drawable.uikit_ic_support_agent_24)
            .titleIconTintColor(context.getColorFromAttribute(R.attr.colorOnSurfaceMedium))
            .showCancel(true)
            .withCustomView()
            .view(subcategoriesBinding.root)
            .cancelable(true)
            .build()

        iconUrl?.let {
            // Glide loads the image asynchronously, and the callback writes to whatever dialog the
            // field holds at that moment. The tint is applied again so the downloaded drawable
            // gets the same colour as the bundled icon.
            Glide.with(binding!!.root.context)
                .asDrawable()
                .load(iconUrl)
                .into(object : com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        dialog?.setTitleIcon(resource)
                        dialog?.setTitleIconTintColor(context.getColorFromAttribute(R.attr.colorOnSurfaceMedium))
                    }

                    // This is left empty because the drawable is only handed to the dialog and
                    // nothing here keeps it.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        // The adapter must be attached before the cast below, which takes it back from the
        // RecyclerView to pass in the subcategories.
        subcategoriesBinding.subcategoriesRecyclerview.adapter =
            SupportSubcategoriesAdapter(subcategorySubject)
        subcategoriesBinding.subcategoriesRecyclerview.layoutManager = LinearLayoutManager(context)
        (subcategoriesBinding.subcategoriesRecyclerview.adapter as SupportSubcategoriesAdapter).updateSubcategories(subcategories)

        // The cancel button reports to the presenter instead of closing the dialog directly.
        cancelSubscription = dialog?.cancelClick()?.subscribe { presenter?.onCancelClicked() }
        dialog?.show()
    }

    fun hideCallSupportDialog() {
        callCenterDialog.isShowing
        callCenterDialog.hide()
    }

    fun showCallSupportDialog(isCabCCAvailable: Boolean, isBoxCCAvailable: Boolean) {
        // Both titles are rebuilt on every call, with branding applied to the string resources.
        callCenterBinding.supportCallTallanoCab.setTitleText(
            context.applyBranding(context.getString(R.string.support_tallano_call_center))
        )
        callCenterBinding.supportCallTallanoBox.setTitleText(
            context.applyBranding(context.getString(R.string.support_tallano_box_call_center))
        )
        // Each row is shown or hidden on every call to match its current availability.
        if (isCabCCAvailable) {
            visible(callCenterBinding.supportCallTallanoCab)
            // The click listener is set again on each show. A row hidden earlier keeps its old
            // listener, but the row stays gone.
            callCenterBinding.supportCallTallanoCab.setOnClickListener { tallanoCallCenterSubject.onNext(Unit) }
        } else {
            gone(callCenterBinding.supportCallTallanoCab)
        }
        if (isBoxCCAvailable) {
            visible(callCenterBinding.supportCallTallanoBox)
            callCenterBinding.supportCallTallanoBox.setOnClickListener { tallanoBoxCallCenterSubject.onNext(Unit) }
        } else {
            gone(callCenterBinding.supportCallTallanoBox)
        }
        callCenterDialog.show()
    }
}
