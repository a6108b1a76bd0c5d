package app.data.managers;

import android.content.Context;

/**
 * The location data manager under the name most of its callers use; the work is in
 * TallanoLocationDataManager, which the location listeners of this package take.
 */
public class LocationDataManager extends SnappLocationDataManager {

    public LocationDataManager(Context context) {
        super(context);
    }
}
