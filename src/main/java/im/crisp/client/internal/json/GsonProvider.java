/*
 * Builds one Gson configuration holding the custom adapters and factories of this package and
 * hands out two shared instances of it, one writing compact JSON and one pretty-printing. Both are
 * created once during class initialization and reused by every caller.
 */
package im.crisp.client.internal.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Sender;
import im.crisp.client.internal.data.session.Fields.GameField;
import im.crisp.client.internal.data.session.Fields.IdentityField;
import im.crisp.client.internal.events.MessageEvent;
import im.crisp.client.internal.events.MessageNotification;
import im.crisp.client.internal.events.ShortMessage;

import java.util.Date;

/**
 * Provider for a pre-configured {@link Gson} instance.
 */
public final class GsonProvider {

    /**
     * registerTypeAdapter binds each adapter to exactly the given class, while the registered
     * factories decide for themselves which requested types they handle.
     */
    private static final GsonBuilder BUILDER = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateAdapter())
            .registerTypeAdapter(IdentityField.class, new IdentityFieldAdapter())
            .registerTypeAdapter(GameField.class, new GameFieldAdapter())
            .registerTypeAdapter(Message.class, new MessageAdapter())
            .registerTypeAdapter(Message.MessageOrigin.class, new MessageOriginAdapter())
            .registerTypeAdapter(Sender.class, new SenderAdapter())
            .registerTypeAdapterFactory(new MessageTypeAdapterFactory())
            .registerTypeAdapter(ShortMessage.class, new PreviewMessageAdapter())
            .registerTypeAdapter(MessageEvent.class, new MessageEventAdapter())
            .registerTypeAdapter(MessageNotification.class, new MessageNotificationAdapter())
            .registerTypeAdapterFactory(new MessageEventAdapterFactory())
            .registerTypeAdapterFactory(new MessageNotificationAdapterFactory());

    /**
     * Created before setPrettyPrinting changes the shared builder, so this instance writes compact
     * JSON; swapping these two fields would make both instances pretty-print.
     */
    private static final Gson GSON = BUILDER.create();
    /**
     * setPrettyPrinting mutates BUILDER itself, so this must remain the last use of the builder.
     */
    private static final Gson PRETTY_GSON = BUILDER.setPrettyPrinting().create();

    /**
     * Returns a pre-configured {@link Gson} instance.
     * @return The Gson instance.
     */
    public static Gson getGson() {
        return GSON;
    }

    /**
     * Returns a pre-configured pretty print {@link Gson} instance.
     * @return The Gson pretty print instance.
     */
    public static Gson getPrettyGson() {
        return PRETTY_GSON;
    }

}
