package cab.snapp.snappchat.domain.models

import cab.tallano.snappchat.domain.models.enums.ReceiveState
import cab.tallano.snappchat.domain.models.enums.SendState

/** Where a message stands: on its way out, sent (with its delivery), or received (with its read state). */
sealed class ChatMessageState {
    class Pending : ChatMessageState()

    data class Sent(
        val delivery: SendState.Delivery,
        val eligibility: SendState.Eligibility = SendState.Eligibility.ELIGIBLE,
    ) : ChatMessageState()

    data class Received(
        val read: ReceiveState.Read,
        val eligibility: ReceiveState.Eligibility = ReceiveState.Eligibility.ELIGIBLE,
    ) : ChatMessageState()
}
