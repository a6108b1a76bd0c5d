/*
 * Maps any item to Boolean.TRUE, using one shared stateless instance.
 */
package app.data.managers;

import io.reactivex.functions.Function;

public final class TrueMapper
implements Function {
    public static final TrueMapper instance = new TrueMapper();

    @Override
    public final Object apply(Object object) {
        return Boolean.TRUE;
    }
}
