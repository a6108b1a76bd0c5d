package app.data.managers.settings;

import cab.snapp.passenger.data_access_layer.network.responses.SettingsResponse;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import io.reactivex.Observable;

/**
 * This is the contract SettingsInteractor relies on. In SettingsRepositoryImpl the getters read
 * the local store, the updates returning Observable also call the server, and the two void updates touch
 * only the local store.
 */
public interface SettingsRepository {
    Observable<SettingsResponse> fetchAndSaveServerSettings();

    boolean getAuth2faEnabled();

    boolean getMapTrafficEnabled();

    boolean getNewsLetterEmailEnabled();

    boolean getNumberMaskingEnabled();

    boolean getRideInfoEmailEnabled();

    boolean getRideInfoSMSEnabled();

    boolean getSnapToRoadEnabled();

    boolean getStaticsInfoSMSEnabled();

    boolean getTransactionSMSEnabled();

    Observable<SnappNetworkResponseModel> updateAuth2faEnabled(boolean enable);

    Observable<SnappNetworkResponseModel> updateDefaultWallet(int walletId);

    void updateMapTrafficEnabled(boolean enable);

    Observable<SnappNetworkResponseModel> updateNewsLetterEmailEnabled(boolean enable);

    Observable<SnappNetworkResponseModel> updateNumberMaskingEnabled(boolean enable);

    Observable<SnappNetworkResponseModel> updateRideInfoEmailEnabled(boolean enable);

    Observable<SnappNetworkResponseModel> updateRideInfoSMSEnabled(boolean enable);

    void updateSnapToRoadEnabled(boolean enable);

    Observable<SnappNetworkResponseModel> updateStaticsInfoSMSEnabled(boolean enable);

    Observable<SnappNetworkResponseModel> updateTransactionSMSEnabled(boolean enable);
}
