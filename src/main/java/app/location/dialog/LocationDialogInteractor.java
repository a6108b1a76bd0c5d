package app.location.dialog;

import cab.snapp.passenger.data_access_layer.core.PrivateChannel;

/**
 * The cab main's interactor; here only the private channel on which the empty over-the-map unit
 * tells it has started.
 */
public class LocationDialogInteractor {

    public static String getOverTheMapEmptyStartedPrivateChannelId() {
        return PrivateChannel.getInstance().getPrivateChannelId("over_the_map_empty_started");
    }
}
