/*
 * Orders frequent points by descending score. Comparing scores 3 and 7 gives 7 - 3 = 4, so the
 * 7-point entry sorts first.
 */
package app.data.managers;

import cab.tallano.passenger.data.models.FrequentPointModel;

import java.util.Comparator;

public final class FrequentPointScoreComparator
implements Comparator {
    public static final FrequentPointScoreComparator instance = new FrequentPointScoreComparator();

    @Override
    public final int compare(Object object, Object object2) {
        return (((FrequentPointModel)object2).getScore() - ((FrequentPointModel)object).getScore());
    }
}
