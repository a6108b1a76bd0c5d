package app.data.managers;

import cab.snapp.passenger.data.models.FrequentLocation;
import cab.snapp.passenger.data_access_layer.network.responses.FavoriteResponse;

import io.reactivex.functions.BiFunction;

/**
 * Combines a favorites response with a frequent-location result by setting the personal pickups as
 * the response's frequent-point list, and returns the setter's result.
 */
public final class FrequentPointsZipper
implements BiFunction {
    public static final FrequentPointsZipper instance = new FrequentPointsZipper();

    @Override
    public final Object apply(Object object, Object object2) {
        return ((FavoriteResponse) object).setFrequentPointModelList(((FrequentLocation) object2).getPersonalPickups());
    }
}
