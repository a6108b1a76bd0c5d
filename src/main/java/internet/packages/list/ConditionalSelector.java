package internet.packages.list;

import cab.snapp.passenger.data_access_layer.network.responses.InternetPackagesResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * RxJava {@link Function} implementation to select the requested Observable based on the given source.
 */
public final class ConditionalSelector implements Function<Boolean, Observable<InternetPackagesResponse>> {

    public final Observable<InternetPackagesResponse> trueSource;
    public final Observable<InternetPackagesResponse> falseSource;

    /**
     * Unboxes the flag, so a null argument would throw NullPointerException. The interactor always
     * passes a non-null value. Only the returned source is subscribed by the caller's flatMap.
     */
    @Override
    public final Observable<InternetPackagesResponse> apply(Boolean requestInternetPackages) {
        return requestInternetPackages ? trueSource : falseSource;
    }

    /**
     * Initializes a new selector instance with the provided Observables.
     *
     * @param trueSource  Source to be returned in case the argument is true.
     * @param falseSource Source to be returned in case the argument is false.
     */
    public ConditionalSelector(Observable<InternetPackagesResponse> trueSource, Observable<InternetPackagesResponse> falseSource) {
        this.trueSource = trueSource;
        this.falseSource = falseSource;
    }
}
