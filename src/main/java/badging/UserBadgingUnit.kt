/*
 * The interactor loads the badges once, as the unit is created, on a main-thread coroutine scope.
 * It hands the presenter a page header and the flat list, and any failure shows one error
 * snackbar. The presenter remembers the badge whose detail dialog is open. Download and share
 * render that badge's image through the view before the interactor writes it to the media store.
 */
package badging

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.tallano.retention.userbadging.data.BalyNetworkUserBadgingApiService
import cab.tallano.retention.userbadging.data.BalyNetworkUserBadgingApiServiceImp
import cab.tallano.retention.userbadging.units.home.UserBadgingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.Badge
import model.BadgePage

/** Loads the passenger's badges (badge API v3); a badge's image is saved to the gallery or shared. */
class UserBadgingInteractor : BaseInteractor<UserBadgingRouter, UserBadgingPresenter>() {
    private val api = BalyNetworkUserBadgingApiServiceImp(BalyNetwork.create(BalyNetworkUserBadgingApiService::class.java))
    /**
     * Cancelled in onCleared, so a pending load is dropped once the unit goes away.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Runs once per unit; this class offers no reload after an error.
        presenter?.onLoading()
        scope.launch {
            when (val result = api.getUserBadgesV3(API_VERSION)) {
                is NetworkResult.Success -> {
                    val badges = result.value.badges.orEmpty().map {
                        Badge(it.id, it.title.orEmpty(), it.title.orEmpty(), it.description.orEmpty(), it.iconUrl, it.isEarned)
                    }
                    // Counts earned badges locally, so 3 of 8 gives the string formatted with 3
                    // and 8. Without an activity the header text is left blank.
                    val page = BadgePage(activity?.getString(R.string.user_badging_earned, badges.count { it.activated }, badges.size).orEmpty())
                    presenter?.onBadges(page, badges)
                }
                is NetworkResult.Failure -> presenter?.onError()
            }
        }
    }

    /**
     * Stores the image under the badge's title with its description. Returns null without an
     * activity or when the media store gives no URI.
     */
    private fun insert(image: Bitmap, badge: Badge): Uri? {
        val resolver = activity?.contentResolver ?: return null
        @Suppress("DEPRECATION")
        return MediaStore.Images.Media.insertImage(resolver, image, badge.title, badge.description)?.let(Uri::parse)
    }

    fun saveImage(image: Bitmap, badge: Badge) {
        val context = activity ?: return
        // The toast appears only when the insert succeeded.
        if (insert(image, badge) != null) Toast.makeText(context, R.string.user_badging_saved, Toast.LENGTH_SHORT).show()
    }

    fun shareImage(image: Bitmap, badge: Badge) {
        val context = activity ?: return
        val uri = insert(image, badge) ?: return
        // The read permission lets the chosen app open the inserted image, and the chooser is
        // titled with the badge's title.
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, badge.title))
    }

    fun navigateBack() {
        router?.navigateUp()
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    private companion object {
        const val API_VERSION = "v3/"
    }
}

class UserBadgingPresenter : BasePresenter<UserBadgingView, UserBadgingInteractor>() {
    /**
     * Set by a row tap and cleared when the dialog closes. Download and share do nothing while it
     * is null.
     */
    private var selected: Badge? = null

    fun onLoading() {
        view?.showBadgingLoading()
    }

    fun onBadges(page: BadgePage, badges: List<Badge>) {
        view?.hideBadgingLoading()
        view?.showPageInfo(page)
        view?.showBadgesList(badges)
    }

    fun onError() {
        view?.hideBadgingLoading()
        view?.showSnackbarError()
    }

    fun onBadgeItemClick(badge: Badge) {
        selected = badge
        view?.showBadgeDetailDialog(badge)
    }

    fun onDismissDialog() {
        selected = null
    }

    fun onDownloadClicked() {
        val badge = selected ?: return
        // The badge is captured before the view renders, so the callback saves the image under it
        // even if the selection changes later.
        view?.buildShareImage(badge) { interactor?.saveImage(it, badge) }
    }

    fun onShareClicked() {
        val badge = selected ?: return
        view?.buildShareImage(badge) { interactor?.shareImage(it, badge) }
    }

    fun onBackPressed() {
        interactor?.navigateBack()
    }
}

class UserBadgingRouter : BaseRouter<UserBadgingInteractor>()

/** The badges, a row each (title and whether it is earned); a tap opens the badge. */
class BadgeAdapter(private val onClick: (Badge) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own copy of the list. updateItems replaces it wholesale and redraws every row.
     */
    private val items = ArrayList<Badge>()

    fun updateItems(badges: List<Badge>) {
        items.clear()
        items.addAll(badges)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
        setTextColor(android.graphics.Color.BLACK)
        // Padding is in raw pixels, not scaled by density.
        setPadding(24, 16, 24, 16)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val badge = items[position]
        val text = holder.itemView as TextView
        text.text = text.context.getString(if (badge.activated) R.string.user_badging_row_earned else R.string.user_badging_row_locked, badge.title)
        // Set on each bind so that a recycled row opens the badge it now shows.
        text.setOnClickListener { onClick(badge) }
    }
}
