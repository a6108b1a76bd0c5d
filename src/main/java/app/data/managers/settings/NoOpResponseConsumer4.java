package app.data.managers.settings;

import n.b.w0.g_2;

/**
 * One shared INSTANCE is enough here, because accept keeps no state at all.
 */
public final class NoOpResponseConsumer4 implements g_2 {
    public static final NoOpResponseConsumer4 INSTANCE = new NoOpResponseConsumer4();

    public NoOpResponseConsumer4() {
    }

    @Override
    public final void accept(Object t) {
        // The response itself is not used
        SettingsInteractor.Companion companion = SettingsInteractor.Companion;
    }
}
