/*
 * Navigates from messages to the web host destination, passing the given bundle along with the
 * action.
 */
package app.messages;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public class MessagesRouter extends BaseRouter<MessagesInteractor> {
    public void routeToWebHost(Bundle bundle) {
        navigateTo(R.id.action_messagesController_to_webHostController, bundle);
    }
}
