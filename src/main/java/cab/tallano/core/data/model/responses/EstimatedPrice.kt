/*
 * Holds an integer price range as non-null max and min.
 */
package cab.tallano.core.data.model.responses

data class EstimatedPrice(val max: Int, val min: Int)
