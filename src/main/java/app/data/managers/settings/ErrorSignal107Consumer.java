/*
 * Ignores whatever value it receives and pushes code 107 onto the owner's settingErrors stream, so
 * every emission reports that same code.
 */
package app.data.managers.settings;

import io.reactivex.functions.Consumer;

public final class ErrorSignal107Consumer implements Consumer {
    public final SettingsInteractor owner;

    public ErrorSignal107Consumer(SettingsInteractor settingsInteractor) {
        this.owner = settingsInteractor;
    }

    @Override
    public final void accept(Object t) {
        this.owner.settingErrors.onNext(107);
    }
}
