/*
 * Discards every value it is given. It holds no state, so the single shared INSTANCE can be reused
 * wherever a consumer is needed.
 */
package app.data.managers.settings;

import io.reactivex.functions.Consumer;

public final class NoOpResponseConsumer implements Consumer {
    public static final NoOpResponseConsumer INSTANCE = new NoOpResponseConsumer();

    public NoOpResponseConsumer() {
    }

    @Override
    public final void accept(Object t) {
        // The response itself is not used
        SettingsInteractor.Companion companion = SettingsInteractor.Companion;
    }
}
