package h.a.u.callback;

/**
 * Receives a value and returns nothing, like a consumer
 */
public interface Callback2<T> {
    void run(T t);
}
