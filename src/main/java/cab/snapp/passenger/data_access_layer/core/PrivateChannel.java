package cab.snapp.passenger.data_access_layer.core;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Named in-process channels between units: a key gives one channel id for the life of the process,
 * and what is emitted on that id reaches its current subscribers.
 */
public final class PrivateChannel {

    private static final PrivateChannel INSTANCE = new PrivateChannel();

    private final Map<String, String> idsByKey = new ConcurrentHashMap<>();
    private final Map<String, Subject<Object>> channels = new ConcurrentHashMap<>();

    public static PrivateChannel getInstance() {
        return INSTANCE;
    }

    public String getPrivateChannelId(String key) {
        return idsByKey.computeIfAbsent(key, k -> UUID.randomUUID().toString());
    }

    public void emitToPrivateChannel(String channelId, Object value) {
        channel(channelId).onNext(value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Disposable subscribeToPrivateChannel(String channelId, Consumer consumer) {
        return channel(channelId).subscribe(consumer);
    }

    private Subject<Object> channel(String channelId) {
        return channels.computeIfAbsent(channelId, id -> PublishSubject.create().toSerialized());
    }
}
