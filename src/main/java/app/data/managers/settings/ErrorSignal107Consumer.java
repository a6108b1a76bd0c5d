package app.data.managers.settings;

import n.b.w0.g_2;

public final class ErrorSignal107Consumer implements g_2 {
    public final SettingsInteractor owner;

    public ErrorSignal107Consumer(SettingsInteractor settingsInteractor) {
        this.owner = settingsInteractor;
    }

    @Override
    public final void accept(Object t) {
        // Emits code 107 on settingErrors. The item that triggered it is not read.
        this.owner.settingErrors.onNext(107);
    }
}
