/*
 * Error consumer that silently swallows a ClassCastException and rethrows anything else, null
 * included, wrapped as the cause of a checked Exception.
 */
package app.core.data.network.errormap;

import io.reactivex.functions.Consumer;

public final class ClassCastIgnoringConsumer implements Consumer {
    public static final ClassCastIgnoringConsumer INSTANCE = new ClassCastIgnoringConsumer();

    @Override
    public final void accept(Object throwable) throws Exception {
        if (throwable == null || !(throwable instanceof ClassCastException)) {
            throw new Exception((Throwable) throwable);
        }
    }
}
