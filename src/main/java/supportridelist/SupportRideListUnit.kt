/*
 * Lets the passenger pick the past ride a support ticket is about. The interactor injects the API
 * and collects a Pager over RidesPagingSource with 10 items per page. It hands each PagingData to
 * the presenter, which shows it with the controller's view lifecycle. A tap on a
 * RideHistoryAdapter row is pushed into the view's click subject; the presenter subscribes to that
 * subject and calls pick. pick copies the incoming arguments, adds the ride's id and title, and
 * has the router open the submit-ticket screen, removing the ride list from the back stack.
 * RideListCallback and RideListClickListener map integer codes to view actions.
 */
package supportridelist

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.rxjava2.RxPagingSource
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.passenger.data.models.RideHistoryInfo
import cab.snapp.support.impl.data.api.SupportApiService
import cab.snapp.support.impl.units.support_ride_list.SupportRideListView
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import submitticket.SupportSubmitTicketInteractor
import support.getSupportComponent

/**
 * Picking the ride a ticket is about: the passenger's past rides a page at a time; the picked one
 * goes with the topic (arguments of the submit-ticket screen) to the ticket.
 */
class SupportRideListInteractor : BaseInteractor<SupportRideListRouter, SupportRideListPresenter>() {
    var supportApi: SupportApiService? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Injection runs only while the field is null, so an API that is already set is kept.
        if (supportApi == null) activity?.getSupportComponent()?.inject(this)
        val api = supportApi ?: return
        viewModelScope.launch {
            // collectLatest drops work on an older PagingData as soon as a newer one arrives.
            // Collection lasts as long as viewModelScope.
            Pager(PagingConfig(10)) { RidesPagingSource(api) }.flow.collectLatest { presenter?.onRides(it) }
        }
    }

    fun pick(ride: RideHistoryInfo) {
        // Copies the incoming arguments, so the topic passed in travels on with the ride while
        // this screen's own bundle is left unchanged. With no arguments, the copy starts from an
        // empty bundle.
        router?.routeToSubmitTicket(Bundle(arguments ?: Bundle()).apply {
            putString(SupportSubmitTicketInteractor.ARG_RIDE_ID, ride.humanReadableID)
            putString(SupportSubmitTicketInteractor.ARG_RIDE_TITLE, ride.title)
        })
    }

    fun back() = router?.navigateBack()
}

class SupportRideListPresenter : BasePresenter<SupportRideListView, SupportRideListInteractor>() {
    override fun onReady() {
        super.onReady()
        val view = view ?: return
        // The click subscription is registered with the interactor's disposables. Each emitted
        // ride goes straight to pick.
        view.onRideItemClick().subscribe { interactor?.pick(it) }.let { interactor?.addDisposable(it) }
    }

    fun onRides(rides: PagingData<RideHistoryInfo>) {
        // Without a controller there is no view lifecycle to bind to, so this batch of paging data
        // is dropped.
        val controller = interactor?.controller ?: return
        view?.showList(controller.viewLifecycleOwner.lifecycle, rides)
    }

    fun onEmptyListShown() {
    }

    fun onBackClicked() {
        interactor?.back()
    }
}

class SupportRideListRouter(private val overTheMap: NavController? = null) : BaseRouter<SupportRideListInteractor>() {
    /**
     * Resolved on every access: the over-the-map controller if one was given, otherwise the base
     * router's controller.
     */
    private val navigation get() = overTheMap ?: navigationController

    fun navigateBack() {
        navigation?.navigateUp()
    }

    /** To the ticket, the ride list left behind. */
    fun routeToSubmitTicket(arguments: Bundle) {
        // popUpTo the ride list with inclusive true takes the ride list off the back stack, so
        // going back from the ticket skips it.
        navigation?.navigate(R.id.supportSubmitTicketController, arguments,
            NavOptions.Builder().setPopUpTo(R.id.supportRideListController, true).build())
    }
}

/** The passenger's past rides, a page at a time, from the first page on. */
class RidesPagingSource(private val api: SupportApiService) : RxPagingSource<Int, RideHistoryInfo>() {
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, RideHistoryInfo>> {
        // A null key means the first load, which starts at page 1.
        val page = params.key ?: 1
        // Only the first emission of the history stream is used; a stream that completes without
        // emitting becomes an error.
        return api.getRideHistory(page).firstOrError().map<LoadResult<Int, RideHistoryInfo>> {
            val rides = it.rides.orEmpty()
            // For page 3 the keys are 2 and 4. Page 1 has no previous key, and an empty page has
            // no next key, which ends the list.
            LoadResult.Page(rides, if (page == 1) null else page - 1, if (rides.isEmpty()) null else page + 1)
        }.onErrorReturn { LoadResult.Error(it) }
    }
}

/** The rows of the ride list (layout item_ticket_ride_selection); a tap goes to [clicks]. */
class RideHistoryAdapter(private val clicks: PublishSubject<RideHistoryInfo>) :
    PagingDataAdapter<RideHistoryInfo, RideHistoryAdapter.Holder>(Diff) {

    class Holder(row: View) : RecyclerView.ViewHolder(row) {
        val titleView: android.widget.TextView = row.findViewById(R.id.item_ticket_ride_selection_title)
        val originAddressView: android.widget.TextView = row.findViewById(R.id.item_ticket_ride_selection_origin_address)
        val destinationAddressView: android.widget.TextView = row.findViewById(R.id.item_ticket_ride_selection_destination_address)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RideHistoryAdapter.Holder(
        android.view.LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_ride_selection, parent, false))

    override fun onBindViewHolder(holder: RideHistoryAdapter.Holder, position: Int) {
        // getItem gives null for a placeholder that is not loaded yet; such a row is left unbound.
        val ride = getItem(position) ?: return
        holder.titleView.text = ride.title
        holder.originAddressView.text = ride.originFormattedAddress
        holder.destinationAddressView.text = ride.destinationFormattedAddress
        // The listener captures this binding's ride, so a recycled holder's listener is replaced
        // with its new ride on each bind.
        holder.itemView.setOnClickListener { clicks.onNext(ride) }
    }

    private object Diff : DiffUtil.ItemCallback<RideHistoryInfo>() {
        /**
         * Rows are the same item when their humanReadableID matches. Contents count as unchanged
         * only for the very same object, so a new object with equal fields is rebound.
         */
        override fun areItemsTheSame(oldItem: RideHistoryInfo, newItem: RideHistoryInfo) = oldItem.humanReadableID == newItem.humanReadableID
        override fun areContentsTheSame(oldItem: RideHistoryInfo, newItem: RideHistoryInfo) = oldItem === newItem
    }
}

/** The ride list's two callbacks: 0 retries the failed page, 1 makes the list's adapter. */
class RideListCallback<T>(private val view: SupportRideListView, private val action: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (action) {
        0 -> view.retryAdapter()
        else -> RideHistoryAdapter(view.rideClickSubject)
    } as T
}

/** The ride list's clicks: 0 the toolbar's back arrow, 1 the retry button. */
class RideListClickListener(private val view: SupportRideListView, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Code 0 navigates up using the nav controller found from the view; any other code retries
        // with animation.
        if (action == 0) Navigation.findNavController(view).navigateUp() else view.retryWithAnimation()
    }
}
