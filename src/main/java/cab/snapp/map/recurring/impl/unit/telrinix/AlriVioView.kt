/*
 * Shows a list of favorites, and an empty state when there are none. bind caches child views from
 * the binding and wires their clicks to the presenter. setupRecyclerView routes item clicks to the
 * presenter by position. Every click listener reads the presenter only when the click happens, so
 * a click before setPresenter does nothing. init must run before showSortHint or unBind, because
 * both use the lateinit coachMarkManager. The edit dialog is kept in the dialog field so
 * cancelEditAlriVioDialog can close it later.
 */
package cab.snapp.map.recurring.impl.unit.telrinix

import app.coachmark.CoachMarkManager
import app.coachmark.CoachMarkOptions

import extensions.getString
import extensions.gone
import extensions.visible

import app.galdeto.passenger.R

import recurring.getRecurringComponent

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cab.snapp.arch.protocol.BaseViewWithBinding
import app.coachmark.CoachMarkCategory
import app.coachmark.CoachMarkPosition as CoachMarkPositionTypes
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.snappuikit.toolbar.getEndIconButton
import cab.tallano.snappuikit.toolbar.setEndIcon

import javax.inject.Inject

import databinding.AlriVioBinding

import favorite.address.handlers.AlriVioPresenter


class AlriVioView : ConstraintLayout, BaseViewWithBinding<AlriVioPresenter, AlriVioBinding> {

    private var adapter: AlriVioAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var emptyStateContainer: ConstraintLayout? = null
    private var emptyAddButton: TallanoButton? = null
    private var buttonContainer: TallanoButton? = null
    private var navigationButton: ImageButton? = null
    private var binding: AlriVioBinding? = null
    private var presenter: AlriVioPresenter? = null

    /**
     * Set only by init through component injection. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var coachMarkManager: CoachMarkManager

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * If getRecurringComponent returns null, nothing is injected and coachMarkManager stays
     * uninitialized.
     */
    fun init() {
        context?.let { safeContext ->
            safeContext.getRecurringComponent()?.inject(this)
        }
    }

    /**
     * Sets the toolbar end icon to null. onNotEmptyListState puts the sort icon back.
     */
    fun onEmptyListState() {
        recyclerView?.gone()
        binding?.supportContainer?.gone()
        emptyStateContainer?.visible()
        binding?.alriVioDetailsToolbar?.setEndIcon(null)
    }

    fun onNotEmptyListState() {
        recyclerView?.visible()
        binding?.supportContainer?.visible()
        emptyStateContainer?.gone()
        binding?.alriVioDetailsToolbar?.setEndIcon(R.drawable.ic_sort)
    }

    /**
     * The adapter and its click listener are set even if bind has not run yet. In that case
     * recyclerView is null, so the layout manager and adapter are never attached to it.
     */
    fun setupRecyclerView(adapter: AlriVioAdapter?) {
        this.adapter = adapter
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        recyclerView?.layoutManager = layoutManager
        // Tells RecyclerView that changes to the items do not change its own size.
        recyclerView?.setHasFixedSize(true)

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

    /**
     * The count is prepended to the coach mark id: a count of 2 gives
     * "2favorite_places_sort_hint", so each count gets its own id. If the toolbar has no end icon
     * button, for example in the empty state, no hint is added.
     */
    fun showSortHint(numberOfHintShownBefore: Int) {
        binding?.apply {
            val toolbar = alriVioDetailsToolbar
            val sortIcon = toolbar.getEndIconButton()
            if (sortIcon != null) {
                coachMarkManager.add(
                    CoachMarkOptions.Builder(
                        "${numberOfHintShownBefore}favorite_places_sort_hint",
                        CoachMarkCategory.FAVORITE_PLACES
                    )
                        .setTitle("")
                        .setDescription(getString(R.string.telrinix_sort_hint))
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

    /**
     * Coach marks in the favorite-places category are dismissed before the binding is dropped. The
     * cached child views stay referenced.
     */
    override fun unBind() {
        coachMarkManager.dismissCoachMarks(CoachMarkCategory.FAVORITE_PLACES)
        binding = null
    }

    /**
     * The end-icon click listener is attached only if an end icon button exists at bind time. An
     * icon set later by onNotEmptyListState is not wired here.
     */
    override fun bind(binding: AlriVioBinding?) {
        this.binding = binding
        recyclerView = this.binding?.viewAlriVioRv
        emptyStateContainer = this.binding?.viewFavoriteEmpty?.root
        buttonContainer = this.binding?.buttonContainer
        emptyAddButton = this.binding?.viewFavoriteEmpty?.emptyAddButton
        navigationButton = this.binding?.alriVioDetailsToolbar?.navigationIconButton

        this.binding?.alriVioDetailsToolbar?.navigationIconButton?.let { toolbar ->
            toolbar.contentDescription =
                context.getString(R.string.description_action_prev_page)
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

    @JvmField
    var dialog: android.app.Dialog? = null

    /** The edit dialog of one favorite: its name and detail fields, save and delete. */
    fun showEditAlriVioDialog(
        name: String?,
        detailAddress: String?,
        nameWatcher: android.text.TextWatcher,
        detailWatcher: android.text.TextWatcher,
        onSave: OnClickListener,
        onDelete: OnClickListener,
    ) {
        // Inflated with a null root, because AlertDialog takes the view through setView.
        val content = android.view.LayoutInflater.from(context).inflate(app.galdeto.passenger.R.layout.dialog_edit_alri_vio, null)
        content.findViewById<android.widget.EditText>(app.galdeto.passenger.R.id.editAlriVioName).apply {
            setText(name)
            addTextChangedListener(nameWatcher)
        }
        content.findViewById<android.widget.EditText>(app.galdeto.passenger.R.id.editAlriVioDetail).apply {
            setText(detailAddress)
            addTextChangedListener(detailWatcher)
        }
        content.findViewById<android.view.View>(app.galdeto.passenger.R.id.editAlriVioSave).setOnClickListener(onSave)
        content.findViewById<android.view.View>(app.galdeto.passenger.R.id.editAlriVioDelete).setOnClickListener(onDelete)
        // show() builds and displays the dialog in one step. The returned instance is kept so it
        // can be cancelled later.
        dialog = androidx.appcompat.app.AlertDialog.Builder(context).setView(content).show()
    }

    /**
     * Does nothing when no dialog is held. Clearing the field makes repeated calls harmless.
     */
    fun cancelEditAlriVioDialog() {
        dialog?.cancel()
        dialog = null
    }

    /**
     * message is a string resource id. The OK button has no listener, so tapping it only closes
     * the dialog.
     */
    fun showErrorDialog(message: Int) {
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * A null or empty message shows nothing.
     */
    fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /**
     * Only buttonContainer is disabled while loading. The empty-state add button stays clickable.
     */
    fun showLoading(loading: Boolean) {
        buttonContainer?.isEnabled = !loading
    }

    companion object
}
