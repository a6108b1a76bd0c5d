/*
 * Drives the internet package list screen. It reads the phone number, operator and SIM type from
 * its arguments, loads packages with the current filter choices, and reloads when the presenter
 * relays a sort, duration or type pick. It submits a chosen package before the router moves on to
 * payment. Its public fields are shared state that the mapper and consumer classes read and write
 * while a load runs. onUnitCreated must run first, since injection and argument reading happen
 * there and every load needs phoneNumber, simOperator and simType.
 */
package internet.packages.list;

import android.os.Bundle;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.tallano.passenger.data.models.charge.SIMType;
import cab.snapp.passenger.data.models.internet.Duration;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.PackageSort;
import cab.snapp.passenger.data.models.internet.PackageType;
import cab.tallano.passenger.data_access_layer.network.requests.ZaltaRexSubmitRequest;
import cab.snapp.passenger.data_access_layer.network.responses.InternetPackagesResponse;

import app.core.passenger.data.ConfigDataManager;

import internet.data.source.ZaltaRexService;
import internet.metrics.ZaltaRexAppMetrica;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class InternetPackagesListInteractor extends BaseInteractor<InternetPackagesListRouter, InternetPackagesListPresenter> {

    /**
     * The router reuses these keys when it builds the payment unit's arguments.
     */
    public static final String EXTRA_PHONE_NUMBER = "phone_number";
    public static final String EXTRA_OPERATOR = "operator";
    public static final String EXTRA_SIM_TYPE = "sim_type";

    public String phoneNumber;
    public DorraToOperator simOperator;
    public SIMType simType;

    /**
     * selectedSort is the server's current sort from the last response, while sortName is what
     * gets sent; sortName stays null until the user picks a sort.
     */
    public PackageSort selectedSort;

    public String sortName;

    public Duration selectedDuration;

    public PackageType selectedPackageType = null;

    /**
     * durations and packageTypes stay null until the first full load's mappers fill them, and that
     * null check decides which request chain runs.
     */
    public List<Duration> durations;

    public List<PackageType> packageTypes;

    public List<PackageSort> sorts;

    @Inject
    public ZaltaRexService dataManager;
    @Inject
    public ConfigDataManager configDataManager;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        ZaltaRexAppMetrica.reportZaltaRexListUnitShowToAppMetrica();
        // Without an activity the method returns before injection, so no load starts.
        if (getActivity() == null) {
            return;
        }

        // Injection must come before loadInternetPackages, because the requests go through
        // dataManager.
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getRouter() != null && getController() != null) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNumber = bundle.getString(EXTRA_PHONE_NUMBER);
            simOperator = bundle.getParcelable(EXTRA_OPERATOR);
            simType = bundle.getParcelable(EXTRA_SIM_TYPE);
        }

        loadInternetPackages();

    }

    public void loadInternetPackages() {
        if (getPresenter() != null) {
            // The first load, with filters missing, shows loaders on the header filters and the
            // list; later loads only reload the list.
            if (durations == null || packageTypes == null) {
                getPresenter().showContentLoading();
            } else {
                getPresenter().showItemsLoading();
            }
        }
        // A null value sends no filter; for example, with no duration picked, durationString is
        // null.
        String durationString = selectedDuration != null ? selectedDuration.getDuration() : null;
        Integer typeId = selectedPackageType != null ? selectedPackageType.getType() : null;

        Observable<InternetPackagesResponse> zaltaRexTypesServiceObservable = dataManager.
                getInternetPackagesList(
                        phoneNumber,
                        durationString,
                        simOperator.getName(),
                        simType.getName(),
                        sortName,
                        typeId
                );

        // Chain for the first load: duration filters, then DurationFiltersMapper stores durations
        // and requests type filters, then PackageTypesMapper stores packageTypes and requests the
        // list with the same duration and type.
        Observable<InternetPackagesResponse> zaltaRexTypesAndDurationsServiceObservable = dataManager.
                getInternetPackagesDurationFilters(
                        phoneNumber,
                        simOperator.getName(),
                        simType.getName()
                ).switchMap(new DurationFiltersMapper(this))
                .switchMap(new PackageTypesMapper(this, durationString, typeId));

        // Filters are fetched only until the durations and types have been loaded once
        addDisposable(Observable.just(durations != null && packageTypes != null)
                .flatMap(new ConditionalSelector(zaltaRexTypesServiceObservable, zaltaRexTypesAndDurationsServiceObservable))
                .subscribe(new PackagesResponseConsumer(this),
                        new PackagesLoadingErrorConsumer(this)));
    }

    public void onToolbarBackIconClicked() {
        if (getPresenter() != null && getRouter() != null) {
            getRouter().navigateUp();
        }
    }

    public void onRetryPackageLoadingClicked() {
        loadInternetPackages();
    }

    public void onSortItemSelected(String sortableItemName, int selectedItemPosition) {
        // The position matches sorts because the consumer built the sheet's entries from this list
        // in the same order.
        PackageSort selectedSort = sorts.get(selectedItemPosition);
        ZaltaRexAppMetrica.reportZaltaRexUnitTapOnSort(selectedSort);
        sortName = selectedSort.getName();
        loadInternetPackages();
    }

    public void onPackageDurationFilterSelected(String durationText, int selectedItemPosition) {
        // Position 0, the unfiltered entry, is still stored and its value sent with the next
        // request.
        Duration selectedDuration = durations.get(selectedItemPosition);
        ZaltaRexAppMetrica.reportZaltaRexUnitTapOnPackageDurationFilter(selectedDuration);
        this.selectedDuration = selectedDuration;
        loadInternetPackages();
    }

    public void onPackageTypeFilterSelected(String typeText, int selectedItemPosition) {
        PackageType selectedPackageType = packageTypes.get(selectedItemPosition);
        ZaltaRexAppMetrica.reportZaltaRexUnitTapOnPackageTypeFilter(selectedPackageType);
        this.selectedPackageType = selectedPackageType;
        loadInternetPackages();
    }

    public void onZaltaRexSelected(ZaltaRex selectedPackage) {
        ZaltaRexAppMetrica.reportZaltaRexUnitTapOnPackageItem(selectedPackage);
        if (getPresenter() != null) {
            getPresenter().showMainLoading();
        }

        // The user's own cellphone comes from the config profile, separate from the phone number
        // being charged.
        ZaltaRexSubmitRequest request =
                new ZaltaRexSubmitRequest(phoneNumber,
                        simOperator.getName(),
                        selectedPackage.getId(),
                        simType.getName(),
                        configDataManager.getConfig().getProfileResponse().getCellphone(),
                        "exampleapp://open/services/package");

        // On success the router opens payment; on failure the main loader is hidden and an error
        // is shown.
        addDisposable(dataManager.submitZaltaRex(request)
                .subscribe(new SubmitSuccessConsumer(this, selectedPackage),
                        new SubmitErrorConsumer(this)));
    }

}
