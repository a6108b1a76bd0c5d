/*
 * Moves the chat screen through navigation: back up, or on to the report-reasons or
 * share-live-location screen.
 */
package chatunit

import cab.snapp.arch.protocol.BaseRouter
import resources.R

class ChatRouter : BaseRouter<ChatInteractor>() {

    fun close() = navigateUp()

    fun routeToReportReasons() = navigateTo(R.id.action_chatController_to_reportReasonsController)

    fun routeToShareLiveLocation() = navigateTo(R.id.action_chatController_to_shareLiveLocationController)
}
