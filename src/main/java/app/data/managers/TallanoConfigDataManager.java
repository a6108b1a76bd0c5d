package app.data.managers;

import android.content.Context;

import app.core.passenger.data.SnappConfigDataManager;
import app.deeplink.ReportManagerHelper;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data.models.OptionalConfig;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;
import cab.tallano.passenger.config.ConfigApiService;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The config data manager together with what its older consumers reach through it: the context,
 * the data layer and the report helper, and the subscriptions they keep on it. One instance serves
 * ConfigDataManager, SnappConfigDataManager and this type.
 */
public class TallanoConfigDataManager extends SnappConfigDataManager {

    public final Context context;
    public final TallanoDataLayer dataLayer;
    public final ReportManagerHelper reportManagerHelper;
    public Disposable disposable;
    public Disposable fingerPrintDisposable;
    /** The offered optional update, as OptionalConfigConsumer last stored it. */
    public OptionalConfig optionalConfig;
    public final BehaviorSubject<OptionalConfig> optionalConfigSubject = BehaviorSubject.create();

    public TallanoConfigDataManager(Context context, ConfigApiService configApiService, KeyValueStore keyValueStore,
                                    TallanoDataLayer dataLayer, ReportManagerHelper reportManagerHelper) {
        super(configApiService, keyValueStore);
        this.context = context;
        this.dataLayer = dataLayer;
        this.reportManagerHelper = reportManagerHelper;
    }

    /** Whether the server asks for this device's fingerprint (the profile's need_finger_print). */
    public boolean needFingerPrint() {
        ConfigResponse config = getConfig();
        return config != null && config.getProfileResponse() != null && config.getProfileResponse().isNeedFingerPrint();
    }
}
