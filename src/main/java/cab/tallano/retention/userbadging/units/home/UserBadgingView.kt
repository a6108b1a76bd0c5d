/*
 * Shows the user's badges as a list and a full-screen detail dialog for one badge, and renders a
 * badge into a bitmap for sharing. Every user action (back, item click, download, share, dialog
 * dismiss) is forwarded to the presenter, which drives the view back through the public show and
 * hide methods. The binding and presenter are held as nullable fields, and images for both the
 * dialog and the share bitmap arrive asynchronously through ImageLoader callbacks.
 */
package cab.tallano.retention.userbadging.units.home

import com.google.android.material.snackbar.Snackbar
import snackbar.SnappSnackbar
import extensions.enabled
import extensions.gone
import extensions.visible
import theme.ThemeUtils
import imageloader.ImageLoader
import resources.R
import databinding.BadgeDetailBinding
import databinding.ShareImageBinding
import databinding.UserBadgingBinding
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2
import model.Badge
import model.BadgePage
import badging.BadgeAdapter
import badging.UserBadgingPresenter

class UserBadgingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<UserBadgingPresenter, UserBadgingBinding> {
    /**
     * Nulled by unBind, after which every binding?.… call here does nothing instead of touching a
     * released layout.
     */
    private var binding: UserBadgingBinding? = null
    private var presenter: UserBadgingPresenter? = null
    /**
     * Created once with the view and reattached on each bind; the click lambda reads presenter
     * when a click happens, so a presenter set after construction still receives clicks.
     */
    private val badgeAdapter = BadgeAdapter { presenter?.onBadgeItemClick(it) }

    override fun bind(binding: UserBadgingBinding?) {
        this.binding = binding

        binding?.rvBadges?.adapter = badgeAdapter
        binding?.toolbar?.setNavigationOnClickListener {
            presenter?.onBackPressed()
        }
    }

    override fun unBind() {
        this.binding = null
    }

    override fun setPresenter(presenter: UserBadgingPresenter?) {
        this.presenter = presenter
    }

    /**
     * The exact reverse of showBadgingLoading: the shimmer is hidden while the description and the
     * list become visible.
     */
    fun hideBadgingLoading() {
        binding?.loading?.loadingShimmer?.gone()
        binding?.loading?.loadingShimmer?.hideShimmer()
        binding?.tvDescription?.visible()
        binding?.rvBadges?.visible()
    }

    fun showBadgesList(userBadges: List<Badge>) {
        // Only hands the list to the adapter; visibility is left to the loading methods, so an
        // empty list still leaves the list shown but blank.
        badgeAdapter.updateItems(userBadges)
    }

    fun showBadgingLoading() {
        binding?.loading?.loadingShimmer?.visible()
        binding?.loading?.loadingShimmer?.showShimmer(true)
        binding?.tvDescription?.gone()
        binding?.rvBadges?.gone()
    }

    fun showPageInfo(userBadgePage: BadgePage) {
        binding?.tvDescription?.text = userBadgePage.description
    }

    fun showSnackbarError() {
        val message = context.getString(R.string.network_connection_problem)
        // The snackbar is anchored to this view and placed at the top of the screen.
        val snackbar = SnappSnackbar.make(this, message, Snackbar.LENGTH_LONG).setGravity(Gravity.TOP)
        // The top offset comes from the theme's spaceXLarge dimension and is cut to whole pixels
        // by toInt().
        val offsetInPx = ThemeUtils.getDimensionFromThemeAttribute(
            context,
            R.attr.spaceXLarge,
            0f,
        ).toInt()
        val styledSnackbar = snackbar.setTopOffset(offsetInPx)
            .setIcon(R.drawable.uikit_ic_info_outline_24)
            .setType(SnappSnackbar.TYPE_ERROR)
        val okayText = context.getString(R.string.okay)
        // The action's handler is empty, so tapping Okay does nothing beyond what the snackbar
        // does itself.
        styledSnackbar.setPrimaryAction(okayText, dismissible = true) {}.show()
    }

    fun showBadgeDetailDialog(badgeModel: Badge) {
        val dialogView = BadgeDetailBinding.inflate(LayoutInflater.from(context))
        // The dialog opens with only the shimmer showing; the title, text, image and buttons stay
        // hidden until the image arrives.
        dialogView.loading.loadingShimmer.visible()
        dialogView.loading.loadingShimmer.showShimmer(true)
        dialogView.tvTitle.gone()
        dialogView.tvDescription.gone()
        dialogView.ivBadge.gone()
        dialogView.btnDownload.gone()
        dialogView.btnShare.gone()
        val dialog = TallanoDialog2.Builder(context)
            .showCancel(true)
            .withCustomView()
            .fullScreen(true)
            .view(dialogView.root)
            .build()
            .apply {
                // Any dismissal, whether by cancel or otherwise, is reported to the presenter.
                setOnDismissListener {
                    presenter?.onDismissDialog()
                }
            }

        dialog.show()
        // Text and button state are filled in after show but while still hidden, so they are ready
        // when the image callback reveals them.
        dialogView.tvTitle.text = badgeModel.descriptionTitle
        dialogView.tvDescription.text = badgeModel.description
        // Both buttons appear for every badge but are enabled only when the badge is activated.
        dialogView.btnDownload.enabled(badgeModel.activated)
        dialogView.btnShare.enabled(badgeModel.activated)

        dialogView.btnDownload.setOnClickListener {
            presenter?.onDownloadClicked()
        }
        dialogView.btnShare.setOnClickListener {
            presenter?.onShareClicked()
        }

        // If the image never loads, the dialog stays on the shimmer and the buttons never become
        // visible.
        ImageLoader.loadUrl(
            dialogView.ivBadge.context,
            badgeModel.imageLarge,
        ) { drawable ->
            dialogView.loading.loadingShimmer.hideShimmer()
            dialogView.loading.loadingShimmer.gone()
            dialogView.ivBadge.setImageDrawable(drawable)
            dialogView.ivBadge.visible()
            dialogView.tvTitle.visible()
            dialogView.tvDescription.visible()
            dialogView.btnDownload.visible()
            dialogView.btnShare.visible()
        }
    }

    /**
     * Lays out the detached share layout with the badge's title, description and large image, then
     * draws it and passes the bitmap to onReady once the image has loaded.
     */
    fun buildShareImage(selectedBadge: Badge, onReady: (Bitmap) -> Unit) {
        val dialogView = ShareImageBinding.inflate(LayoutInflater.from(context))
        dialogView.tvTitle.text = selectedBadge.descriptionTitle
        dialogView.tvDescription.text = selectedBadge.description
        ImageLoader.loadUrl(
            dialogView.ivBadge.context,
            selectedBadge.imageLarge,
        ) { drawable ->
            dialogView.ivBadge.setImageDrawable(drawable)
            // The share layout is never attached, so it is laid out at this view's size before drawing
            val root = dialogView.root
            // Uses this view's current width and height, so it must run after this view has been
            // laid out; createBitmap rejects a zero width or height.
            root.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
            )
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            // Four bytes per pixel, so a 1080 by 2200 view gives 1080 × 2200 × 4 = 9,504,000
            // bytes, about 9.5 MB.
            val bitmap = Bitmap.createBitmap(root.measuredWidth, root.measuredHeight, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            onReady(bitmap)
        }
    }
}
