/*
 * Displays up to two frequent points in two stacked text cells, one title and caption per point.
 * Data comes in through notifyDataChanged, which assigns an observable property. That property
 * turns each point into a (shortName, address) pair and passes the pairs to setData. setData
 * shows, fills or hides the cells and puts a divider on the first cell only when both cells are
 * shown. Click listeners are set per cell, while one touch listener is shared by both cells.
 */
package cab.tallano.map.recurring.api.frequent

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cab.tallano.passenger.data.models.FrequentPointModel
import cab.snapp.snappuikit.cell.TextCell
import databinding.FrequentPointsViewBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Shows up to two frequent points, each with its short name and address.
 */
class FrequentPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val firstItem: TextCell
    private val secondItem: TextCell

    /**
     * The binding inflates the layout into this view. Both cells must be assigned here because
     * every later data update writes to them.
     */
    init {
        val view = FrequentPointsViewBinding.inflate(LayoutInflater.from(context), this)
        firstItem = view.viewMainFooterFrequentPointItem1
        secondItem = view.viewMainFooterFrequentPointItem2
        orientation = VERTICAL
    }

    /**
     * afterChange runs on every assignment, even when the same list is set again, so each
     * notifyDataChanged redraws the cells. A null short name or address becomes an empty string,
     * and a null list stays null.
     */
    private val frequentPointsObservable = object : ObservableProperty<List<FrequentPointModel>?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: List<FrequentPointModel>?, newValue: List<FrequentPointModel>?) {
            val data = newValue?.let { frequentPoints ->
                frequentPoints.map { frequentPoint ->
                    (frequentPoint.shortName ?: "") to (frequentPoint.address ?: "")
                }
            }
            setData(data)
        }
    }

    private var frequentPoints: List<FrequentPointModel>? by frequentPointsObservable

    /**
     * True for a non-null list with at least one point, even when that point's texts are empty.
     */
    fun hasData(): Boolean = !frequentPoints.isNullOrEmpty()

    /**
     * Notify data is changed.
     *
     * @param frequentPoints The new list of frequent points.
     */
    fun notifyDataChanged(frequentPoints: List<FrequentPointModel>?) {
        this.frequentPoints = frequentPoints
    }

    fun setFirstItemClickListener(listener: OnClickListener) {
        firstItem.setOnClickListener(listener)
    }

    /**
     * The listener goes to both cells and not to this layout itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(onTouchListener: OnTouchListener) {
        firstItem.setOnTouchListener(onTouchListener)
        secondItem.setOnTouchListener(onTouchListener)
    }

    fun setSecondItemClickListener(listener: OnClickListener) {
        secondItem.setOnClickListener(listener)
    }

    /**
     * Set data to view.
     *
     * @param data List of data to display.
     */
    private fun setData(data: List<Pair<String, String>>?) {
        // A null or empty list hides both cells.
        if (data.isNullOrEmpty()) {
            firstItem.visibility = GONE
            secondItem.visibility = GONE
            firstItem.setDividerVisibility(GONE)
        } else {
            // Only indexes 0 and 1 are drawn. With three points, the third is ignored.
            data.forEachIndexed { index, title ->
                when (index) {
                    0 -> {
                        firstItem.let {
                            setFirstItemContents(title)
                        }
                    }

                    1 -> {
                        secondItem.let {
                            setSecondItemContents(title)
                        }
                    }
                }
            }

            // With one point the second cell is never filled, so it is hidden and the first cell
            // keeps no divider.
            if (data.size<2){
                secondItem.visibility = GONE
                firstItem.setDividerVisibility(GONE)
            }
        }
    }

    private fun setFirstItemContents(title: Pair<String, String>) {
        firstItem.visibility = VISIBLE
        firstItem.setDividerVisibility(GONE)
        firstItem.setTitleText(title.first)
        firstItem.setTitleVisibility(VISIBLE)
        firstItem.setCaptionText(title.second)
        firstItem.setCaptionVisibility(VISIBLE)
    }

    private fun setSecondItemContents(text: Pair<String, String>) {
        secondItem.visibility = VISIBLE
        // The divider on the first cell separates the two cells, so it is turned on only once a
        // second item is shown.
        firstItem.setDividerVisibility(VISIBLE)
        secondItem.setTitleText(text.first)
        secondItem.setTitleVisibility(VISIBLE)
        secondItem.setCaptionText(text.second)
        secondItem.setCaptionVisibility(VISIBLE)
    }
}
