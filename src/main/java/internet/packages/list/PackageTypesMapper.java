package internet.packages.list;

import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexTypeResponse;
import cab.snapp.passenger.data_access_layer.network.responses.InternetPackagesResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * RxJava {@link Function} implementation to map the fetched package types response to the package list response.
 */
public final class PackageTypesMapper implements Function<ZaltaRexTypeResponse, Observable<InternetPackagesResponse>> {

    public final InternetPackagesListInteractor interactor;

    /**
     * Fixed when the chain is built rather than read from the interactor at request time. Null
     * means no duration or type filter.
     */
    public final String duration;
    public final Integer typeId;

    @Override
    public final Observable<InternetPackagesResponse> apply(ZaltaRexTypeResponse
                                                                      packageTypeResponse) {
        // Types are stored before the list request so the consumer can build type labels and map a
        // tapped index back to a PackageType.
        interactor.packageTypes = packageTypeResponse.getPackageTypes();
        // Unlike duration and typeId, sortName is read from the interactor when this runs.
        return interactor.dataManager.getInternetPackagesList(
                interactor.phoneNumber,
                duration,
                interactor.simOperator.getName(),
                interactor.simType.getName(),
                interactor.sortName,
                typeId
        );
    }

    /**
     * Initializes a new mapper instance with the needed dependencies.
     *
     * @param interactor The internet package list interactor.
     * @param duration   Selected duration.
     * @param typeId     Selected type ID.
     */
    public PackageTypesMapper(InternetPackagesListInteractor interactor, String duration, Integer typeId) {
        this.interactor = interactor;
        this.duration = duration;
        this.typeId = typeId;
    }
}
