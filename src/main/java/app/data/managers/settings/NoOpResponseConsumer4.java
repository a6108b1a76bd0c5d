package app.data.managers.settings;

import io.reactivex.functions.Consumer;

/**
 * One shared INSTANCE is enough here, because accept keeps no state at all.
 */
public final class NoOpResponseConsumer4 implements Consumer {
    public static final NoOpResponseConsumer4 INSTANCE = new NoOpResponseConsumer4();

    public NoOpResponseConsumer4() {
    }

    @Override
    public final void accept(Object t) {
        // The response itself is not used
        SettingsInteractor.Companion companion = SettingsInteractor.Companion;
    }
}
