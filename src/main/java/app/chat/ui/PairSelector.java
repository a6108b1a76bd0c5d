/*
 * Stateless combiner that drops the click and returns the second value, a Pair, unchanged.
 */
package app.chat.ui;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

public final class PairSelector implements BiFunction {
    public static final PairSelector INSTANCE = new PairSelector();

    @Override
    public final Object apply(Object click, Object item) {
        Pair pair = (Pair) item;
        return pair;
    }
}
