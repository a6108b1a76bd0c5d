package app.data.managers.settings;

import io.reactivex.functions.Consumer;

/**
 * One shared INSTANCE is enough here, because accept keeps no state at all.
 */
public final class NoOpResponseConsumer3 implements Consumer {
    public static final NoOpResponseConsumer3 INSTANCE = new NoOpResponseConsumer3();

    public NoOpResponseConsumer3() {
    }

    @Override
    public final void accept(Object t) {
        // The response itself is not used
        SettingsInteractor.Companion companion = SettingsInteractor.Companion;
    }
}
