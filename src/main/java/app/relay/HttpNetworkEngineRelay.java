package app.relay;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

/**
 * Carries the state of a network engine: accepts each new state and replays the latest one to
 * every subscriber.
 */
public class HttpNetworkEngineRelay<T> extends Observable<T> implements Consumer<T> {

    private final BehaviorRelay<T> relay = BehaviorRelay.create();

    @Override
    public void accept(T value) {
        relay.accept(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        relay.subscribe(observer);
    }
}
