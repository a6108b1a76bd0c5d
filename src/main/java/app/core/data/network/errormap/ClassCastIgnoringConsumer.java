package app.core.data.network.errormap;

import io.reactivex.functions.Consumer;

public final class ClassCastIgnoringConsumer implements Consumer {
    public static final ClassCastIgnoringConsumer INSTANCE = new ClassCastIgnoringConsumer();

    @Override
    public final void accept(Object obj) throws Exception {
        if (obj == null || !(obj instanceof ClassCastException)) {
            throw new Exception((Throwable) obj);
        }
    }
}
