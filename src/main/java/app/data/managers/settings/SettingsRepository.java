package app.data.managers.settings;

import cab.snapp.passenger.data_access_layer.network.responses.SettingsResponse;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import n.b.b0;

/**
 * This is the contract SettingsInteractor relies on. In SettingsRepositoryImpl the getters read
 * the local store, the updates returning b0 also call the server, and the two void updates touch
 * only the local store.
 */
public interface SettingsRepository {
    b0<SettingsResponse> fetchAndSaveServerSettings();

    boolean getAuth2faEnabled();

    boolean getMapTrafficEnabled();

    boolean getNewsLetterEmailEnabled();

    boolean getNumberMaskingEnabled();

    boolean getRideInfoEmailEnabled();

    boolean getRideInfoSMSEnabled();

    boolean getSnapToRoadEnabled();

    boolean getStaticsInfoSMSEnabled();

    boolean getTransactionSMSEnabled();

    b0<SnappNetworkResponseModel> updateAuth2faEnabled(boolean enable);

    b0<SnappNetworkResponseModel> updateDefaultWallet(int walletId);

    void updateMapTrafficEnabled(boolean enable);

    b0<SnappNetworkResponseModel> updateNewsLetterEmailEnabled(boolean enable);

    b0<SnappNetworkResponseModel> updateNumberMaskingEnabled(boolean enable);

    b0<SnappNetworkResponseModel> updateRideInfoEmailEnabled(boolean enable);

    b0<SnappNetworkResponseModel> updateRideInfoSMSEnabled(boolean enable);

    void updateSnapToRoadEnabled(boolean enable);

    b0<SnappNetworkResponseModel> updateStaticsInfoSMSEnabled(boolean enable);

    b0<SnappNetworkResponseModel> updateTransactionSMSEnabled(boolean enable);
}
