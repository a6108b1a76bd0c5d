/*
 * Holds the call-support screen's actions. It dials the safety team's SOS number or the call
 * center number read from the loaded config, moves back or to the silent SOS screen through the
 * router, and sends analytics for taps. On unit creation it injects its config manager and then
 * tells the presenter whether silent SOS can be offered. The presenter calls into it for every
 * user action.
 */
package app.safety.callsupport;

import android.app.Activity;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.tallano.passenger.data.models.SafetyCenterInfo;
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;

import app.ui.animation.DialerUtils;
import app.core.passenger.data.ConfigDataManager;
import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.JsonParams.JsonBuilder;
import shared.json.AnalyticsEvent;

import appcomponent.AppComponentFactory;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class SafetyCallSupportInteractor extends BaseInteractor<SafetyCallSupportRouter, SafetyCallSupportPresenter> {
    /**
     * Set only through the injected setter; stays null until onUnitCreated has run injection.
     */
    public ConfigDataManager configDataManager;
    /** The passenger's last "I can talk" choice; kept here, as the presenter is built anew with each view. */
    public boolean lastCanTalkChoice = true;

    /**
     * Reads the SOS number through config, then safety center info. If either is missing, null is
     * passed to the dialer.
     */
    public final void callSafetyTeam() {
        Activity activity = getActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        ConfigResponse config = getConfigDataManager().getConfig();
        String sosPhoneNumber = null;
        if (config != null) {
            SafetyCenterInfo safetyCenterInfo = config.getSafetyCenterInfo();
            if (safetyCenterInfo != null) {
                sosPhoneNumber = safetyCenterInfo.getSosPhoneNumber();
            }
        }
        DialerUtils.callNumber(activity, sosPhoneNumber);
    }

    /**
     * Dials the call center number from the config, or passes null when no config is loaded yet.
     */
    public final void callTallanoSupport() {
        Activity activity = getActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        ConfigResponse config = getConfigDataManager().getConfig();
        DialerUtils.callNumber(activity, config == null ? null : config.getCallCenterNumber());
    }

    /**
     * Throws an uninitialized-property exception when injection has not run yet, so the null
     * return is never reached.
     */
    public final ConfigDataManager getConfigDataManager() {
        ConfigDataManager configDataManager = this.configDataManager;
        if (configDataManager != null) {
            return configDataManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configDataManager");
        return null;
    }

    /**
     * The router reaches the over-the-map navigation controller through this controller.
     */
    @Override
    public BaseController<?, ?, ?, ?> getController() {
        return super.getController();
    }

    public final void navigateBack() {
        SafetyCallSupportRouter router = getRouter();
        if (router != null) {
            router.navigateBack();
        }
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Injection must come first, because isSilentSOSAvailable below reads the config manager.
        BaseApplication.get().getDataManagerComponent().inject(this);
        SafetyCallSupportPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onSilentSOSAvailability(isSilentSOSAvailable());
        }
    }

    /** A silent SOS is for a ride going on, where the config offers it. */
    public final boolean isSilentSOSAvailable() {
        // Needs all four: a config, its A/B test block, the silent SOS flag, and an active ride. A
        // config offering silent SOS while no ride is active still yields false.
        ConfigResponse config = getConfigDataManager().getConfig();
        return config != null && config.getAbTest() != null && config.getAbTest().isSilentSOSAvailable()
                && AppComponentFactory.INSTANCE.getAppComponent().getRideDataManager().isInRide();
    }

    public final void routeToSilentSOS() {
        SafetyCallSupportRouter router = getRouter();
        if (router != null) {
            router.routeToSilentSOS();
        }
    }

    public final void reportCanTalkSwitchChanged(boolean canTalk) {
        // Sends one of two event names, depending on the switch's new position.
        ReportManagerHelper.getInstance().reportFirebaseAnalyticsEvent(canTalk ? "SafetyCanTalk" : "SafetyCanNotTalk");
    }

    public final void reportCallSafetyTeamClicked() {
        ReportManagerHelper.getInstance().reportFirebaseAnalyticsEvent("CallSafetyTeam");
        // Each tap is sent twice: as a plain Firebase event and as a nested AppMetrica event under
        // "SafetyCenter" with a "tap" key.
        AnalyticsEvent build = new JsonBuilder().addKeyValue("tap", "CallSafetyTeam").build();
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("SafetyCenter", build);
    }

    public final void reportCallTallanoSupportClicked() {
        ReportManagerHelper.getInstance().reportFirebaseAnalyticsEvent("CallTallanoSupport");
        AnalyticsEvent build = new JsonBuilder().addKeyValue("tap", "CallTallanoSupport").build();
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("SafetyCenter", build);
    }

    /**
     * Called by the members injector; a null manager is rejected here.
     */
    @Inject
    public final void setConfigDataManager(ConfigDataManager configDataManager) {
        Intrinsics.checkNotNullParameter(configDataManager, "<set-?>");
        this.configDataManager = configDataManager;
    }
}
