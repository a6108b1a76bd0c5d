/*
 * Posts one quick-reply text for a ride as a pending outgoing chat message, run by WorkManager
 * with the ride id and text taken from its input data. apiService is injected at the start of
 * doWork, so it cannot be used before that call. Success ends the work; failure retries until the
 * attempt count passes MAX_RUN_ATTEMPT.
 */
package cab.tallano.chat.impl.inride.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.galdeto.network.model.NetworkResult
import cab.tallano.chat.impl.inride.data.remote.ChatApiService
import injection.getChatComponents
import cab.snapp.snappchat.domain.models.SnappChatMessage as ChatMessage
import cab.snapp.snappchat.domain.models.ChatMessageState
import content.ChatMessageContent
import request.asRequest
import javax.inject.Inject

class ChatWorker(private val appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var apiService: ChatApiService

    override suspend fun doWork(): Result {
        appContext.getChatComponents().inject(this)

        val rideId = inputData.getString("RIDE_ID_EXT") ?: "INVALID"
        val quickReply = inputData.getString("QUICK_REPLY_EXT") ?: ""

        val chatRequest = ChatMessage.Outgoing(
            ChatMessageContent.Text(quickReply),
            state = ChatMessageState.Pending(),
        ).asRequest()

        val response = apiService.postChat(rideId, chatRequest)

        return when (response) {
            is NetworkResult.Success -> {
                Result.success()
            }

            is NetworkResult.Failure -> {
                // runAttemptCount starts at 0, so failed runs 0 to 3 retry and run 4 fails for
                // good.
                if (runAttemptCount > MAX_RUN_ATTEMPT) Result.failure() else Result.retry()
            }
        }
    }

    companion object {
        const val MAX_RUN_ATTEMPT = 3
    }
}
