package app.event.message.response;

import app.chat.ui.RideStatus;

import app.event.message.model.PerRideStatusMessage;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MessagesKt {
    /**
     * Returns the texts of the first entry whose ride status equals the state's value. Returns an
     * empty list when the response holds no list or the entry has no texts; throws
     * NoSuchElementException when the list holds no entry for the state.
     */
    public static final List<String> getCurrentMessages(GetPredefinedMessagesResponse getPredefinedMessagesResponse, RideStatus rideStatus) {
        Object match;
        Intrinsics.checkNotNullParameter(getPredefinedMessagesResponse, "<this>");
        Intrinsics.checkNotNullParameter(rideStatus, "state");
        List<PerRideStatusMessage> messages = getPredefinedMessagesResponse.getMessages();
        List<String> list = null;
        if (messages != null) {
            Iterator<PerRideStatusMessage> it = messages.iterator();
            // Stops at the first match, so later entries with the same status are ignored.
            while (true) {
                if (!it.hasNext()) {
                    // A non-null list with no entry for this state throws instead of returning an
                    // empty list.
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                match = it.next();
                if (((PerRideStatusMessage) match).getRideStatus() == rideStatus.getValue()) {
                    break;
                }
            }
            PerRideStatusMessage perRideStatusMessage = (PerRideStatusMessage) match;
            if (perRideStatusMessage != null) {
                list = perRideStatusMessage.getTexts();
            }
        }
        if (list != null) {
            return list;
        }
        return CollectionsKt.emptyList();
    }
}
