package app.data.managers;

import android.content.Context;

/**
 * The location data manager under the name some presenters use; between TallanoLocationDataManager
 * and LocationDataManager, so the one LocationDataManager instance serves all three names.
 */
public abstract class SnappLocationDataManager extends TallanoLocationDataManager {

    protected SnappLocationDataManager(Context context) {
        super(context);
    }
}
