/*
 * Predicates on chat types: a failed delivery state, and an outgoing (own) message.
 */
package messaging

import cab.snapp.snappchat.domain.models.SnappChatMessage
import cab.tallano.snappchat.domain.models.enums.SendState

fun SendState.Delivery.isFailed(): Boolean = this == SendState.Delivery.FAILED

fun SnappChatMessage.isMine(): Boolean = this is SnappChatMessage.Outgoing
