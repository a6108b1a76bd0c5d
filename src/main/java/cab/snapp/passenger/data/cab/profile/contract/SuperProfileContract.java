package cab.snapp.passenger.data.cab.profile.contract;

import cab.snapp.passenger.data.cab.profile.model.ProfileEntity;
import cab.snapp.passenger.data.models.Profile;
import cab.snapp.passenger.data_access_layer.network.responses.RegisterEmailResponse;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import io.reactivex.Observable;

/**
 * Profile contract built on the BaseProfileContract marker. Network-backed operations return Observable
 * streams, while getProfileNew returns a value directly.
 */
public interface SuperProfileContract extends BaseProfileContract {

    ProfileEntity getProfileNew();

    Observable<ProfileEntity> getProfileObservableNew();

    Observable<ProfileEntity> fetchAndRefreshProfileNew();

    Observable<RegisterEmailResponse> sendRegistrationEmailNew(String email);

    Observable<RegisterEmailResponse> resendRegistrationEmailNew();

    Observable<SnappNetworkResponseModel> saveProfileChanges(Profile profile);
}
