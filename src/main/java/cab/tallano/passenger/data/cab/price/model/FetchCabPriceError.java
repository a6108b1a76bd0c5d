/*
 * Closed family of price-fetch failures built on Throwable; the private constructor limits
 * subclasses to the two nested ones. DuplicateRequest always needs a message, while
 * CategoryInvalidData falls back to a default text.
 */
package cab.tallano.passenger.data.cab.price.model;

public abstract class FetchCabPriceError extends Throwable {

    private FetchCabPriceError(String message) {
        super(message);
    }

    public static final class DuplicateRequest extends FetchCabPriceError {

        public DuplicateRequest(String message) {
            super(message);
        }
    }

    public static final class CategoryInvalidData extends FetchCabPriceError {
        public CategoryInvalidData(String message) {
            super(message);
        }

        public CategoryInvalidData() {
            this(CabServicePriceEntityKt.CATEGORY_DATA_INVALID_FOR_PRICE_REQUEST_ERROR);
        }
    }
}
