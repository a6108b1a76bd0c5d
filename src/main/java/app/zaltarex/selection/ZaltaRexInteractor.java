/*
 * Holds the state of the package-selection screen and drives its loading. The state is the target
 * number, operator, SIM type, duration filter, sort and the last loaded responses. On creation it
 * injects its services, reads the screen arguments, prepares the presenter's adapters, and either
 * reuses a cached package list or loads one. Changing the SIM type, duration or sort stores the
 * new value and calls loadInternetPackages, which fetches the duration filters and then the
 * package list with the current filters. The click handlers read and write these fields directly.
 */
package app.zaltarex.selection;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.JsonBuilder;
import app.core.passenger.data.SnappConfigDataManager;
import internet.data.source.ZaltaRexService;
import app.ui.animation.NetworkUtils;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data.models.charge.DorraToOperator;
import cab.snapp.passenger.data.models.charge.SIMType;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexDurationResponse;
import cab.snapp.passenger.data_access_layer.network.responses.InternetPackagesResponse;

import javax.inject.Inject;

import app.util.CommonUtils;

public class ZaltaRexInteractor extends BaseInteractor<ZaltaRexRouter, ZaltaRexPresenter> {


    public String targetMobileNumber;
    public DorraToOperator operator;
    public SIMType simType;
    public InternetPackagesResponse packagesResponse;
    /**
     * Duration filter key sent with each package request; it stays null until a filter is chosen.
     */
    public String duration;

    /**
     * Sort name sent with each package request. It stays null until a sort is picked, and
     * SortItemClickHandler compares against it to skip repeat taps.
     */
    public String sort = null;

    /**
     * Last duration-filter response, written here only by DurationResponseConsumer.
     */
    public ZaltaRexDurationResponse durationResponse;

    /**
     * Filled by the inject call in onUnitCreated and null before it, so the load methods depend on
     * that call having run.
     */
    @Inject
    public ZaltaRexService dataLayer;
    @Inject
    public SnappConfigDataManager tallanoConfigDataManager;

    public void setTargetMobileNumber(String targetMobileNumber) {
        this.targetMobileNumber = targetMobileNumber;
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Without an activity the method returns before injection, so dataLayer and the config
        // manager stay unset.
        if (getActivity() == null) return;

        final org.json.JSONObject event = CommonUtils.buildSingleKeyValue("SelectPackage", "Show");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ZaltaRex", event);
        // Injection must come before loadInternetPackages below, which calls dataLayer.
        BaseApplication.get().getDataManagerComponent().inject(this);

        if (getController() != null && getRouter() != null) {
            final NavController overtheMapNavigationController = getController().getOvertheMapNavigationController();
            if (overtheMapNavigationController != null) {
                getRouter().setNavigationController(overtheMapNavigationController);
            }
        }

        // The arguments overwrite the number, operator and SIM type on each creation. A missing
        // key yields null.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            targetMobileNumber = arguments.getString("EXTRA_MOBILE_NUMBER");
            operator = arguments.getParcelable("EXTRA_SIM_CHARGE_OPERATOR");
            simType = arguments.getParcelable("EXTRA_SIM_TYPE");
        }

        //initialize the view data
        if (getPresenter() != null) {
            getPresenter().init(simType.getDisplayName());
        }

        //check to see if we have data from previous activation or not
        if (packagesResponse == null) {
            loadInternetPackages();
        } else {
            if (getPresenter() != null) {
                getPresenter().updatePackages(packagesResponse);
            }
        }
    }

    /**
     * Loads the duration filters; does nothing when there is no presenter.
     */
    public void loadZaltaRexDurations() {
        final ZaltaRexPresenter presenter = getPresenter();
        if (presenter == null) return;
        // Errors are ignored, so a failed duration request leaves durationResponse at its previous
        // value.
        addDisposable(dataLayer
                .getInternetPackagesDurationFilters(targetMobileNumber, operator.getName(), simType.getName())
                .subscribe(new DurationResponseConsumer(this), IgnoreErrorConsumer.instance));
    }

    public void loadInternetPackages() {
        final ZaltaRexPresenter presenter = getPresenter();
        if (presenter == null) return;
        // Duration filters are requested with every package load, so each filter, sort or SIM
        // change refreshes them too.
        loadZaltaRexDurations();

        // Shimmers are added before the request, so the list shows placeholders until the response
        // or the error handler replaces them.
        presenter.onBeforeRequest();
        // The duration and sort may be null; on a first load before any choice, both are sent as
        // null.
        addDisposable(dataLayer.getInternetPackagesList(targetMobileNumber, duration,
                operator.getName(), simType.getName(), sort, null).subscribe(new PackagesResponseConsumer(this, presenter), throwable -> {
                    // A failed load removes the shimmers and shows the server's message, else the default text.
                    presenter.updatePackages(null);
                    presenter.showError(throwable instanceof TallanoDataLayerError ? throwable.getMessage() : null);
                }));
    }


    /**
     * The back press goes only to an activity that is not finishing, but the analytics event is
     * sent either way.
     */
    public void pressBack() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
        final org.json.JSONObject event = CommonUtils.buildSingleKeyValue("SelectPackage", "TapOnBack");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ZaltaRex", event);

    }

    public DorraToOperator getOperator() {
        return operator;
    }

    public SIMType getSimType() {
        return simType;
    }

    /**
     * The network check comes first, so an offline tap shows the dialog and changes nothing.
     * Picking the current SIM type also changes nothing. Otherwise an event is logged with the
     * item code (for example, 3 gives "SimType3" under "SelectPackage") before the reload.
     */
    public void setSimType(final SIMType simType, Long simTypeItemCode) {
        //first, check to see if we are connected to the internet
        if (!NetworkUtils.isUserConnectedToNetwork(getActivity()) && getPresenter() != null) {
            getPresenter().showNoInternetDialog2();
            return;
        }
        if (this.simType.equals(simType)) {
            return;
        }
        final org.json.JSONObject event = new JsonBuilder().addKeyValue("ChangeSimType", "SimType" + simTypeItemCode.longValue())
                .addOuterKeyToCurrentAsValue("SelectPackage").build();
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ZaltaRex", event);

        this.simType = simType;
        loadInternetPackages();
    }

    /**
     * This is when we change the package filter.
     *
     * @param duration duration key
     */
    public void setDuration(String duration, Long durationItemCode) {
        // Any null on either side counts as a change, so choosing null while the current value is
        // null still reloads. Choosing "x" twice in a row reloads only the first time.
        if (this.duration == null || duration == null || !this.duration.contentEquals(duration)) {
            //first, check to see if we are connected to the internet
            if (!NetworkUtils.isUserConnectedToNetwork(getActivity()) && getPresenter() != null) {
                getPresenter().showNoInternetDialog2();
                return;
            }
            final org.json.JSONObject event = new JsonBuilder().addKeyValue("TapOnFilterPackages", "Filter" + durationItemCode.longValue())
                    .addOuterKeyToCurrentAsValue("SelectPackage").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ZaltaRex", event);
            this.duration = duration;
            loadInternetPackages();
        }
    }


    /**
     * Returns the controller's child fragment manager, or null without a controller; the presenter
     * caches the result.
     */
    public FragmentManager getFragmentManager() {
        if (getController() != null) {
            return getController().getChildFragmentManager();
        } else {
            return null;
        }
    }

    public void setOperator(DorraToOperator operator) {
        this.operator = operator;
    }

    public void reportTapOnCloseMetrica() {
        final org.json.JSONObject event = CommonUtils.buildNestedKeyValue("ChangeSimType", "TapOnClose",
                "SelectPackage");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ZaltaRex", event);
    }

    /**
     * Only sends the ShowSimTypeModal analytics event; nothing here opens a sheet.
     */
    public void showSimTypeSelectionBottomsheet() {
        final org.json.JSONObject event = CommonUtils.buildNestedKeyValue("ChangeSimType", "ShowSimTypeModal",
                "SelectPackage");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ZaltaRex", event);

    }

    public String getDuration() {
        return duration;
    }

    public String getSort() {
        return sort;
    }

    public String getTargetMobileNumber() {
        return targetMobileNumber;
    }
}
