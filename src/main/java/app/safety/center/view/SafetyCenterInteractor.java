/*
 * Carries out the safety center screen's actions. On creation it injects its config and ride
 * sharing dependencies, then reads the config's A/B test flags to tell the presenter whether to
 * show call support and emergency calling. Presenter click handlers call its navigate, call, share
 * and report methods; navigation goes through the router and analytics through the shared report
 * manager. The config manager and ride share helper are set only by injection, and their getters
 * throw until then, so nothing that reads them may run before onUnitCreated has injected.
 */
package app.safety.center.view;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import app.core.passenger.data.ConfigDataManager;
import app.deeplink.RideShareHelper;
import app.deeplink.ReportManagerHelper;
import app.ui.animation.DialerUtils;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.tallano.core.data.model.ABTestBean;
import cab.tallano.passenger.data.models.SafetyCenterInfo;
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import core.common.util.manager.analytics.json.JsonParams;

public final class SafetyCenterInteractor extends BaseInteractor<SafetyCenterRouter, SafetyCenterPresenter>
{
    /**
     * Set by injection through setConfigDataManager and read through getConfigDataManager, which
     * throws while this is still null.
     */
    public ConfigDataManager configDataManager;
    public RideShareHelper shareRideHelper;

    /**
     * key and value go through buildSingleKeyValue and are sent nested under the event eventName.
     * Every report method below passes ("SafetyCenter", "tap", button name), for example
     * ("SafetyCenter", "tap", "CallEMS").
     */
    public final void sendEvent(final String eventName, final String key, final String value)
    {
        final shared.json.AnalyticsEvent buildSingleKeyValue = new JsonParams.JsonBuilder().addKeyValue(key, value).build();
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(eventName, buildSingleKeyValue);
    }


    /**
     * Dials the given number through DialerUtils; the presenter passes the number from the
     * ems_number string resource.
     */
    public final void callEms(final Activity activity, final String number)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(number, "number");
        DialerUtils.callNumber(activity, number);
    }

    /**
     * Returns to the previous screen through the router; with no router attached the request is
     * dropped.
     */
    public final void exitSafety()
    {
        final SafetyCenterRouter router = this.getRouter();
        if (router != null)
        {
            router.navigateBack();
        }
    }

    public final ConfigDataManager getConfigDataManager()
    {
        ConfigDataManager configDataManager = this.configDataManager;
        if (configDataManager != null)
        {
            return configDataManager;
        }
        // This throws a Kotlin uninitialized property exception, so the return below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("configDataManager");
        return null;
    }

    @Override
    public BaseController<?, ?, ?, ?> getController()
    {
        return super.getController();
    }

    public final RideShareHelper getShareRideHelper()
    {
        RideShareHelper shareRideHelper = this.shareRideHelper;
        if (shareRideHelper != null)
        {
            return shareRideHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shareRideHelper");
        return null;
    }

    public final void navigateToCallSupport()
    {
        final SafetyCenterRouter router = this.getRouter();
        if (router != null)
        {
            router.routeToSafetyCallSupport();
        }
    }

    /**
     * The content URL comes from the config's safety center info. If the config, the info or the
     * URL is missing, the method returns without navigating. The presenter still reports the tap
     * in that case.
     */
    public final void navigateToEducationalContent()
    {
        final Bundle bundle = new Bundle();
        final ConfigResponse config = this.getConfigDataManager().getConfig();
        String contentUrl;
        if (config != null)
        {
            final SafetyCenterInfo safetyCenterInfo = config.getSafetyCenterInfo();
            contentUrl = (safetyCenterInfo != null) ? safetyCenterInfo.getSafetyEducationalContentUrl() : null;
        }
        else
        {
            contentUrl = null;
        }
        if (contentUrl == null)
        {
            return;
        }
        // The URL and four flags, all true, become the navigation arguments of the web host
        // screen.
        bundle.putString("CONTENT_URL_KEY", contentUrl);
        bundle.putBoolean("FLAG_LOAD_FROM_NATIVE", true);
        bundle.putBoolean("FLAG_NEED_LOCALE", true);
        bundle.putBoolean("FLAG_NEED_SKIP_AUTH", true);
        bundle.putBoolean("FLAG_HIDE_LOADING_BY_JS_BRIDGE_READY", true);
        final SafetyCenterRouter router = this.getRouter();
        if (router != null)
        {
            router.routeToWebHost(bundle);
        }
    }


    @Override
    public void onUnitCreated()
    {
        super.onUnitCreated();
        // Injection must come first: the config reads below go through getConfigDataManager, which
        // throws until this call has set it.
        BaseApplication.get().getDataManagerComponent().inject(this);
        // Below API 23 (Android 6.0) the educational content entry is hidden whatever the config
        // says.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            SafetyCenterPresenter safetyCenterPresenter = this.getPresenter();
            if (safetyCenterPresenter != null) {
                safetyCenterPresenter.hideEducationalContent();
            }
        }
        ConfigResponse config = this.getConfigDataManager().getConfig();
        // This stays null when the config or its A/B test block is missing, and the presenter
        // treats null like false, hiding call support.
        Boolean callSupportAvailable = null;
        if (config != null) {
            ABTestBean abTest = config.getAbTest();
            if (abTest != null) {
                callSupportAvailable = abTest.isCallSupportAvailable();
            }
        }
        SafetyCenterPresenter safetyCenterPresenter = this.getPresenter();
        if (safetyCenterPresenter != null) {
            safetyCenterPresenter.onCallSupportServiceAvailability(callSupportAvailable);
        }
        // Same lookup for emergency calling. A missing config or A/B block leaves null, which
        // hides the control.
        Boolean callEmsAvailable = null;
        ConfigResponse config2 = this.getConfigDataManager().getConfig();
        if (config2 != null) {
            ABTestBean abTest2 = config2.getAbTest();
            if (abTest2 != null) {
                callEmsAvailable = abTest2.isCallEmsAvailable();
            }
        }
        SafetyCenterPresenter safetyCenterPresenter2 = this.getPresenter();
        if (safetyCenterPresenter2 != null) {
            safetyCenterPresenter2.onCallEmsServiceAvailable(callEmsAvailable);
        }
    }

    /**
     * Each report method sends the button name to Firebase and, through sendEvent, as the tap
     * value of the SafetyCenter event. For example, a call support tap sends "CallSOS" to both.
     */
    public final void reportCallEmsClicked()
    {
        ReportManagerHelper.getInstance().reportFirebaseAnalyticsEvent("CallEMS");
        this.sendEvent("SafetyCenter", "tap", "CallEMS");
    }

    public final void reportCallSupportClicked()
    {
        ReportManagerHelper.getInstance().reportFirebaseAnalyticsEvent("CallSOS");
        this.sendEvent("SafetyCenter", "tap", "CallSOS");
    }

    public final void reportEducationalContentClicked()
    {
        ReportManagerHelper.getInstance().reportFirebaseAnalyticsEvent("SafetyEducationalContents");
        this.sendEvent("SafetyCenter", "tap", "SafetyEducationalContents");
    }

    public final void reportShareTripClicked()
    {
        ReportManagerHelper.getInstance().reportFirebaseAnalyticsEvent("ShareLiveLocation");
        this.sendEvent("SafetyCenter", "tap", "ShareLiveLocation");
    }

    @Inject
    public final void setConfigDataManager(ConfigDataManager configDataManager)
    {
        // Rejects null at injection time, so the getter's uninitialized check can fail only if
        // injection never ran.
        Intrinsics.checkNotNullParameter(configDataManager, "<set-?>");
        this.configDataManager = configDataManager;
    }

    @Inject
    public final void setShareRideHelper(RideShareHelper rideShareHelper)
    {
        Intrinsics.checkNotNullParameter(rideShareHelper, "<set-?>");
        this.shareRideHelper = rideShareHelper;
    }

    public final void shareRide()
    {
        // Called from the share dialog's action; hands the helper the unit's current activity.
        this.getShareRideHelper().shareRide(this.getActivity());
    }
}
