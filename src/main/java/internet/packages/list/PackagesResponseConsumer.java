/*
 * Turns a package list response into screen state. It stores the returned sorts on the interactor,
 * builds display strings for the sort, duration and type filters, and works out which entries to
 * show as selected. It then hands filters and packages to the presenter. Durations and types come
 * from the interactor, filled earlier by the mappers, while sorts arrive with each response.
 */
package internet.packages.list;

import cab.snapp.passenger.data.models.internet.Duration;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.PackageSort;
import cab.snapp.passenger.data.models.internet.PackageType;
import cab.snapp.passenger.data_access_layer.network.responses.InternetPackagesResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * RxJava {@link Consumer} implementation to handle the {@link InternetPackagesResponse} and update the UI accordingly.
 */
public final class PackagesResponseConsumer implements Consumer<InternetPackagesResponse> {

    public final InternetPackagesListInteractor interactor;

    @Override
    public final void accept(InternetPackagesResponse packagesResponse) {
        // Without a presenter nothing is stored, not even the new sorts.
        if (interactor.getPresenter() == null) {
            return;
        }

        List<PackageSort> sortsList = packagesResponse.getSorts();
        List<Duration> durationsList = interactor.durations;
        List<PackageType> packageTypes = interactor.packageTypes;
        // Stored so onSortItemSelected can map a sheet position back to a sort.
        interactor.sorts = sortsList;
        // A null list yields an empty string list, so the presenter never gets null lists.
        ArrayList<String> sortStrings = new ArrayList<>();
        if (sortsList != null) {
            for (PackageSort packageSort : sortsList) {
                sortStrings.add(packageSort.getDisplayName());
            }
        }

        ArrayList<String> durations = new ArrayList<>();
        if (durationsList != null) {
            for (Duration duration : durationsList) {
                durations.add(duration.getDisplayDuration());
            }
        }

        ArrayList<String> packageTypesStrings = new ArrayList<>();
        if (packageTypes != null) {
            for (PackageType packageType : packageTypes) {
                packageTypesStrings.add(packageType.getTitle());
            }
        }

        // The first filter entry means "no filter", so it is not reported as a selection
        String selectedType = interactor.selectedPackageType != null && packageTypes.indexOf(interactor.selectedPackageType) != 0 ?
                interactor.selectedPackageType.getTitle() :
                null;
        // This is the previous response's current sort, since it is replaced further down; on the
        // first response it is null.
        String selectedSort = interactor.selectedSort != null ? interactor.selectedSort.getDisplayName() : null;
        // With durations [all, 7 days, 30 days] and "30 days" picked at index 2, its display text
        // is reported; a pick at index 0 gives null.
        String selectedDuration = interactor.selectedDuration != null && durationsList.indexOf(interactor.selectedDuration) != 0 ?
                interactor.selectedDuration.getDisplayDuration() :
                null;

        if (interactor.getPresenter() != null) {
            interactor.getPresenter().onFiltersLoaded(
                    sortStrings,
                    selectedSort,
                    durations,
                    selectedDuration,
                    packageTypesStrings,
                    selectedType
            );
        }

        PackageSort packageSort = packagesResponse.getCurrentSort();
        ArrayList<ZaltaRex> internetPackages = packagesResponse.getPackages();
        // The response's current sort becomes selectedSort for the next response and labels the
        // sort button now.
        interactor.selectedSort = packageSort;
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().onInternetPackagesLoaded(packageSort.getDisplayName(), internetPackages);
        }
        interactor.getPresenter().hideFiltersLoading();
    }

    /**
     * Initializes the consumer with the needed dependencies.
     *
     * @param interactor The internet package list interactor.
     */
    public PackagesResponseConsumer(InternetPackagesListInteractor interactor) {
        this.interactor = interactor;
    }
}
