/*
 * The interactor fetches badges on a main-thread coroutine scope and hands the presenter a header
 * plus earned and not-earned sections. It also writes badge bitmaps to the media store for saving
 * or sharing. The presenter remembers which single badge's dialog is open, so download and share
 * act on that badge or, when none is open, on all earned ones.
 */
package badges

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.tallano.retention.userbadging.data.BalyNetworkUserBadgingApiService
import cab.tallano.retention.userbadging.data.BalyNetworkUserBadgingApiServiceImp
import cab.tallano.retention.userbadging.units.gridbadges.UserBadgingView
import callback.BadgeCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.Badge
import model.BadgeCategory
import model.BadgePage
import model.ShareAllBadges

/**
 * Loads the passenger's badges (badge API v4) as two sections, earned and to earn; badge images are
 * saved to the gallery or shared. A network failure shows the connection error, any other the
 * server error.
 */
class UserBadgingInteractor : BaseInteractor<UserBadgingRouter, UserBadgingPresenter>() {
    private val api = BalyNetworkUserBadgingApiServiceImp(BalyNetwork.create(BalyNetworkUserBadgingApiService::class.java))
    /**
     * SupervisorJob keeps one failed child from cancelling later fetches, and Main lets the
     * results reach the presenter directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Replaced on each successful fetch. The presenter reads it for counts and share titles.
     */
    var badges: List<Badge> = emptyList()
        private set

    override fun onUnitCreated() {
        super.onUnitCreated()
        fetch()
    }

    /**
     * Each call starts a new request without cancelling an earlier one.
     */
    fun fetch() {
        presenter?.onLoading()
        scope.launch {
            // Connection failures are told apart from every other failure by their exception type,
            // which picks the connection error view or the server error view.
            when (val result = api.getUserBadgesV4(API_VERSION)) {
                is NetworkResult.Success -> {
                    // Without an activity the strings can't be resolved, so the result is dropped
                    // and the loading state stays as it is.
                    val context = activity ?: return@launch
                    badges = result.value.badges.orEmpty().map {
                        Badge(it.id, it.title.orEmpty(), it.title.orEmpty(), it.description.orEmpty(), it.iconUrl, it.isEarned)
                    }
                    // Earned badges form the first section and the rest the second, each keeping
                    // the server's order.
                    val earned = badges.filter { it.activated }
                    val sections = listOf(
                        BadgeCategory(context.getString(R.string.user_badging_earned_section), earned),
                        BadgeCategory(context.getString(R.string.user_badging_locked_section), badges.filterNot { it.activated }),
                    )
                    // The header mixes the server's earned count with the local total; earnedCount
                    // 3 and 8 badges give the string formatted with 3 and 8.
                    val page = BadgePage(context.getString(R.string.user_badging_earned, result.value.earnedCount, badges.size))
                    presenter?.onBadges(page, sections, earned.size)
                }
                is NetworkResult.Failure ->
                    if (result.error is app.galdeto.network.model.NetworkErrorException.ConnectionErrorException) presenter?.onConnectionError() else presenter?.onServerError()
            }
        }
    }

    fun earnedBadges() = badges.filter { it.activated }

    /**
     * Returns null when there is no activity or when the media store gives no URI. Both callers
     * then stop quietly.
     */
    private fun insert(image: Bitmap, title: String): Uri? {
        val resolver = activity?.contentResolver ?: return null
        @Suppress("DEPRECATION")
        return MediaStore.Images.Media.insertImage(resolver, image, title, title)?.let(Uri::parse)
    }

    fun saveImage(image: Bitmap, title: String) {
        val context = activity ?: return
        if (insert(image, title) != null) Toast.makeText(context, R.string.user_badging_saved, Toast.LENGTH_SHORT).show()
    }

    fun shareImage(image: Bitmap, title: String) {
        val context = activity ?: return
        val uri = insert(image, title) ?: return
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, title))
    }

    fun navigateBack() {
        router?.navigateUp()
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    private companion object {
        const val API_VERSION = "v4/"
    }
}

class UserBadgingPresenter : BasePresenter<UserBadgingView, UserBadgingInteractor>(), BadgeCallback {
    /** The badge whose share dialog is open (one earned badge), else null: all earned badges. */
    private var sharing: Badge? = null

    override fun onReady() {
        super.onReady()
        // Registers this presenter as the view's badge callback, so the view's return from sharing
        // reaches onGetBackFromShare.
        view?.badgeCallback = this
    }

    fun onLoading() {
        view?.showBadgingLoading()
    }

    fun onBadges(page: BadgePage, sections: List<BadgeCategory>, earned: Int) {
        val view = view ?: return
        view.hideBadgingLoading()
        view.showPageInfo(page)
        view.showBadgesList(sections)
        view.showBadgeScreen()
        view.enableShareButton(earned)
    }

    fun onConnectionError() {
        view?.hideBadgingLoading()
        // Connection errors add a snackbar on top of the error view; server errors don't.
        view?.showConnectionError()
        view?.showSnackbarError()
    }

    fun onServerError() {
        view?.hideBadgingLoading()
        view?.showServerError()
    }

    fun fetchUserBadgePage() {
        interactor?.fetch()
    }

    fun onCloseClicked() {
        interactor?.navigateBack()
    }

    /** One earned badge: its details; more: all earned badges to share. */
    fun onCtaClicked() {
        val earned = interactor?.earnedBadges().orEmpty()
        // The view must be an Android View to supply a context. Otherwise nothing opens, even for
        // a single badge, and with no earned badges neither branch runs.
        val context = (view as? View)?.context ?: return
        if (earned.size == 1) {
            sharing = earned[0]
            view?.showBadgeDetailDialog(earned[0])
        } else if (earned.isNotEmpty()) {
            sharing = null
            // The header counts the earned list against the interactor's full list, for example 2
            // of 5.
            val shareAll = ShareAllBadges(context.getString(R.string.user_badging_earned, earned.size, interactor?.badges?.size ?: 0),
                earned.map { it.title })
            view?.showMultipleBadgeDetails(shareAll, earned)
        }
    }

    fun onShareClicked() {
        // Only a single opened badge can be shared this way.
        val badge = sharing ?: return
        view?.buildShareImage(badge) { interactor?.shareImage(it, badge.title) }
    }

    fun onShareAllImageClicked(image: Bitmap?) {
        image ?: return
        // The share title joins the earned titles with commas, for example "Gold, Silver".
        interactor?.shareImage(image, interactor?.earnedBadges().orEmpty().joinToString { it.title })
    }

    fun onDownloadImageClicked() {
        val badge = sharing
        // With one badge open, its rendered image is saved under its title. Otherwise an image of
        // all earned badges is generated and saved, if the generator returns one.
        if (badge != null) {
            view?.buildShareImage(badge) { interactor?.saveImage(it, badge.title) }
        } else {
            val earned = interactor?.earnedBadges().orEmpty()
            val context = (view as? View)?.context ?: return
            shareimage.ShareBadgesImageGenerator.generateShareBadgesImage(context, earned, "", "")?.let {
                interactor?.saveImage(it, earned.joinToString { b -> b.title })
            }
        }
    }

    override fun onGetBackFromShare() {
        // Leaving the share flow forgets the opened badge. After that, download saves the
        // all-badges image and onShareClicked does nothing.
        sharing = null
    }
}

class UserBadgingRouter : BaseRouter<UserBadgingInteractor>()

/** The earned badges of the share-all dialog, a cell each. */
class BadgeListAdapter : ListAdapter<Badge, RecyclerView.ViewHolder>(DIFF) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
        setTextColor(android.graphics.Color.BLACK)
    }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getItem(position).title
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Badge>() {
            // Rows are matched by id and redrawn only when the badge changed by equality.
            override fun areItemsTheSame(oldItem: Badge, newItem: Badge) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Badge, newItem: Badge) = oldItem == newItem
        }
    }
}

/** Space above the share-all grid's first row, under the dialog's header. */
class SectionHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val space = (16 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Falls back to one span when the layout isn't a grid, so only the first item gets the
        // space.
        val spans = (parent.layoutManager as? androidx.recyclerview.widget.GridLayoutManager)?.spanCount ?: 1
        // Positions 0 until spanCount form the first row; with three spans these are 0, 1 and 2.
        if (parent.getChildAdapterPosition(view) in 0 until spans) outRect.top = space
    }
}
