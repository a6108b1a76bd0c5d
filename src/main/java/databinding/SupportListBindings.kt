/*
 * Groups the support module's view bindings: main tabs, help, call-centre rows, subcategory
 * dialog, ticket history, ride list and transaction list. Six of the seven companions call the
 * file-private inflate helper, and five of those cast its result to the layout's custom root view;
 * CallCenterBinding inflates with no parent instead. Each binding resolves its children in
 * property initializers, in declaration order, during construction, and screens with a loading
 * state wrap that child in ShimmerBinding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import cab.snapp.snappuikit.cell.TextCell
import cab.snapp.snappuikit.shimmer.ShimmerConstraintLayout
import cab.snapp.snappuikit.tab.SnappTabLayout
import cab.snapp.snappuikit.toolbar.SnappToolbar
import cab.snapp.support.impl.units.support_help.SupportHelpView
import cab.snapp.support.impl.units.support_main.SupportMainView
import cab.snapp.support.impl.units.support_ride_list.SupportRideListView
import cab.snapp.support.impl.units.support_transaction_list.SupportTransactionListView
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.support.impl.units.support_history.SupportHistoryView
import com.google.android.material.chip.ChipGroup
import resources.R

/**
 * Shared by the companions: inflates unattached so the result is the layout root, adds it to
 * parent only when attach is set and parent exists, and returns that root either way.
 */
private fun inflate(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attach: Boolean): View =
    inflater.inflate(layout, parent, false).also { if (attach && parent != null) parent.addView(it) }

/** Binding of an included loading placeholder (layout view_support_shimmer). */
class ShimmerBinding(val parentView: ShimmerConstraintLayout) : ViewBinding {
    /**
     * Returns the wrapped layout itself; the class does no lookups, it only gives an existing
     * ShimmerConstraintLayout the ViewBinding shape, and its public constructor lets other
     * bindings build it around a found child.
     */
    override fun getRoot(): ShimmerConstraintLayout = parentView
}

/** Binding of the layout view_support_main. */
class SupportMainBinding private constructor(private val root: SupportMainView) : ViewBinding {
    /**
     * These lookups run only after root is set; a missing id or a child of another type fails
     * here, during construction.
     */
    val supportViewPager: ViewPager = root.findViewById(R.id.support_view_pager)
    val supportTabLayout: SnappTabLayout = root.findViewById(R.id.support_tab_layout)
    val supportToolbar: SnappToolbar = root.findViewById(R.id.support_toolbar)
    override fun getRoot() = root

    companion object {
        /**
         * The inner four-argument inflate call resolves to the file-private helper, because this
         * companion function takes three; the cast needs a SupportMainView at the layout root.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            SupportMainBinding(inflate(inflater, R.layout.view_support_main, parent, attach) as SupportMainView)
    }
}

/** Binding of the layout view_support_help. */
class SupportHelpBinding private constructor(private val root: SupportHelpView) : ViewBinding {
    /**
     * findViewById's type is inferred from ShimmerBinding's parameter, so the support_help_shimmer
     * child must be a ShimmerConstraintLayout.
     */
    val supportHelpShimmer = ShimmerBinding(root.findViewById(R.id.support_help_shimmer))
    val supportHelpRecyclerview: RecyclerView = root.findViewById(R.id.support_help_recyclerview)
    override fun getRoot() = root

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            SupportHelpBinding(inflate(inflater, R.layout.view_support_help, parent, attach) as SupportHelpView)
    }
}

/** Binding of the layout view_support_call_center (the call-centre dialog's rows). */
class CallCenterBinding private constructor(private val root: View) : ViewBinding {
    val supportCallTallanoCab: TextCell = root.findViewById(R.id.support_call_tallano_cab)
    val supportCallTallanoBox: TextCell = root.findViewById(R.id.support_call_tallano_box)
    override fun getRoot() = root

    companion object {
        /**
         * Inflated with a null parent, so the root's layout_ attributes yield no LayoutParams and
         * nothing is attached; whoever shows the view has to supply both.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater) =
            CallCenterBinding(inflater.inflate(R.layout.view_support_call_center, null, false))
    }
}

/** Binding of the layout view_support_subcategories_dialog. */
class SubcategoriesDialogBinding private constructor(private val root: View) : ViewBinding {
    val subcategoriesRecyclerview: RecyclerView = root.findViewById(R.id.subcategories_recyclerview)
    override fun getRoot() = root

    companion object {
        /**
         * The only helper-based companion without a cast, so its root can be any View.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            SubcategoriesDialogBinding(inflate(inflater, R.layout.view_support_subcategories_dialog, parent, attach))
    }
}

/** Binding of the layout view_support_history. */
class SupportHistoryBinding private constructor(private val root: SupportHistoryView) : ViewBinding {
    val categoryChipContainer: ChipGroup = root.findViewById(R.id.category_chip_container)
    val categoryHsv: HorizontalScrollView = root.findViewById(R.id.category_hsv)
    /**
     * ConstraintLayout Groups: setting a group's visibility applies it to every view the group
     * references, so the empty and error states toggle as units.
     */
    val emptyTicketListGroup: Group = root.findViewById(R.id.empty_ticket_list_group)
    val errorGroup: Group = root.findViewById(R.id.error_group)
    val historyTicketsShimmer = ShimmerBinding(root.findViewById(R.id.history_tickets_shimmer))
    val historyTicketsRecyclerView: RecyclerView = root.findViewById(R.id.history_tickets_recycler_view)
    val retryButton: TallanoButton = root.findViewById(R.id.retry_button)
    val historyTicketsSwipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.history_tickets_swipe_refresh)
    override fun getRoot() = root

    companion object {
        /**
         * Requires a SupportHistoryView at the layout root; the helper attaches before this cast
         * runs, so a failing cast leaves the view already added to parent.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            SupportHistoryBinding(inflate(inflater, R.layout.view_support_history, parent, attach) as SupportHistoryView)
    }
}

/** Binding of the layout view_support_ride_list. */
class SupportRideListBinding private constructor(private val root: SupportRideListView) : ViewBinding {
    val supportRideListToolbar: SnappToolbar = root.findViewById(R.id.support_ride_list_toolbar)
    val supportRideListShimmer = ShimmerBinding(root.findViewById(R.id.support_ride_list_shimmer))
    /**
     * retry_button and error_group reuse the ids from the history screen, but each lookup searches
     * only this screen's own tree.
     */
    val retryButton: TallanoButton = root.findViewById(R.id.retry_button)
    val errorGroup: Group = root.findViewById(R.id.error_group)
    val emptyListGroup: Group = root.findViewById(R.id.empty_list_group)
    val supportRideList: RecyclerView = root.findViewById(R.id.support_ride_list)
    override fun getRoot() = root

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            SupportRideListBinding(inflate(inflater, R.layout.view_support_ride_list, parent, attach) as SupportRideListView)
    }
}

/** Binding of the layout view_support_transaction_list. */
class SupportTransactionListBinding private constructor(private val root: SupportTransactionListView) : ViewBinding {
    val supportTransactionList: RecyclerView = root.findViewById(R.id.support_transaction_list)
    val supportTransactionListShimmer = ShimmerBinding(root.findViewById(R.id.support_transaction_list_shimmer))
    val supportTransactionListToolbar: SnappToolbar = root.findViewById(R.id.support_transaction_list_toolbar)
    val emptyListGroup: Group = root.findViewById(R.id.empty_list_group)
    val errorGroup: Group = root.findViewById(R.id.error_group)
    val retryButton: TallanoButton = root.findViewById(R.id.retry_button)
    override fun getRoot() = root

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            SupportTransactionListBinding(inflate(inflater, R.layout.view_support_transaction_list, parent, attach) as SupportTransactionListView)
    }
}
