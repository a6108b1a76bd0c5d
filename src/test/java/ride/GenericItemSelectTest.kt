/*
 * Exercises GenericItemSelectDialogFragment inside a bare FragmentActivity, recording the
 * listener's callbacks in local lists and counters. One test picks a row and then closes the
 * sheet. Another checks that SelectableAdapter replaces its rows when given a second list. A third
 * recreates the activity and expects the sheet to be gone.
 */
package ride

import android.os.Looper
import android.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import cab.tallano.passenger.units.generic_item_select.GenericItemSelectDialogFragment
import cab.tallano.passenger.units.generic_item_select.GenericItemSelectView
import cab.tallano.passenger.units.generic_item_select.TitleProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The generic item select sheet (its only opener, the older internet-package list, is a second
 * copy that stays out): it lists the items by title; a pick reports the item with its position,
 * and closing reports the close and dismisses the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class GenericItemSelectTest {
    /**
     * Minimal TitleProvider: its title is the name it was built with.
     */
    private class Item(private val name: String) : TitleProvider {
        override fun getTitle(): String = name
    }

    @Test
    fun anItemIsPickedThenTheSheetIsClosed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = ArrayList<Pair<out TitleProvider, Long>>()
        var closed = 0
        val sheet = GenericItemSelectDialogFragment.newInstance("Duration", arrayListOf(Item("Daily"), Item("Weekly")),
            object : GenericItemSelectDialogFragment.Listener {
                override fun onClose() { closed++ }
                override fun onItemSelect(item: Pair<out TitleProvider, Long>) { picked.add(item) }
            })
        sheet.show(activity.supportFragmentManager, "select_bottom_sheet")
        // Idling runs the pending fragment transaction, so the sheet's view exists before
        // requireView.
        shadowOf(Looper.getMainLooper()).idle()
        val view = sheet.requireView() as GenericItemSelectView
        assertEquals("Duration", view.tvTitle.text.toString())

        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out with fixed bounds makes the RecyclerView create view holders.
        // Without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The second row reports its item together with position 1 as a Long.
        assertEquals("Weekly" to 1L, picked.single().first.title to picked.single().second)

        view.findViewById<android.view.View>(R.id.iv_close).performClick()
        // Idling lets the dismiss complete before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closed)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aSecondListReplacesTheRowsTheListShows() {
        val adapter = app.cab.servicetype.SelectableAdapter(null)
        var shown = 0
        // Tallies the rows the adapter reports: inserts add, removals subtract, and a full change
        // resets the tally to itemCount.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { shown += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { shown -= itemCount }
            override fun onChanged() { shown = adapter.itemCount }
        })
        adapter.addItems(arrayListOf(Item("Daily"), Item("Weekly"), Item("Monthly")))
        adapter.addItems(arrayListOf(Item("Small"), Item("Large")))
        // Adding three rows and then two ends at 2 only if the first list's rows were dropped.
        // Appending would give 5.
        assertEquals(2, shown)
    }

    @Test
    fun aSheetRecreatedWithoutItsOpenerCloses() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        GenericItemSelectDialogFragment.newInstance("Duration", arrayListOf(Item("Daily")), object : GenericItemSelectDialogFragment.Listener {
            override fun onClose() {}
            override fun onItemSelect(item: Pair<out TitleProvider, Long>) {}
        }).show(controller.get().supportFragmentManager, "select_bottom_sheet")
        shadowOf(Looper.getMainLooper()).idle()

        // Recreation destroys the activity and restores its fragments. The test expects the
        // restored sheet to dismiss itself, so no fragment with the tag remains.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("select_bottom_sheet"))
    }
}
