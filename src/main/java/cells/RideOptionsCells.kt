package cells

import cab.snapp.core.data.model.responses.rideoption.Selection
import optiondata.OptionItem

/** A row of the ride options list. */
sealed class RideOptionsCellItem

/** Placeholder row shown while the options load. */
object RideOptionShimmerCellItem : RideOptionsCellItem()

/** An on/off option (a switch, or a check box when checkBox is set). */
class OptionSwitchCellItem(val optionSwitchCellData: OptionSwitchCellData) : RideOptionsCellItem()

data class OptionSwitchCellData(
    val name: String,
    val title: String?,
    val description: String?,
    var isEnabled: Boolean,
    val checkBox: Boolean = false
)

/**
 * An option chosen through a button: a select (one of selections), a dialog (several of items)
 * or a location; selectedSelection is what it currently shows, and the side button clears it.
 */
class OptionButtonCellItem(val optionButtonCellData: OptionButtonCellData) : RideOptionsCellItem()

data class OptionButtonCellData(
    val name: String,
    val type: String,
    val title: String?,
    val description: String?,
    val items: List<OptionItem>? = null,
    val selections: List<Selection>? = null,
    var selectedSelection: Selection? = null
)

/** An option that can't be changed now; a tap tells the passenger so. */
class OptionReadOnlyCellItem(val optionButtonCellData: OptionButtonCellData) : RideOptionsCellItem()
