package events

import cab.tallano.passenger.data.models.Transaction

/** A tap on a transaction of the support's transaction list. */
data class TransactionItemClickEvent(val transaction: Transaction)
