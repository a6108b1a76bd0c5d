/*
 * Keeps one cached passenger profile and publishes its updates through a BehaviorSubject. The
 * cache is filled from config emissions subscribed at construction or by
 * fetchAndRefreshProfileNew, and both of these loads are also passed to the report helper.
 * saveProfileChanges edits the cached profile in place after a successful update. Registration
 * email calls go straight to the data layer.
 */
package cab.snapp.passenger.data.cab.profile

import app.core.passenger.data.SnappConfigDataManager
import app.deeplink.ReportManagerHelper
import cab.snapp.passenger.data.cab.profile.contract.SuperProfileContract
import cab.snapp.passenger.data.cab.profile.model.ProfileEntity
import cab.snapp.passenger.data.models.Profile
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer
import cab.snapp.passenger.data_access_layer.network.responses.ProfileResponse
import cab.snapp.passenger.data_access_layer.network.responses.RegisterEmailResponse
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel

import io.reactivex.Observable as b0
import io.reactivex.subjects.BehaviorSubject as a
import io.reactivex.disposables.CompositeDisposable as b

class CabProfileDataManager constructor(
    val tallanoConfigDataManager: SnappConfigDataManager,
    val tallanoDataLayer: TallanoDataLayer,
    val reportHelper: ReportManagerHelper
) : SuperProfileContract {

    private var profile: ProfileEntity? = null
    /**
     * Replays the latest profile to each new subscriber.
     */
    private val profilePublishSubject: a<ProfileEntity> = a.create()
    private val disposable = b()

    /**
     * Only config emissions that carry a profile response replace the cache; reset disposes this
     * subscription and nothing re-creates it.
     */
    init {
        disposable.add(tallanoConfigDataManager.configObservable.subscribe { configResponse: ConfigResponse? ->
            if (configResponse != null && configResponse.profileResponse != null) {
                profile = CabProfileDataManagerKt.convertToProfileEntity(configResponse.profileResponse)
                profilePublishSubject.onNext(profile as ProfileEntity)
                reportHelper.setUserProfile(configResponse.profileResponse)
            }
        })
    }

    /**
     * Email, name and birthday are copied only when non-null, but phone, address and gender are
     * always copied, so a null there clears the cached value; nothing changes if no profile or
     * profileMeta is cached.
     */
    private fun updateProfileNew(profile: Profile?) {
        profile?.email?.let { this.profile?.email = it }
        this.profile?.cellphone = profile?.phone
        profile?.name?.let { this.profile?.fullname = it }
        this.profile?.profileMeta?.address = profile?.address
        profile?.birthday?.let { this.profile?.profileMeta?.birthDate = it }
        this.profile?.profileMeta?.gender = profile?.gender
    }

    override fun getProfileNew(): ProfileEntity? = profile

    override fun getProfileObservableNew(): b0<ProfileEntity> = profilePublishSubject

    /**
     * The response is converted twice: into the cache and subject in doOnNext, then again in map
     * for the returned value.
     */
    override fun fetchAndRefreshProfileNew(): b0<ProfileEntity> {
        return tallanoDataLayer.profile
            .doOnNext { response: ProfileResponse? ->
                profile = response?.let { CabProfileDataManagerKt.convertToProfileEntity(it) }
                profilePublishSubject.onNext((profile)!!)
                reportHelper.setUserProfile(response)
            }.map { response: ProfileResponse ->
                CabProfileDataManagerKt.convertToProfileEntity(response)
            }
    }

    fun reset() {
        profile = null
        disposable.dispose()
    }

    override fun saveProfileChanges(newProfile: Profile): b0<SnappNetworkResponseModel> {
        return tallanoDataLayer.updateProfile(newProfile)
            .doOnNext {
                updateProfileNew(newProfile)
                profilePublishSubject.onNext((this.profile)!!)
            }
    }

    override fun sendRegistrationEmailNew(registerEmail: String?): b0<RegisterEmailResponse> {
        return tallanoDataLayer.sendRegisterationEmail(registerEmail)
    }

    override fun resendRegistrationEmailNew(): b0<RegisterEmailResponse> {
        return tallanoDataLayer.resendRegistrationEmail()
    }
}
