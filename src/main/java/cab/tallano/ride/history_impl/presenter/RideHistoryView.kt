/*
 * Drives the ride-history screen: bind takes a PinMarkerBuilder binding, caches the list and
 * empty-state views, wires the support FAB and toolbar to the presenter, and gives the list a
 * vertical LinearLayoutManager plus a ScrollListener sharing that manager. The presenter, set
 * through setPresenter, then calls the public methods to switch between list and empty state, show
 * errors and attach the paging adapter. bind must come before unBind and before any method that
 * reads binding.
 */
package cab.tallano.ride.history_impl.presenter

import com.google.android.material.snackbar.Snackbar
import historyadapter.BoxOptionsPresenter
import historyadapter.ChangeDestinationDialog
import historybinding.PinMarkerBuilder
import app.galdeto.passenger.R
import historyunit.ChangeDestinationPresenter
import snackbar.SnappSnackbar
import textutil.TextResolver
import extensions.getString
import extensions.gone
import extensions.visible
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cab.tallano.arch.protocol.BaseViewWithBinding

class RideHistoryView : ConstraintLayout, BaseViewWithBinding<ChangeDestinationPresenter, PinMarkerBuilder> {

        /**
         * The binding getter below throws while this is null, that is, before bind or after
         * unBind.
         */
        private var _binding: PinMarkerBuilder? = null
        private val binding: PinMarkerBuilder
                get() = _binding!!

        private var _presenter: ChangeDestinationPresenter? = null
        private var recyclerView: RecyclerView? = null
        private var emptyLayout: LinearLayout? = null
        /**
         * Set only in bind, so calling unBind before bind fails on this uninitialized lateinit.
         */
        private lateinit var scrollListener: ScrollListener
        /**
         * Kept so retryLoading can ask the same adapter to retry.
         */
        private var historyAdapter: ChangeDestinationDialog? = null

        constructor(context: Context) : super(context)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
                context,
                attrs,
                defStyle
        )

        override fun unBind() {
                _binding = null
                // Detaches the ScrollListener, which keeps its own reference to the binding.
                recyclerView?.removeOnScrollListener(scrollListener)
        }

        override fun bind(binding: PinMarkerBuilder?) {
                _binding = binding

                // This goes through the non-null getter, so a null binding throws here and the
                // safe calls on the parameter below never run for null.
                recyclerView = this.binding.rideHistoryRecyclerView
                emptyLayout = this.binding.rideHistoryEmptyLayout

                this.binding.efabContactSupport.setOnClickListener { _presenter?.onContactSupportClick() }

                binding?.tvNoRideHistoryLabel?.let {
                        TextResolver.setResolvedText(
                                context,
                                R.string.cab_ride_history_no_ride_history_label,
                                "getString(...)",
                                context,
                                it
                        )
                }

                binding?.toolbar?.navigationIconButton?.contentDescription =
                        context?.getString(R.string.description_action_prev_page)
                binding?.toolbar?.setNavigationOnClickListener { _presenter?.onBackClick() }

                val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                recyclerView?.layoutManager = manager

                // The listener gets the same manager so it can check whether the first row is
                // fully visible.
                scrollListener = ScrollListener(binding, manager)
                recyclerView?.addOnScrollListener(scrollListener)
        }

        override fun setPresenter(presenter: ChangeDestinationPresenter?) {
                this._presenter = presenter
        }

        /**
         * The empty layout and the list are toggled together here and in hideEmptyList, so only
         * one of them shows.
         */
        fun showEmptyList() {
                emptyLayout?.visible()
                recyclerView?.gone()
        }

        fun hideEmptyList() {
                emptyLayout?.gone()
                recyclerView?.visible()
        }

        fun showDisableEditErrorAtInRide() {
                // An error-type snackbar pinned to the top, with an okay action whose handler does
                // nothing extra.
                SnappSnackbar.make(
                        this,
                        getString(R.string.schedule_edit_disabled_error),
                        Snackbar.LENGTH_SHORT
                ).setType(SnappSnackbar.TYPE_ERROR).setGravity(Gravity.TOP).setPrimaryAction(R.string.okay) {}.show()
        }

        fun showContactSupport() {
                binding.efabContactSupport.show()
        }
        fun hideContactSupport() {
                binding.efabContactSupport.hide()
        }

        val contactSupportFab: View
                get() = binding.efabContactSupport

        fun setAdapter(adapter: ChangeDestinationDialog) {
                this.historyAdapter = adapter
                // withLoadStateFooter wraps the adapter with a load-state footer whose retry
                // callback calls the adapter's retry, and the RecyclerView gets the combined
                // adapter.
                recyclerView?.adapter =
                        adapter.withLoadStateFooter(BoxOptionsPresenter { adapter.retry() })
        }

        /**
         * A null errorMessage falls back to server_error_description; each call replaces the retry
         * click listener.
         */
        fun showServerError(errorMessage: String? = null) {
                binding.serverError.root.visible()
                binding.serverError.description.text =
                        errorMessage ?: getString(R.string.server_error_description)
                binding.serverError.retry.setOnClickListener { retryLoading() }
        }

        private fun retryLoading() {
                // Does nothing to the adapter if setAdapter was never called, but the error panel
                // is still hidden.
                historyAdapter?.retry()
                binding.serverError.root.gone()
        }
}
