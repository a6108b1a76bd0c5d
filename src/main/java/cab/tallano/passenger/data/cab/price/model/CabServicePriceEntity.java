/*
 * Holds price data per category in a mutable map keyed by an integer.
 */
package cab.tallano.passenger.data.cab.price.model;

import java.util.HashMap;

public final class CabServicePriceEntity {
    private HashMap<Integer, CabCategoryPrices> categoryPrices;

    public CabServicePriceEntity(HashMap<Integer, CabCategoryPrices> categoryPrices) {
        this.categoryPrices = categoryPrices;
    }

    public HashMap<Integer, CabCategoryPrices> getCategoryPrices() {
        return categoryPrices;
    }

    public void setCategoryPrices(HashMap<Integer, CabCategoryPrices> categoryPrices) {
        this.categoryPrices = categoryPrices;
    }

    /**
     * Swaps in a new empty map instead of clearing the old one, so a map taken earlier from
     * getCategoryPrices keeps its old entries.
     */
    public void resetPriceFields() {
        categoryPrices = new HashMap<>();
    }

    public CabServicePriceEntity() {
        this(new HashMap<>());
    }
}
