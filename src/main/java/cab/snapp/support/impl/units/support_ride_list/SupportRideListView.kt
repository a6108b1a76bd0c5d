/*
 * Shows the ride history as a paged list inside a full-height bottom sheet, switching between a
 * loading shimmer, an error state, an empty state and the list as paging load states arrive. bind
 * shows the shimmer and sets the click listeners. showList then connects the lazily built adapter,
 * its load state listener and a retry footer to the RecyclerView before it submits data. Each load
 * state update lands in onLoadStateChanged, which decides what is visible, and ride clicks leave
 * through rideClickSubject.
 */
package cab.snapp.support.impl.units.support_ride_list

import support.TicketsLoadStateFooter

import androidx.paging.CombinedLoadStates
import databinding.SupportRideListBinding

import io.reactivex.Observable
import listeners.LoadStateListener

import supportridelist.RideHistoryAdapter
import supportridelist.RideListCallback
import supportridelist.RideListClickListener
import supportridelist.SupportRideListPresenter

import extensions.gone
import extensions.visible

import io.reactivex.subjects.PublishSubject


import android.app.Dialog
import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cab.snapp.arch.protocol.BaseDialogViewWithBinding
import cab.snapp.passenger.data.models.RideHistoryInfo
import cab.tallano.snappuikit.TallanoButton
import cab.snapp.snappuikit.shimmer.ShimmerConstraintLayout
import cab.snapp.snappuikit.toolbar.SnappToolbar

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog


class SupportRideListView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), BaseDialogViewWithBinding<SupportRideListPresenter, SupportRideListBinding> {

    private var presenter: SupportRideListPresenter? = null
    /**
     * Throws NullPointerException if used before bind or after unBind.
     */
    private val binding get() = binding_!!
    private var binding_: SupportRideListBinding? = null
    private val toolbar: SnappToolbar get() = binding.supportRideListToolbar
    override fun unBind() {
        // This runs before binding_ is cleared, so no later load state update reaches the binding
        // getters.
        rideAdapter.removeLoadStateListener(loadStateListener)
        binding_ = null
    }

    override fun setPresenter(presenter: SupportRideListPresenter) {
        this.presenter = presenter
    }

    override fun bind(binding: SupportRideListBinding) {
        binding_ = binding
        // The shimmer stays until onLoadStateChanged sees a finished refresh or an error.
        showLoading()
        toolbar.setNavigationOnClickListener(RideListClickListener(this, 0))

        retryBtn.setOnClickListener(RideListClickListener(this, 1))
    }

    private val loading: ShimmerConstraintLayout get() = binding.supportRideListShimmer.root
    private val retryBtn: TallanoButton get() = binding.retryButton
    private val errorGroup: Group get() = binding.errorGroup
    private val emptyListGroup: Group get() = binding.emptyListGroup
    private val recyclerView: RecyclerView get() = binding.supportRideList

    val rideClickSubject: PublishSubject<RideHistoryInfo> = PublishSubject.create()

    private val rideAdapter: RideHistoryAdapter by lazy(RideListCallback(this, 1))
    val loadStateListener = LoadStateListener(this, 3)

    fun onRideItemClick(): Observable<RideHistoryInfo> {
        // hide() returns a view of the subject that subscribers cannot cast back to the subject
        // and emit into.
        return rideClickSubject.hide()
    }

    fun showList(lifecycle: Lifecycle, rides: PagingData<RideHistoryInfo>) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Registered before submitData, so the first refresh already drives the shimmer and the
        // state groups.
        rideAdapter.addLoadStateListener(loadStateListener)
        // The RecyclerView gets the combined adapter that includes the footer. The itemCount
        // checks below use rideAdapter, so they count rides only and not the footer row.
        recyclerView.adapter = rideAdapter.withLoadStateFooter(TicketsLoadStateFooter(RideListCallback(this, 0)))
        rideAdapter.submitData(lifecycle, rides)
    }

    // Opens the sheet expanded to the full screen height
    override fun setupDialog(dialog: Dialog, style: Int) {
        val bottomSheet = dialog as BottomSheetDialog
        context?.run {
            bottomSheet.behavior.peekHeight = this.resources.displayMetrics.heightPixels
        }
        val layoutParams = this.layoutParams
        context?.run {
            layoutParams?.height = this.resources.displayMetrics.heightPixels
        }
        this.layoutParams = layoutParams
        bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun retryAdapter() {
        rideAdapter.retry()
    }

    fun retryWithAnimation() {
        retryBtn.startAnimating()
        retryAdapter()
    }

    fun onLoadStateChanged(loadState: CombinedLoadStates) {
        // On a finished source refresh there are three cases. Zero rides with appending finished
        // shows the empty state. Zero rides while appending can still continue changes nothing.
        // Any rides show the list.
        if (loadState.source.refresh is LoadState.NotLoading) {
            hideLoading()
            gone(errorGroup)
            if (rideAdapter.itemCount == 0) {
                if (loadState.append.endOfPaginationReached) {
                    gone(recyclerView)
                    visible(emptyListGroup)
                    // Runs on every matching update, so it can fire more than once for the same
                    // list.
                    presenter?.onEmptyListShown()
                }
            } else visible(recyclerView).also { gone(emptyListGroup) }
        } else if (loadState.refresh is LoadState.Error || loadState.prepend is LoadState.Error || loadState.append is LoadState.Error) {
            hideLoading()
            if (rideAdapter.itemCount == 0) {
                retryBtn.stopAnimating()
                visible(errorGroup)
            }
        }
    }

    fun hideLoading() = gone(loading)

    fun showLoading() = visible(loading)
}
