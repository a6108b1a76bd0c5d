/*
 * Renders a user's badges as a two-column grid split into category sections, plus full-screen
 * dialogs for one badge's detail and for sharing all badges at once. A presenter is attached
 * through setPresenter and the layout through bind. The page-level show and hide methods reach
 * their views through the nullable binding, so they do nothing before bind or after unBind. Clicks
 * on close, the call-to-action, retry, download and share go to the presenter, while closing
 * either dialog notifies badgeCallback. Badge images come from ImageLoader, whose callbacks either
 * swap a loading shimmer for the content or turn the image into a shareable bitmap.
 */
package cab.tallano.retention.userbadging.units.gridbadges

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import badges.BadgeListAdapter
import badges.SectionHeaderDecoration
import badges.UserBadgingPresenter
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2
import callback.BadgeCallback
import com.google.android.material.snackbar.Snackbar
import databinding.BadgeDetailBinding
import databinding.MultipleBadgesBinding
import databinding.ShareBadgeBinding
import badgingbinding.UserBadgingBinding
import imageloader.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.Badge
import model.BadgeCategory
import model.BadgePage
import model.ShareAllBadges
import resources.R
import shareimage.ShareBadgesImageGenerator
import snackbar.SnappSnackbar
import theme.getDimensionFromThemeAttribute
import extensions.disabled
import extensions.enabled
import extensions.gone
import extensions.visible

/**
 * User badging page showing the badges of the user, activated or not.
 */
@SuppressLint("ViewConstructor")
class UserBadgingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<UserBadgingPresenter, UserBadgingBinding> {
    /**
     * Nullable, so clicks that arrive before setPresenter are dropped by the safe calls below.
     */
    private var presenter: UserBadgingPresenter? = null
    private var binding: UserBadgingBinding? = null
    /**
     * Created once with the view, so its items survive unBind and a later bind; tapping a badge
     * item opens showBadgeDetailDialog for that badge.
     */
    private val adapter: UserBadgesAdapter = UserBadgesAdapter { showBadgeDetailDialog(it) }
    /**
     * Kept as a field so unBind removes the same instance that bind added.
     */
    private val gridSpacingDecoration = GridSpacingDecoration(context)
    /**
     * Used only by the grid inside the multiple-badges dialog.
     */
    private val sectionHeaderDecoration = SectionHeaderDecoration(context)
    /**
     * Called whenever either full-screen dialog is dismissed, however it was closed.
     */
    var badgeCallback: BadgeCallback? = null
    override fun setPresenter(presenter: UserBadgingPresenter?) {
        this.presenter = presenter
    }

    override fun bind(binding: UserBadgingBinding?) {
        if (binding != null) {
            this.binding = binding
            // Two spans per row, shared out by the lookup below.
            binding.rvBadges.layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The adapter's view type is used as an index into ViewTypes.entries.
                        // Titles take both spans, so they fill a whole row, and badges take one.
                        // For a category with three badges the rows are: title, badge badge, then
                        // a badge alone, because the next title cannot fit in the one span that is
                        // left.
                        return when (UserBadgesAdapter.ViewTypes.entries[adapter.getItemViewType(position)]) {
                            UserBadgesAdapter.ViewTypes.SectionTitleType -> 2
                            UserBadgesAdapter.ViewTypes.UserBadgeType -> 1
                        }
                    }
                }
            }
            binding.rvBadges.addItemDecoration(gridSpacingDecoration)

            binding.rvBadges.adapter = adapter

            binding.toolbar.setNavigationOnClickListener {
                presenter?.onCloseClicked()
            }
            binding.btnBadgesDetail.setOnClickListener {
                presenter?.onCtaClicked()
            }
        }
    }

    override fun unBind() {
        // Removing the decoration keeps the spacing from stacking if this RecyclerView is bound
        // again.
        binding?.rvBadges?.removeItemDecoration(gridSpacingDecoration)
        binding = null
    }

    fun showMultipleBadgeDetails(shareAllBadges: ShareAllBadges, userBadges: List<Badge>) {
        val multipleBadgesBinding = MultipleBadgesBinding.inflate(LayoutInflater.from(context))

        // The dialog is shown before its content is filled in; the fields are set after show().
        TallanoDialog2.Builder(context)
            .showCancel(true)
            .withCustomView()
            .fullScreen(true)
            .view(multipleBadgesBinding.root)
            .build().apply {
                setOnDismissListener {
                    badgeCallback?.onGetBackFromShare()
                }
                show()
            }

        with(multipleBadgesBinding) {
            tvTitle.text = shareAllBadges.title
            // Subtitles are shown one per line, joined the same way as in buildShareAllImage so
            // the dialog and the shared image carry the same text.
            tvDescription.text = shareAllBadges.subtitles.joinToString("\n")

            btnDownload.setOnClickListener {
                this@UserBadgingView.presenter?.onDownloadImageClicked()
            }

            btnShare.setOnClickListener {
                // buildShareAllImage is a suspend function, so each click starts a coroutine on
                // the main dispatcher, and the bitmap, which may be null, is handed to the
                // presenter there.
                CoroutineScope(Dispatchers.Main).launch {
                    buildShareAllImage(shareAllBadges, userBadges) { shareImage ->
                        presenter?.onShareAllImageClicked(shareImage)
                    }
                }
            }

            // Three columns here, against two on the main page.
            rvBadges.layoutManager = GridLayoutManager(context, 3)
            rvBadges.addItemDecoration(sectionHeaderDecoration)
            rvBadges.adapter = BadgeListAdapter().apply { submitList(userBadges) }

            // All the data is already in hand, so the shimmer is hidden and the content shown at
            // once, unlike the detail dialog, which waits for its image.
            with(loading) {
                loadingShimmer.gone()
                loadingShimmer.hideShimmer()
            }

            tvTitle.visible()
            tvDescription.visible()
            rvBadges.visible()
            btnDownload.visible()
            btnShare.visible()
        }
    }

    /**
     * Calling gone on a ViewStub that was already inflated still hides the error layout, because
     * ViewStub passes visibility on to the view it inflated.
     */
    fun showBadgingLoading() {
        binding?.viewStubConnectionError?.gone()
        binding?.viewStubServerError?.gone()

        binding?.loading?.loadingShimmer?.visible()
        binding?.loading?.loadingShimmer?.visible()
        binding?.tvDescription?.gone()
        binding?.rvBadges?.gone()
        binding?.shareBadgesConstrainLayout?.gone()
    }

    /**
     * Leaves the shimmer as it is; hideBadgingLoading has to be called as well to remove it.
     */
    fun showBadgeScreen() {
        binding?.tvDescription?.visible()
        binding?.rvBadges?.visible()
        binding?.shareBadgesConstrainLayout?.visible()
    }

    /**
     * Flattens the categories into one list. For example, A with two badges and B with one becomes
     * [title A, badge, badge, title B, badge].
     */
    fun showBadgesList(userBadgesCategory: List<BadgeCategory>) {
        // build the list of user badge data:
        // for each category in the user badges we will add a new section title item
        // and then for each badge we will add a new badge item
        val items = buildList<UserBadgesAdapter.ListItem> {
            for (category in userBadgesCategory) {
                // add the section item
                add(UserBadgesAdapter.ListItem.SectionTitleItem(category.title))
                // add the badges items
                for (badge in category.badges) {
                    add(UserBadgesAdapter.ListItem.BadgeItem(badge))
                }
            }
        }

        // update the adapter items to refresh the list view
        adapter.updateItems(items)
    }

    fun showPageInfo(userBadgePage: BadgePage) {
        binding?.tvDescription?.text = userBadgePage.description
    }

    /**
     * Does nothing while unbound.
     */
    fun showConnectionError() {
        binding?.viewStubConnectionError?.let {
            showConnectionError(context, it)
        }
    }

    fun showSnackbarError() {
        val snackBarText = context.getString(R.string.network_connection_problem)
        with(
            SnappSnackbar.make(this, snackBarText, Snackbar.LENGTH_LONG)
                .setGravity(Gravity.TOP)
                .setTopOffset(
                    context.getDimensionFromThemeAttribute(R.attr.spaceXLarge, 0f).toInt(),
                )
                .setIcon(R.drawable.uikit_ic_info_outline_24)
                .setType(SnappSnackbar.TYPE_ERROR),
        ) {
            // The OK action has an empty handler; dismissible = true makes the tap close the
            // snackbar.
            setPrimaryAction(context.getString(R.string.okay), dismissible = true) { }
            show()
        }
    }

    fun showServerError() {
        binding?.viewStubServerError?.let {
            showServerError(context, it)
        }
    }

    /**
     * A stub that still has a parent has not been inflated yet. The first call registers the
     * listener before inflate(), because inflate() fires it straight away, and the listener wires
     * retry to a refetch. Later calls only make the stub visible again.
     */
    fun showConnectionError(context: Context, viewStubConnectionError: ViewStub) {
        if (viewStubConnectionError.parent != null) {
            viewStubConnectionError.setOnInflateListener { stub: ViewStub?, inflated: View ->
                inflated.findViewById<View>(
                    R.id.retry_button,
                ).setOnClickListener {
                    presenter?.fetchUserBadgePage()
                }
            }
            viewStubConnectionError.inflate()
        } else {
            viewStubConnectionError.visible()
        }
    }

    /**
     * Same inflate-once pattern as showConnectionError, but the inflated layout gets both a
     * go-back button that closes the page and a retry button.
     */
    fun showServerError(context: Context, viewStubContentError: ViewStub) {
        if (viewStubContentError.parent != null) {
            viewStubContentError.setOnInflateListener { stub: ViewStub, inflated: View ->
                inflated.findViewById<View>(
                    R.id.error_go_back_button,
                ).setOnClickListener {
                    presenter?.onCloseClicked()
                }
                inflated.findViewById<View>(
                    R.id.retry_button,
                ).setOnClickListener { presenter?.fetchUserBadgePage() }
            }
            viewStubContentError.inflate()
        } else {
            viewStubContentError.visible()
        }
    }

    /**
     * Shows the detail dialog of a single badge.
     *
     * @param badgeModel the badge to show
     */
    fun showBadgeDetailDialog(badgeModel: Badge) {
        // Each call inflates a fresh layout, so listeners from earlier dialogs are not reused.
        val badgeDetailBinding = BadgeDetailBinding.inflate(LayoutInflater.from(context))

        TallanoDialog2.Builder(context)
            .showCancel(true)
            .withCustomView()
            .fullScreen(true)
            .view(badgeDetailBinding.root)
            .build()
            .apply {
                setOnDismissListener {
                    badgeCallback?.onGetBackFromShare()
                }
                show()
            }

        with(badgeDetailBinding) {
            with(loading) {
                loadingShimmer.visible()
                loadingShimmer.showShimmer(true)
            }
            // All content stays hidden behind the shimmer until the image load reports an outcome;
            // the texts are filled in while they are hidden.
            tvTitle.gone()
            tvDescription.gone()
            ivBadge.gone()
            btnDownload.gone()
            btnShare.gone()

            tvTitle.text = badgeModel.descriptionTitle
            tvDescription.text = badgeModel.description
            // For a badge that is not activated, download and share are visible but disabled.
            btnDownload.enabled(badgeModel.activated)
            btnShare.enabled(badgeModel.activated)

            btnDownload.setOnClickListener {
                presenter?.onDownloadImageClicked()
            }
            btnShare.setOnClickListener {
                presenter?.onShareClicked()
            }

            ImageLoader.loadUrl(
                ivBadge.context,
                badgeModel.imageLarge,
                object : ImageLoader.ImageLoadingListener {
                    override fun onLoadingStarted(uri: String?, view: View?, bitmap: Bitmap?) {
                        loading.loadingShimmer.visible()
                    }

                    // On failure the content is still revealed, with the badge image left empty.
                    override fun onLoadingFailed(uri: String?, view: View?, failReason: String?) {
                        loading.loadingShimmer.gone()
                        tvTitle.visible()
                        ivBadge.visible()
                        tvDescription.visible()
                        btnDownload.visible()
                        btnShare.visible()
                    }

                    // The shimmer is stopped and hidden after a 100 ms delay rather than straight
                    // away, so its view stays visible briefly while the content is revealed.
                    override fun onLoadingComplete(uri: String?, view: View?, bitmap: Bitmap?) {
                        // Add delay to remove shimmer blink
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                loading.loadingShimmer.hideShimmer()
                                loading.loadingShimmer.gone()
                            },
                            100,
                        )
                        tvTitle.visible()
                        ivBadge.visible()
                        tvDescription.visible()
                        btnDownload.visible()
                        btnShare.visible()
                    }

                    override fun onLoadingCancelled(uri: String?, view: View?) {
                        loading.loadingShimmer.gone()
                        tvTitle.visible()
                        ivBadge.visible()
                        tvDescription.visible()
                        btnDownload.visible()
                        btnShare.visible()
                    }
                },
            )
        }
    }

    /**
     * Runs the generator with the badges, the title and the newline-joined subtitles, then passes
     * its result to onReady.
     */
    private suspend fun buildShareAllImage(
        shareAllBadges: ShareAllBadges,
        badges: List<Badge>,
        onReady: (Bitmap?) -> Unit,
    ) {
        onReady(
            ShareBadgesImageGenerator.generateShareBadgesImage(
                context,
                badges,
                shareAllBadges.title,
                shareAllBadges.subtitles.joinToString(separator = "\n"),
            ),
        )
    }

    /**
     * Prepare and build the badge image
     *
     * @param [selectedBadge] The user badge object
     * @param [onReady] callback function to return the image bitmap once ready
     */
    fun buildShareImage(selectedBadge: Badge, onReady: (Bitmap) -> Unit) {
        // initiate the view binding for share badge component
        val badgeBinding = ShareBadgeBinding.inflate(LayoutInflater.from(context))

        // set all views with its data
        badgeBinding.tvTitle.text = selectedBadge.descriptionTitle
        // The layout is inflated but never attached to this view; the capture of shadowContainer
        // happens only after the image has loaded.
        badgeBinding.tvDescription.text = selectedBadge.description

        ImageLoader.loadUrl(
            badgeBinding.ivBadge.context,
            selectedBadge.imageLarge,
            object : ImageLoader.ImageLoadingListener {
                override fun onLoadingComplete(uri: String?, view: View?, bitmap: Bitmap?) {
                    if (bitmap != null) {
                        // onReady runs only when a non-null bitmap arrives; on failure,
                        // cancellation or a null bitmap the caller never hears back.
                        onReady(TakeScreenshotUtils.takeScreenshot(badgeBinding.shadowContainer, bitmap.dynamicWidth))
                    }
                }

                override fun onLoadingFailed(uri: String?, view: View?, failReason: String?) {}
                override fun onLoadingStarted(uri: String?, view: View?, bitmap: Bitmap?) {}
                override fun onLoadingCancelled(uri: String?, view: View?) {}
            },
        )
    }

    /**
     * The button is always made visible; only its enabled state and label depend on the count.
     * With 0 it is shown but disabled. With 1 it is enabled and labelled share. With 5 it is
     * enabled and keeps whatever text it already had.
     */
    fun enableShareButton(activeBadges: Int) {
        binding?.btnBadgesDetail?.visible()
        if (activeBadges > 0) {
            binding?.btnBadgesDetail?.enabled()
        } else {
            binding?.btnBadgesDetail?.disabled()
        }
        if (activeBadges == 1) {
            binding?.btnBadgesDetail?.setText(R.string.share)
        }
    }

    /**
     * Only hides the shimmer; showBadgeScreen is what reveals the content.
     */
    fun hideBadgingLoading() {
        binding?.loading?.loadingShimmer?.gone()
        binding?.loading?.loadingShimmer?.gone()
    }
}
