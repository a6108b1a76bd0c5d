/*
 * Handles a freshly received config response. It runs five steps in order: it stores the response
 * on the config data manager, publishes it to that manager's config subject, and writes it to the
 * key-value store. It then runs the dual-app check when a profile key is present and, when the
 * manager asks for one, sends a fingerprint built from the Adjust advertising id. Last, it pushes
 * the profile and the WebEngage id to the report helper.
 */
package app.data.managers;

import app.deeplink.CrashReporter;
import app.deeplink.ReportManagerHelper;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;
import cab.snapp.passenger.data_managers.DualApperHelper;

import com.adjust.sdk.Adjust;

import io.reactivex.functions.Consumer;

public final class ConfigResponseConsumer
implements Consumer {
    public final TallanoConfigDataManager userManager;

    public ConfigResponseConsumer(TallanoConfigDataManager userManager) {
        this.userManager = userManager;
    }

    @Override
    public final void accept(Object object) {
        TallanoConfigDataManager userManager = this.userManager;
        ConfigResponse response = (ConfigResponse) object;
        // The response is assigned before anything else, so every later read of
        // userManager.configResponse in this method sees this same response.
        userManager.configResponse = response;
        userManager.configSubject.onNext(response);
        KeyValueStore keyValueStore = userManager.keyValueStore;
        if (keyValueStore != null) {
            keyValueStore.put("Config_Data_Manager_Key_Config_V2", response);
        }
        ConfigResponse configResponse = userManager.configResponse;
        if (configResponse != null && configResponse.getProfile_key() != null) {
            DualApperHelper.checkDualAppsAndSendToServer(userManager.context, userManager.configResponse.getProfile_key(), userManager.dataLayer);
        }
        // Any exception while reading the Adjust id or subscribing is logged as non-fatal, so the
        // report-helper step below still runs.
        if (userManager.needFingerPrint()) {
            try {
                String adid = Adjust.getAdid();
                if (adid != null && !adid.isEmpty()) {
                    // The subscription is kept on the manager so it can be disposed elsewhere; an
                    // empty or null advertising id sends nothing.
                    userManager.fingerPrintDisposable = userManager.dataLayer.sendFingerPrint(adid).subscribe(new FingerPrintResultConsumer(userManager), new FingerPrintErrorConsumer(userManager));
                }
            } catch (Exception e) {
                CrashReporter.getInstance().logNonfatalException(e);
            }
        }
        ReportManagerHelper reportManagerHelper = userManager.reportManagerHelper;
        if (reportManagerHelper != null) {
            reportManagerHelper.setUserProfile(userManager.configResponse.getProfileResponse());
            ConfigResponse latestConfig = userManager.configResponse;
            // An empty string stands in for a missing WebEngage id, so broadcastUserChanged never
            // gets null from this line.
            String webengageId = latestConfig != null && latestConfig.getWebengageId() != null ? response.getWebengageId() : "";
            userManager.reportManagerHelper.broadcastUserChanged(response.getProfileResponse(), webengageId);
        }
    }
}
