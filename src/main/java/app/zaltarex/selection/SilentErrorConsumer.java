package app.zaltarex.selection;

import n.b.w0.g_2;

/**
 * Drops package list errors. Nothing is shown to the user.
 */
public final class SilentErrorConsumer implements g_2<Throwable> {

    public static final SilentErrorConsumer instance = new SilentErrorConsumer();

    @Override
    public void accept(Throwable throwable) {
        //do nothing
    }
}
