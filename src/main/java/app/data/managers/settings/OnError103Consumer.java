/*
 * Casts the received value to Throwable and passes it to the owner's handleError with code 103.
 * Input that is not a Throwable fails the cast.
 */
package app.data.managers.settings;

import io.reactivex.functions.Consumer;

public final class OnError103Consumer implements Consumer {
    public final SettingsInteractor owner;

    public OnError103Consumer(SettingsInteractor settingsInteractor) {
        this.owner = settingsInteractor;
    }

    @Override
    public final void accept(Object t) {
        this.owner.handleError((Throwable) t, 103);
    }
}
