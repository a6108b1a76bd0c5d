package cab.tallano.passenger.data.cab.price.model

/**
 * Data class that represents a single text entry for a cab price item.
 *
 * @property text The text of the entry.
 * @property description The description of the entry.
 */
data class CabPriceItemText(
    val text: String,
    val description: String
)
