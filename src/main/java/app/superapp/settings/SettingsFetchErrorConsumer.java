/*
 * Error callback for the settings fetch; any throwable, whatever its kind, is routed to the
 * interactor's fetch-error handling.
 */
package app.superapp.settings;

public final class SettingsFetchErrorConsumer implements io.reactivex.functions.Consumer {

    public final SuperAppSettingsInteractor interactor;

    public SettingsFetchErrorConsumer(SuperAppSettingsInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object throwable) {
        interactor.notifyFetchError();
    }
}
