/*
 * Shows the user's favorite addresses as a vertical list that can be reordered by dragging, with
 * save, cancel and back controls. initView must run after bind, because it reads the binding. Each
 * drag step swaps two entries of the given list, notifies the adapter and hands the whole list to
 * the presenter. Taps on the three controls go to listeners built in bind. The presenter can then
 * drive the save button's enabled and loading states and the success or error snackbars through
 * the public methods.
 */
package cab.tallano.map.recurring.impl.unit.sort_favorite_addresses

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.snapp.passenger.data.models.FavoriteModel
import com.google.android.material.snackbar.Snackbar
import databinding.ViewSortFavoriteAddressesBinding
import favoriteadapter.FavoriteAddressesAdapter
import favoriteadapter.ItemViewHolder
import app.galdeto.passenger.R
import snackbar.SnappSnackbar
import sortfavorites.SortFavoriteAddressesClickListener
import sortfavorites.SortFavoriteAddressesPresenter
import extensions.disabled
import extensions.enabled
import extensions.getString
import java.util.Collections

class SortFavoriteAddressesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<SortFavoriteAddressesPresenter, ViewSortFavoriteAddressesBinding> {
    /**
     * Set by setPresenter and null until then; while it is null, each presenter call below is
     * skipped.
     */
    internal var presenter: SortFavoriteAddressesPresenter? = null
    private var binding: ViewSortFavoriteAddressesBinding? = null
    /**
     * Throws a NullPointerException if called before bind or after unBind, so every method that
     * uses it must run while the view is bound.
     */
    private fun getBinding() = binding!!

    /**
     * Drags mutate list in place, and the adapter is built from the same reference.
     */
    fun initView(list: MutableList<FavoriteModel>) {
        val adapter = FavoriteAddressesAdapter(list)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        getBinding().viewSortFavoriteAddressesRc.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            this.adapter = adapter
        }
        // Drag directions are UP and DOWN and swipe directions are 0, so items move only
        // vertically and can never be swiped away.
        val callback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // ItemTouchHelper calls onMove each time the dragged item crosses a neighbor. A
                // drag from position 1 to 3 therefore arrives as two steps, 1→2 and then 2→3, and
                // each step swaps one adjacent pair.
                val fromPosition = viewHolder.layoutPosition
                val toPosition = target.layoutPosition
                Collections.swap(list, fromPosition, toPosition)
                recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
                // The presenter receives the full list after every single step, not only when the
                // drag ends. The announcement below reports toPosition + 1, so a drop at index 0
                // is read out as position 1.
                presenter?.onSortUpdated(list)
                (viewHolder as? ItemViewHolder)?.let { itemViewHolder ->
                    announceForAccessibility(
                        context.getString(
                            R.string.move_content_description,
                            itemViewHolder.getItemName(),
                            (toPosition + 1).toString(),
                        ),
                    )
                }
                // Returning true tells ItemTouchHelper that the move was applied, so it keeps
                // tracking the dragged view at its new position.
                return true
            }

            // Left empty because the swipe directions are 0, so no swipe can reach it.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // This also runs with a null viewHolder when a drag ends, and then the null-safe
                // calls below do nothing.
                super.onSelectedChanged(viewHolder, actionState)
                // Tilt the picked-up item; clearView puts it back upright.
                viewHolder?.itemView?.rotation = -5f
                (viewHolder as? ItemViewHolder)?.let { itemViewHolder ->
                    announceForAccessibility(context.getString(R.string.drag_content_description, itemViewHolder.getItemName()))
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                // Undoes the tilt from onSelectedChanged and sets the content description back to
                // the item's name.
                viewHolder.itemView.rotation = 0f
                (viewHolder as? ItemViewHolder)?.let { itemViewHolder ->
                    viewHolder.itemView.contentDescription = itemViewHolder.getItemName()
                }
                super.clearView(recyclerView, viewHolder)
            }
        }
        val ith = ItemTouchHelper(callback)
        ith.attachToRecyclerView(getBinding().viewSortFavoriteAddressesRc)
    }

    override fun bind(binding: ViewSortFavoriteAddressesBinding) {
        this.binding = binding
        // Each control gets its own listener with a distinct integer: 0 for toolbar navigation, 1
        // for save and 2 for cancel. If the navigation button is null, no listener is set for it.
        binding.sortFavoriteAddressesToolbar.navigationIconButton?.setOnClickListener(SortFavoriteAddressesClickListener(this, 0))
        binding.saveSortBtn.setOnClickListener(SortFavoriteAddressesClickListener(this, 1))
        binding.cancelSortBtn.setOnClickListener(SortFavoriteAddressesClickListener(this, 2))
    }

    /**
     * Shown as an error-type snackbar at the top with a long duration; the OK action's lambda is
     * empty.
     */
    fun showMessage(message: String) {
        SnappSnackbar.make(this, message, Snackbar.LENGTH_LONG)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.okay) {}
            .show()
    }

    /**
     * Same layout as showMessage, but with the normal type and a fixed success text.
     */
    fun onSaveSortedListSuccess() {
        SnappSnackbar.make(this, getString(R.string.edit_favorite_places_success), Snackbar.LENGTH_LONG)
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.okay) {}
            .show()
    }

    fun showGeneralServerError() {
        showMessage(getString(R.string.general_server_error))
    }

    /**
     * The server-supplied text is shown as given, in showMessage's error style.
     */
    fun showServerError(it: String) {
        showMessage(it)
    }

    override fun setPresenter(presenter: SortFavoriteAddressesPresenter) {
        this.presenter = presenter
    }

    /**
     * Only the binding is dropped and the presenter reference stays, so any later call that goes
     * through getBinding will throw.
     */
    override fun unBind() {
        binding = null
    }

    fun enableSaveSortBtn() {
        getBinding().saveSortBtn.enabled()
    }

    fun disableSaveSortBtn() {
        getBinding().saveSortBtn.disabled()
    }

    fun startLoadingSaveSortBtn() {
        getBinding().saveSortBtn.startAnimating()
    }
    fun stopLoadingSaveSortBtn() {
        getBinding().saveSortBtn.stopAnimating()
    }

    companion object
}
