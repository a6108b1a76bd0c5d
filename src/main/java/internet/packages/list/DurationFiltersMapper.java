package internet.packages.list;

import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexDurationResponse;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexTypeResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * RxJava {@link Function} implementation to map the fetched duration filters response to the package types response.
 */
public final class DurationFiltersMapper implements Function<ZaltaRexDurationResponse,
        Observable<ZaltaRexTypeResponse>> {

    /**
     * Shared interactor; this mapper writes its durations field as a side effect of mapping.
     */
    public final InternetPackagesListInteractor interactor;

    @Override
    public final Observable<ZaltaRexTypeResponse> apply(ZaltaRexDurationResponse
                                                                     durationResponse) {
        // Durations are stored on the interactor before the type filters request is built, so
        // PackagesResponseConsumer can read them from there later.
        interactor.durations = durationResponse.getDurations();
        return interactor.dataManager.getInternetPackagesTypeFilters(
                interactor.phoneNumber,
                interactor.simOperator.getName(),
                interactor.simType.getName()
        );
    }

    /**
     * Initializes a new mapper instance with the needed dependencies.
     *
     * @param interactor The internet package list interactor.
     */
    public DurationFiltersMapper(InternetPackagesListInteractor interactor) {
        this.interactor = interactor;
    }
}
