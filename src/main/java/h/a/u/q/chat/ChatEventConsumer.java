/*
 * Handles each event from the chat event stream for the active ride. A close event finishes the
 * screen. A call event dials the driver when driver info exists. Call, predefined-reply and send
 * events are also reported as nested "In-ride" analytics events labelled with the current ride
 * state. The ride state comes from the interactor's ride data manager, so that manager must
 * already be injected.
 */
package h.a.u.q.chat;

import app.main.chat.ChatEvent;
import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.KeyValueEvents;
import app.ui.animation.DialerUtils;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import org.json.JSONObject;

public final class ChatEventConsumer implements Consumer {
    public final ChatInteractor interactor;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        String actionName;
        JSONObject callEvent;
        String rideStateName;
        JSONObject sendEvent;
        ChatInteractor chatInteractor = this.interactor;
        ChatEvent chatEvent = (ChatEvent) obj;
        // Throws NullPointerException straight away if the consumer was built without an
        // interactor.
        Objects.requireNonNull(chatInteractor);
        // 0 closes the chat, 1 calls the driver, 2 is a predefined reply, 3 a sent message
        int ordinal = chatEvent.getType().ordinal();
        // Shared label, used when the ride state is 5.
        String driverArrivedState = "driverArrived";
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        // Only states 4, 5 and 6 get a label (driverAssigned, driverArrived,
                        // Boarded); in any other state the return below sends no event.
                        if (chatInteractor.rideDataManager.getCurrentState() == 4) {
                            sendEvent = KeyValueEvents.Q("Chat", "Send[tap]", "driverAssigned");
                        } else if (chatInteractor.rideDataManager.getCurrentState() == 5) {
                            sendEvent = KeyValueEvents.Q("Chat", "Send[tap]", driverArrivedState);
                        } else if (chatInteractor.rideDataManager.getCurrentState() == 6) {
                            sendEvent = KeyValueEvents.Q("Chat", "Send[tap]", "Boarded");
                        } else {
                            return;
                        }
                        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("In-ride", sendEvent);
                        return;
                    }
                    // Ordinals above 3 are ignored.
                    return;
                } else if (chatEvent.getIndex() != null) {
                    int intValue = chatEvent.getIndex().intValue();
                    if (intValue == 0) {
                        actionName = "PreDefined[tapOnFirst]";
                    } else if (intValue == 1) {
                        actionName = "PreDefined[tapOnSecond]";
                    } else {
                        // Indexes 0 to 2 map to first, second and third; any other index gives an
                        // empty action name, and the event is still sent.
                        actionName = intValue == 2 ? "PreDefined[tapOnThird]" : "";
                    }
                    if (chatInteractor.rideDataManager.getCurrentState() == 4) {
                        rideStateName = "driverAssigned";
                    } else {
                        // Unlike the call and send branches, this one has no Boarded label: any
                        // state other than 4 or 5 gives an empty state name, and the event is
                        // still sent.
                        rideStateName = chatInteractor.rideDataManager.getCurrentState() == 5 ? driverArrivedState : "";
                    }
                    JSONObject predefinedEvent = KeyValueEvents.Q("Chat", actionName, rideStateName);
                    ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("In-ride", predefinedEvent);
                    return;
                } else {
                    return;
                }
            } else {
                // Dialing depends only on driver info being present, while the report below
                // depends only on the ride state, so either can happen without the other.
                if (chatInteractor.rideDataManager.getDriverInfo() != null) {
                    DialerUtils.callNumber(chatInteractor.getActivity(), chatInteractor.rideDataManager.getDriverInfo().getCellphone());
                }
                if (chatInteractor.rideDataManager.getCurrentState() == 4) {
                    callEvent = KeyValueEvents.Q("Chat", "CallDriver[tap]", "driverAssigned");
                } else if (chatInteractor.rideDataManager.getCurrentState() == 5) {
                    callEvent = KeyValueEvents.Q("Chat", "CallDriver[tap]", driverArrivedState);
                } else if (chatInteractor.rideDataManager.getCurrentState() == 6) {
                    callEvent = KeyValueEvents.Q("Chat", "CallDriver[tap]", "Boarded");
                } else {
                    return;
                }
                ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("In-ride", callEvent);
                return;
            }
        } else {
            // Close events only navigate back; nothing is reported.
            chatInteractor.finish();
        }
    }

    public ChatEventConsumer(ChatInteractor interactor) {
        this.interactor = interactor;
    }
}
