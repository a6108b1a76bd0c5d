/*
 * Maps each dialog template to the string id that names it.
 */
package cab.tallano.hodhod.network.response

enum class HodhodDialogDetailTemplate(val id: String) {
    SIMPLE("SIMPLE_DIALOG"),
    VOUCHER("VOUCHER_DIALOG"),
}
