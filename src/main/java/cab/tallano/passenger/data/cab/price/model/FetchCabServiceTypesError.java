/*
 * Closed family of service-type fetch failures: data already fetched, or no coordinates to query.
 * The private constructor limits subclasses to these two nested classes. Each has a no-argument
 * constructor that fills in its standard message from CabServicePriceEntityKt.
 */
package cab.tallano.passenger.data.cab.price.model;

public abstract class FetchCabServiceTypesError extends Throwable {

    private FetchCabServiceTypesError(String message) {
        super(message);
    }

    public static final class AlreadyFetched extends FetchCabServiceTypesError {

        public AlreadyFetched(String message) {
            super(message);
        }

        public AlreadyFetched() {
            this(CabServicePriceEntityKt.CATEGORY_DATA_ALREADY_FETCHED_ERROR);
        }
    }

    public static final class EmptyCoordinates extends FetchCabServiceTypesError {
        public EmptyCoordinates(String message) {
            super(message);
        }

        public EmptyCoordinates() {
            this(CabServicePriceEntityKt.COORDINATES_ARE_EMPTY_ERROR);
        }
    }
}
