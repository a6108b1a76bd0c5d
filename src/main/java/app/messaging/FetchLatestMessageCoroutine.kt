/*
 * Fetches the newest message of one chat in the background and saves it locally. The fetch runs in
 * a coroutine launched in the caller's scope and is wrapped by RetryHelper.retryIO with 3 passed
 * in. A non-null result is then stored through the repository.
 */
package app.messaging

import app.messaging.retry.RetryHelper
import cab.tallano.tallano_core_messaging.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FetchLatestMessageCoroutine(
    private val repository: CoreMessaging,
    private val chatId: String
) {
    fun fetchLatestMessageAsync(scope: CoroutineScope) {
        scope.launch {
            // Any Throwable is caught here, including cancellation, so the job ends without
            // reporting an error.
            try {
                val latestMessage: Message? = RetryHelper.retryIO(3) {
                    repository.messageRepository.fetchLatestMessage(chatId)
                }
                latestMessage?.let {
                    repository.messageRepository.insertOrUpdateFetchedMessage(it)
                }
            } catch (e: Throwable) {
                // Failures are silently ignored
            }
        }
    }
}
