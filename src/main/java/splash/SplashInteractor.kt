package splash

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import app.core.passenger.data.ConfigDataManager
import app.utils.KeyValueStore
import cab.snapp.passenger.app_starter.units.splash.SplashPresenter
import cab.snapp.passenger.app_starter.units.splash.SplashState
import cab.tallano.arch.protocol.BaseInteractor
import endpoint.DynamicEndpoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import networkconfig.HeaderProvider
import providers.AppStarterComponentProvider
import retrofit2.HttpException
import starter.R
import timer.RetryTimer
import timer.TimerState
import java.io.IOException
import javax.inject.Inject
import app.data.managers.HomeContentManager

/**
 * The app's start: fetches the passenger config, then leaves the splash for the super-app home
 * when a passenger is signed in (there is an access token), else for sign-up. A failed fetch
 * shows why and offers a retry; when the server asks to slow down, the retry opens after a wait.
 */
class SplashInteractor : BaseInteractor<SplashRouter, SplashPresenter>() {

    @Inject
    lateinit var configDataManager: ConfigDataManager

    @Inject
    lateinit var homeContentManager: HomeContentManager

    private var configRequest: Disposable? = null
    private var timerJob: Job? = null
    private var started = false

    /** What the last failed fetch shows, kept so a recreated view shows it again. */
    private var errorState: SplashState? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        if (!::configDataManager.isInitialized) {
            (activity?.application as? AppStarterComponentProvider)?.appStarterComponent()?.inject(this)
        }
        presenter?.onVersionNameReady(versionName())
        val shownError = errorState
        when {
            shownError != null -> showError(shownError)
            !started -> fetchConfig()
        }
    }

    override fun onUnitResume() {
        super.onUnitResume()
        val shownError = errorState
        if (shownError is SplashState.ErrorState.RetryableErrorState.TimerErrorState && timerJob?.isActive != true) {
            showError(shownError)
        }
    }

    /** The countdown only runs while the splash is on screen. */
    fun onControllerStop() {
        timerJob?.cancel()
    }

    fun retry() {
        fetchConfig()
    }

    private fun fetchConfig() {
        if (configRequest?.isDisposed == false) return
        started = true
        errorState = null
        configRequest = configDataManager.fetchAndRefreshConfig()
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ continueStart() }, ::onConfigFailed)
    }

    private fun onConfigFailed(error: Throwable) {
        val state = when {
            error is IOException -> SplashState.ErrorState.GenericErrorState.NetworkErrorState
            error is HttpException && error.code() == HTTP_TOO_MANY_REQUESTS ->
                SplashState.ErrorState.RetryableErrorState.TimerErrorState(
                    RetryTimer(R.string.splash_too_many_requests, System.currentTimeMillis() + RETRY_WAIT_MILLIS),
                )
            else -> SplashState.ErrorState.RetryableErrorState.MessageResErrorState(R.string.server_connection_error)
        }
        errorState = state
        showError(state)
    }

    /** Shows the error; a wait counts down on the retry button until the retry opens. */
    private fun showError(state: SplashState) {
        presenter?.onSplashStateChanged(state)
        if (state !is SplashState.ErrorState.RetryableErrorState.TimerErrorState) return
        val timer = state.detail
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            while (!timer.isFinished()) {
                presenter?.onTimerStateChanged(TimerState.RunningTimerState(timer.getFormattedRemainderTimeInSecond()))
                delay(TIMER_TICK_MILLIS)
            }
            presenter?.onTimerStateChanged(TimerState.FinishedTimerState)
        }
    }

    /** Leaves the splash: home for a signed-in passenger, sign-up otherwise. */
    fun continueStart() {
        val accessToken = HeaderProvider.tokenAuthenticator?.accessToken
        if (accessToken.isNullOrEmpty()) router?.routeToSignUp() else fetchHomeContent()
    }

    /** The super-app home opens with its content at hand; a failed fetch shows why, with the retry. */
    private fun fetchHomeContent() {
        configRequest = homeContentManager.fetchHomeContent(System.currentTimeMillis())
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ router?.routeToSuperApp() }, ::onConfigFailed)
    }

    override fun onDestroy() {
        super.onDestroy()
        configRequest?.dispose()
    }

    fun openUpdate() {
        openStorePage(activity?.packageName ?: return)
    }

    fun onOptionalUpdateSkipped() {
        continueStart()
    }

    fun openGooglePlayServicesUpdate() {
        openStorePage(GOOGLE_PLAY_SERVICES_PACKAGE)
    }

    fun requestNotificationPermission() {
        val currentActivity = activity ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                currentActivity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                NOTIFICATION_PERMISSION_REQUEST,
            )
        }
        continueStart()
    }

    fun neverShowNotificationPermissionKnowledge() {
        activity?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)?.edit()
            ?.putBoolean(KEY_NOTIFICATION_KNOWLEDGE_DISABLED, true)?.apply()
        continueStart()
    }

    /**
     * A QA endpoint choice is stored where the endpoint preferences read it (they rewrite the
     * base URLs with it), then the start is run again.
     */
    fun onDynamicEndpointSelected(dynamicEndpoint: DynamicEndpoint) {
        val application = activity?.application ?: return
        KeyValueStore(application).put(KEY_DYNAMIC_ENDPOINT, dynamicEndpoint)
        retry()
    }

    private fun openStorePage(packageName: String) {
        val currentActivity = activity ?: return
        try {
            currentActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (noStore: ActivityNotFoundException) {
            currentActivity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")),
            )
        }
    }

    private fun versionName(): String? {
        val currentActivity = activity ?: return null
        return currentActivity.packageManager.getPackageInfo(currentActivity.packageName, 0).versionName
    }

    private companion object {
        const val HTTP_TOO_MANY_REQUESTS = 429
        const val RETRY_WAIT_MILLIS = 30_000L
        const val TIMER_TICK_MILLIS = 1_000L
        const val GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms"
        const val NOTIFICATION_PERMISSION_REQUEST = 1001
        const val PREFERENCES = "app_starter"
        const val KEY_NOTIFICATION_KNOWLEDGE_DISABLED = "notification_permission_knowledge_disabled"
        const val KEY_DYNAMIC_ENDPOINT = "dynamic_endpoint_entity"
    }
}
