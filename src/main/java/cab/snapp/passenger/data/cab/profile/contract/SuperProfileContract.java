package cab.snapp.passenger.data.cab.profile.contract;

import cab.snapp.passenger.data.cab.profile.model.ProfileEntity;
import cab.snapp.passenger.data.models.Profile;
import cab.snapp.passenger.data_access_layer.network.responses.RegisterEmailResponse;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import n.b.b0;

/**
 * Profile contract built on the BaseProfileContract marker. Network-backed operations return b0
 * streams, while getProfileNew returns a value directly.
 */
public interface SuperProfileContract extends BaseProfileContract {

    ProfileEntity getProfileNew();

    b0<ProfileEntity> getProfileObservableNew();

    b0<ProfileEntity> fetchAndRefreshProfileNew();

    b0<RegisterEmailResponse> sendRegistrationEmailNew(String email);

    b0<RegisterEmailResponse> resendRegistrationEmailNew();

    b0<SnappNetworkResponseModel> saveProfileChanges(Profile profile);
}
