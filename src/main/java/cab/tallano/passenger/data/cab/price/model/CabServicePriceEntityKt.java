/*
 * Message texts for price and service-type failures. Three of them are used by the error classes'
 * no-argument constructors; the duplicate-request and category-not-selected texts are not used by
 * any default constructor.
 */
package cab.tallano.passenger.data.cab.price.model;

public final class CabServicePriceEntityKt {

    public static final String CATEGORY_NOT_SELECTED = "Category Not Selected for fetching price with options";

    public static final String DUPLICATE_PRICE_REQUEST_ERROR = "Duplicate price request";

    public static final String CATEGORY_DATA_INVALID_FOR_PRICE_REQUEST_ERROR = "Category data is invalid for request";

    public static final String CATEGORY_DATA_ALREADY_FETCHED_ERROR = "Category data is already fetched";

    public static final String COORDINATES_ARE_EMPTY_ERROR = "coordinates are empty";
}
