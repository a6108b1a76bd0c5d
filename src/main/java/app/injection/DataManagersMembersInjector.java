/*
 * Fills the fields of a DataManagerHost from eight Dagger providers: a provider's get() is not
 * called when the injector is built, only when injectMembers runs, once per field, and each result
 * goes through a matching static setter. Only the setters write to the host, so they are also the
 * entry points for setting a single field directly. Whether repeated injections share instances
 * depends on each provider's own scope, which this class does not control.
 */
package app.injection;

import android.content.SharedPreferences;

import app.data.managers.HomeContentManager;
import app.data.managers.TallanoConfigDataManager;
import app.data.managers.TallanoRideDataManager;
import app.data.managers.VoucherManager;
import app.deeplink.ReportManagerHelper;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataManagersMembersInjector implements MembersInjector<DataManagerHost> {
    /**
     * Each provider lines up with one host field, but the names can differ: the setters below map
     * tallanoRideDataManager to rideDataManager, for example.
     */
    public final Provider<TallanoConfigDataManager> tallanoConfigDataManager;
    public final Provider<TallanoRideDataManager> tallanoRideDataManager;
    public final Provider<TallanoDataLayer> tallanoDataLayer;
    public final Provider<ReportManagerHelper> reportManagerHelper;
    public final Provider<HomeContentManager> superAppDataManager;
    public final Provider<VoucherManager> tallanoVoucherDataManager;
    public final Provider<KeyValueStore> sharedPreferencesManager;
    public final Provider<SharedPreferences> sharedPreferences;

    /**
     * Only stores the providers and resolves nothing, so building the injector never creates a
     * manager or opens preferences.
     */
    public DataManagersMembersInjector(Provider<TallanoConfigDataManager> tallanoConfigDataManager, Provider<TallanoRideDataManager> tallanoRideDataManager, Provider<TallanoDataLayer> tallanoDataLayer, Provider<ReportManagerHelper> reportManagerHelper, Provider<HomeContentManager> superAppDataManager, Provider<VoucherManager> tallanoVoucherDataManager, Provider<KeyValueStore> sharedPreferencesManager, Provider<SharedPreferences> sharedPreferences) {
        this.tallanoConfigDataManager = tallanoConfigDataManager;
        this.tallanoRideDataManager = tallanoRideDataManager;
        this.tallanoDataLayer = tallanoDataLayer;
        this.reportManagerHelper = reportManagerHelper;
        this.superAppDataManager = superAppDataManager;
        this.tallanoVoucherDataManager = tallanoVoucherDataManager;
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Static factory with the same argument order as the constructor. Callers get the
     * MembersInjector interface type, not this class.
     */
    public static MembersInjector<DataManagerHost> create(Provider<TallanoConfigDataManager> tallanoConfigDataManager, Provider<TallanoRideDataManager> tallanoRideDataManager, Provider<TallanoDataLayer> tallanoDataLayer, Provider<ReportManagerHelper> reportManagerHelper, Provider<HomeContentManager> superAppDataManager, Provider<VoucherManager> tallanoVoucherDataManager, Provider<KeyValueStore> sharedPreferencesManager, Provider<SharedPreferences> sharedPreferences) {
        return new DataManagersMembersInjector(tallanoConfigDataManager, tallanoRideDataManager, tallanoDataLayer, reportManagerHelper, superAppDataManager, tallanoVoucherDataManager, sharedPreferencesManager, sharedPreferences);
    }

    @Override
    public void injectMembers(DataManagerHost instance) {
        // Fields are filled in this fixed order. If one get() throws, the fields above it are
        // already set and those below stay as they were.
        injectTallanoConfigDataManager(instance, tallanoConfigDataManager.get());
        injectTallanoRideDataManager(instance, tallanoRideDataManager.get());
        injectTallanoDataLayer(instance, tallanoDataLayer.get());
        injectReportManagerHelper(instance, reportManagerHelper.get());
        injectSuperAppDataManager(instance, superAppDataManager.get());
        injectTallanoVoucherDataManager(instance, tallanoVoucherDataManager.get());
        injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
        injectSharedPreferences(instance, sharedPreferences.get());
    }

    /**
     * Assigns the given value directly, with no null check, so passing null clears the field. The
     * host field must be visible from the app.injection package for this to compile.
     */
    public static void injectTallanoConfigDataManager(DataManagerHost instance, TallanoConfigDataManager tallanoConfigDataManager) {
        instance.tallanoConfigDataManager = tallanoConfigDataManager;
    }

    public static void injectTallanoRideDataManager(DataManagerHost instance, TallanoRideDataManager tallanoRideDataManager) {
        // The host field is named rideDataManager, not tallanoRideDataManager. A rename on the
        // host must update this line.
        instance.rideDataManager = tallanoRideDataManager;
    }

    public static void injectTallanoDataLayer(DataManagerHost instance, TallanoDataLayer tallanoDataLayer) {
        instance.tallanoDataLayer = tallanoDataLayer;
    }

    public static void injectReportManagerHelper(DataManagerHost instance, ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }

    public static void injectSuperAppDataManager(DataManagerHost instance, HomeContentManager superAppDataManager) {
        // A HomeContentManager lands in the host field superAppDataManager. The type and field
        // names differ, so search by type when tracing uses.
        instance.superAppDataManager = superAppDataManager;
    }

    public static void injectTallanoVoucherDataManager(DataManagerHost instance, VoucherManager tallanoVoucherDataManager) {
        instance.tallanoVoucherDataManager = tallanoVoucherDataManager;
    }

    public static void injectSharedPreferencesManager(DataManagerHost instance, KeyValueStore sharedPreferencesManager) {
        // The KeyValueStore goes to sharedPreferencesManager, while the next setter stores the raw
        // SharedPreferences separately. The host therefore holds both objects side by side.
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectSharedPreferences(DataManagerHost instance, SharedPreferences sharedPreferences) {
        // This is the last setter injectMembers calls, so when an injection finishes normally this
        // field is set after all the others.
        instance.sharedPreferences = sharedPreferences;
    }
}
