package app.cab.profile.injection

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.account.TallanoAccountManager
import app.deeplink.ReportManagerHelper
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import app.rider.app_starter.LauncherActivity
import app.rider.passenger.BaseApplication
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.cab.side.data.BalyNetworkSideApiService
import cab.snapp.cab.side.data.BalyNetworkSideApiServiceImp
import cab.snapp.cab.side.data.SideApiService
import cab.snapp.cab.side.data.profile.Badge
import cab.snapp.passenger.data.cab.profile.CabProfileDataManager
import cab.snapp.passenger.data.cab.profile.model.ProfileEntity
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer
import cab.tallano.passenger.user.api.model.ImpairmentType
import kotlinx.coroutines.launch

/**
 * Interactor of the cab side's profile: the passenger's name and phone, the drivers' rating and the
 * badges (v1/passenger/rating), the accessibility needs (v2/passenger/options), and signing out
 * on all devices (force_logout).
 */
class ProfileInteractor : BaseInteractor<ProfileRouter, ProfilePresenter>() {
    @JvmField var cabProfileDataManager: CabProfileDataManager? = null
    @JvmField var reportManagerHelper: ReportManagerHelper? = null
    @JvmField var accountManager: TallanoAccountManager? = null
    @JvmField var dataLayer: TallanoDataLayer? = null

    private val api: SideApiService by lazy {
        BalyNetworkSideApiServiceImp(BalyNetwork.create(BalyNetworkSideApiService::class.java))
    }

    /** The impairments in the order of the profile's switches: sight, hearing, movement. */
    private val impairments = listOf(ImpairmentType.Blind, ImpairmentType.Deaf, ImpairmentType.WheelChair)
    private var chosen: MutableSet<String> = mutableSetOf()

    override fun onUnitCreated() {
        super.onUnitCreated()
        BaseApplication.get().getDataManagerComponent().inject(this)
        val profile = cabProfileDataManager?.getProfileNew()
        if (profile != null) showProfile(profile)
        addDisposable(cabProfileDataManager!!.fetchAndRefreshProfileNew().subscribe({ showProfile(it) }, {}))
        fetchRating()
    }

    /** Tells the analytics that the passenger came through the profile. */
    fun declarePassage() {
        activity?.let { reportManagerHelper?.reportScreenNameToFirebaseAndWE(it, "Profile") }
    }

    private fun showProfile(profile: ProfileEntity) {
        presenter?.onProfileReady(profile.fullname, profile.cellphone)
        val types = profile.profileMeta?.impairment
        chosen = types.orEmpty().toMutableSet()
        presenter?.onImpairmentsReady(impairments.map { chosen.contains(it.value) })
    }

    fun fetchRating() {
        presenter?.onRatingLoading()
        viewModelScope.launch {
            when (val result = api.badges()) {
                is NetworkResult.Success -> presenter?.onRatingReady(result.value.rate, result.value.badges.orEmpty())
                is NetworkResult.Failure -> presenter?.onRatingFailed()
            }
        }
    }

    fun showBadge(badge: Badge) {
        reportManagerHelper?.reportFirebaseAnalyticsEvent("ProfileBadge")
    }

    /**
     * Sets one accessibility need (index as in [impairments]); the switches go back if the server
     * refuses. A switch set to what the profile holds (as when the profile is shown) sends nothing.
     */
    fun updateImpairment(index: Int, needed: Boolean) {
        val value = impairments.getOrNull(index)?.value ?: return
        if (chosen.contains(value) == needed) return
        val next = chosen.toMutableSet().apply { if (needed) add(value) else remove(value) }
        addDisposable(dataLayer!!.updateImpairments(next.toList()).subscribe({
            chosen = next
            cabProfileDataManager?.getProfileNew()?.profileMeta?.impairment = next.toList()
        }, { error ->
            presenter?.onImpairmentsReady(impairments.map { chosen.contains(it.value) })
            presenter?.onError(error.message)
        }))
    }

    /** Signs the passenger out on every device, then starts the app again from its launcher. */
    fun logout() {
        viewModelScope.launch {
            when (val result = api.forceLogout()) {
                is NetworkResult.Success -> {
                    accountManager?.removeAccount()
                    val activity = activity ?: return@launch
                    activity.startActivity(Intent(activity, LauncherActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    activity.finish()
                }
                is NetworkResult.Failure -> presenter?.onError((result.error as? NetworkErrorException.ServerErrorException)?.msgError)
            }
        }
    }

    fun editProfile() {
        router?.navigateToEditProfile()
    }

    fun back() {
        router?.navigateUp()
    }
}
