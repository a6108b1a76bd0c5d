package chat

import cab.tallano.chat.impl.inride.data.ChatWorker
import chatunit.ChatInteractor
import quickchatunit.QuickChatInteractor
import reportdetail.ReportReasonDetailInteractor
import reportreasons.ReportReasonsInteractor
import reportsubmit.ReportSubmitInteractor

/**
 * Feature component that the Application hands out (it is the app component). Screens cast it
 * to this type and inject through it.
 */
interface ChatComponent {
    fun inject(chatWorker: ChatWorker)
    fun inject(chatInteractor: ChatInteractor)
    fun inject(interactor: QuickChatInteractor)
    fun inject(interactor: ReportReasonsInteractor)
    fun inject(interactor: ReportReasonDetailInteractor)
    fun inject(interactor: ReportSubmitInteractor)
    fun inject(interactor: livelocationunit.ShareLiveLocationInteractor)
}
