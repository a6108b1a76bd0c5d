package cab.snapp.map.recurring.impl.unit.telrinix

import Og.CoachMark
import Og.CoachMarkManager

import extensions.getString
import extensions.gone
import extensions.visible

import fe.DrawableResources
import fe.StringResources

import me.getRecurringComponent

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.passenger.coachmark.CoachMarkCategory
import cab.snapp.passenger.coachmark.CoachMarkPositionTypes
import cab.tallano.snappuikit.TallanoButton

import javax.inject.Inject

import le.AlriVioBinding

import re.AlriVioClickListener
import re.AlriVioPresenter

import se.AlriVioAdapter

class AlriVioView : ConstraintLayout, BaseViewWithBinding<AlriVioPresenter, AlriVioBinding> {

    private var adapter: AlriVioAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var emptyStateContainer: ConstraintLayout? = null
    private var emptyAddButton: TallanoButton? = null
    private var buttonContainer: TallanoButton? = null
    private var navigationButton: ImageButton? = null
    private var binding: AlriVioBinding? = null
    private var presenter: AlriVioPresenter? = null

    @Inject
    lateinit var coachMarkManager: CoachMarkManager

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Must run before showSortHint or unBind, because reading the lateinit coachMarkManager before
     * injection throws.
     */
    fun init() {
        context?.let { safeContext ->
            safeContext.getRecurringComponent()?.inject(this)
        }
    }

    fun onEmptyListState() {
        recyclerView?.gone()
        binding?.supportContainer?.gone()
        emptyStateContainer?.visible()
        // Removing the end icon hides the sort button while there is nothing to sort;
        // onNotEmptyListState puts it back.
        binding?.alriVioDetailsToolbar?.setEndIcon(null)
    }

    fun onNotEmptyListState() {
        recyclerView?.visible()
        binding?.supportContainer?.visible()
        emptyStateContainer?.gone()
        binding?.alriVioDetailsToolbar?.setEndIcon(DrawableResources.ic_sort)
    }

    fun setupRecyclerView(adapter: AlriVioAdapter?) {
        this.adapter = adapter
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        recyclerView?.layoutManager = layoutManager
        // The list's own size does not change with its content, so item changes do not force a
        // full relayout.
        recyclerView?.setHasFixedSize(true)

        // Items report only a position, and the presenter maps it to an address. With no presenter
        // set yet, clicks do nothing.
        adapter?.itemClickListener = object : AlriVioClickListener {
            override fun onContentClick(pos: Int) {
                presenter?.openUpdate(pos)
            }

            override fun onActionButtonClick(pos: Int) {
                presenter?.startNavigation(pos)
            }
        }
        recyclerView?.adapter = adapter
    }

    fun showSortHint(numberOfHintShownBefore: Int) {
        binding?.apply {
            val toolbar = alriVioDetailsToolbar
            val sortIcon = toolbar.getEndIconButton()
            // The hint is anchored to the sort button, so none is added while the toolbar has no
            // end icon button.
            if (sortIcon != null) {
                coachMarkManager.add(
                    CoachMark.CoachMarkBuilder(
                        "${numberOfHintShownBefore}favorite_places_sort_hint",
                        CoachMarkCategory.FAVORITE_PLACES
                    )
                        .setTitle("")
                        .setDescription(getString(StringResources.telrinix_sort_hint))
                        .setDelay(0L)
                        .setHorizontalMargin(0)
                        .setPadding(5)
                        .setArrowPadding(-5)
                        .setWidthRatio(0.95f)
                        .setTextGravity(Gravity.CENTER)
                        .setPosition(CoachMarkPositionTypes.BOTTOM)
                        .setView(sortIcon)
                        .build()
                )
            }
        }
    }

    override fun unBind() {
        // Dismissing first keeps a hint from staying on screen anchored to a view that is being
        // released.
        coachMarkManager.dismissCoachMarks(CoachMarkCategory.FAVORITE_PLACES)
        binding = null
    }

    override fun bind(binding: AlriVioBinding?) {
        this.binding = binding
        recyclerView = this.binding?.viewAlriVioRv
        emptyStateContainer = this.binding?.viewFavoriteEmpty?.root
        buttonContainer = this.binding?.buttonContainer
        emptyAddButton = this.binding?.viewFavoriteEmpty?.emptyAddButton
        navigationButton = this.binding?.alriVioDetailsToolbar?.getNavigationIconButton()

        this.binding?.alriVioDetailsToolbar?.getNavigationIconButton()?.let { toolbar ->
            toolbar.contentDescription =
                context.getString(StringResources.description_action_prev_page)
        }

        buttonContainer?.setOnClickListener { presenter?.openAddAlriVio() }
        emptyAddButton?.setOnClickListener { presenter?.openAddAlriVio() }
        navigationButton?.setOnClickListener { presenter?.closeUnit() }
        this.binding?.alriVioDetailsToolbar?.getEndIconButton()?.setOnClickListener {
            presenter?.openSort()
        }
    }

    override fun setPresenter(presenter: AlriVioPresenter) {
        this.presenter = presenter
    }

    companion object
}
