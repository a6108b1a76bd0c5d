/*
 * Casts the received value to Throwable and passes it to the owner's handleError with code 102.
 * Input that is not a Throwable fails the cast.
 */
package app.data.managers.settings;

import io.reactivex.functions.Consumer;

public final class OnError102Consumer implements Consumer {
    public final SettingsInteractor owner;

    public OnError102Consumer(SettingsInteractor settingsInteractor) {
        this.owner = settingsInteractor;
    }

    @Override
    public final void accept(Object t) {
        this.owner.handleError((Throwable) t, 102);
    }
}
