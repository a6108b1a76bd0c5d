/*
 * Holds the base path prefixes for chat requests, with the rides base nested under chat/v1/.
 */
package chat.messages;

public final class ChatUrlsKt {
    public static final String getChatV1() {
        return "chat/v1/";
    }

    public static final String getChatV1Rides() {
        return "chat/v1/rides/";
    }
}
