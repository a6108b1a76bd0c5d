/*
 * Mutable holder for two credit balances, wallet and authorization Ints, a top-up cap and forced
 * flag, and an optional message.
 */
package cab.snapp.passenger.data.cab.credit.model

data class CreditEntity(

    var tallanoCredit: Long,

    var apCredit: Long,

    var defaultWallet: Int,

    var apAuthorized: Int,

    var maxTopUpAmount: Long,

    var maxTopUpForced: Boolean,

    var topUpLimitationMessage: String?
)
