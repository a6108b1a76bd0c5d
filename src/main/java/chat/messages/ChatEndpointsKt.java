/*
 * Builds the relative path segments for chat endpoints, which callers prefix with a base path from
 * ChatUrlsKt.
 */
package chat.messages;

import kotlin.jvm.internal.Intrinsics;

public final class ChatEndpointsKt {
    /**
     * For ride id abc this gives abc/messages, and with the rides base the full path is
     * chat/v1/rides/abc/messages.
     */
    public static final String getAllMessagesEndpoint(String rideId) {
        Intrinsics.checkNotNullParameter(rideId, "rideId");
        return Intrinsics.stringPlus(rideId, "/messages");
    }

    public static final String getLatestMessageEndpoint(String rideId) {
        Intrinsics.checkNotNullParameter(rideId, "rideId");
        return Intrinsics.stringPlus(rideId, "/messages/latest");
    }

    public static final String getPredefinedMessagesPathEndpoint() {
        return "predefined-texts";
    }

    /**
     * This is the same path as getAllMessagesEndpoint, and ChatRepository tells the two apart only
     * by using POST here and GET there.
     */
    public static final String getSendMessageEndpoint(String rideId) {
        Intrinsics.checkNotNullParameter(rideId, "rideId");
        return Intrinsics.stringPlus(rideId, "/messages");
    }
}
