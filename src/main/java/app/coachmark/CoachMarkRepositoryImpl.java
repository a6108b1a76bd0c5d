/*
 * Holds the queue state in memory and persists the shown flags. Marks sit in coachMarkQueue in
 * insertion order until removed by id or category. inProgressCoachMark is a separate slot that
 * points at an entry still in the queue while it is being shown. categoryStates holds only
 * explicit states, and a category with no entry counts as ready. Shown flags go through
 * CoachMarkPreferences and outlive the instance; the queue, slot and states do not.
 */
package app.coachmark;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CoachMarkRepositoryImpl implements CoachMarkRepository {
    /**
     * Cleared per category when that category's marks are dismissed, which also lifts a pause.
     */
    public final HashMap<CoachMarkCategory, CoachMarkState> categoryStates;
    /**
     * Not final: both remove methods replace it with a freshly built list rather than editing it
     * in place.
     */
    public List<CoachMark> coachMarkQueue;
    public CoachMark inProgressCoachMark;
    public final CoachMarkPreferences preferences;

    @Inject
    public CoachMarkRepositoryImpl(CoachMarkPreferences coachMarkPreferences) {
        Intrinsics.checkNotNullParameter(coachMarkPreferences, "sharedPreferencesAdapter");
        this.preferences = coachMarkPreferences;
        this.coachMarkQueue = new ArrayList();
        this.categoryStates = new HashMap<>();
    }

    @Override // app.coachmark.CoachMarkRepository
    public void addCoachMarkToQueue(CoachMark coachMark) {
        Intrinsics.checkNotNullParameter(coachMark, "coachMark");
        this.coachMarkQueue.add(coachMark);
    }

    @Override // app.coachmark.CoachMarkRepository
    public void clearInProgressCoachMark() {
        this.inProgressCoachMark = null;
    }

    @Override // app.coachmark.CoachMarkRepository
    public CoachMark getFirstReadyCoachMarkFromQueue() {
        // Scans in insertion order and returns the first entry whose category is not PAUSED; a
        // missing state gives null, which passes. For example, with [A in paused SEARCH, B in
        // MAIN] it returns B. The entry stays in the queue.
        int size = this.coachMarkQueue.size();
        for (int i = 0; i < size; i++) {
            if (this.categoryStates.get(this.coachMarkQueue.get(i).getCategory()) != CoachMarkState.PAUSED) {
                return this.coachMarkQueue.get(i);
            }
        }
        return null;
    }

    @Override // app.coachmark.CoachMarkRepository
    public CoachMark getInProgressCoachMark() {
        return this.inProgressCoachMark;
    }

    @Override // app.coachmark.CoachMarkRepository
    public CoachMark isCoachMarkExistInQueue(String id) {
        Object coachMark;
        Intrinsics.checkNotNullParameter(id, "id");
        // Returns the first entry with an equal id, or null when none matches or the queue is
        // empty.
        Iterator<CoachMark> it = this.coachMarkQueue.iterator();
        while (true) {
            if (it.hasNext()) {
                coachMark = it.next();
                if (Intrinsics.areEqual(((CoachMark) coachMark).getId(), id)) {
                    break;
                }
            } else {
                coachMark = null;
                break;
            }
        }
        return (CoachMark) coachMark;
    }

    @Override // app.coachmark.CoachMarkRepository
    public boolean isCoachMarkQueueEmpty() {
        return this.coachMarkQueue.isEmpty();
    }

    @Override // app.coachmark.CoachMarkRepository
    public boolean isShown(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return this.preferences.getBoolean(id);
    }

    @Override // app.coachmark.CoachMarkRepository
    public void removeCoachMarkFromQueue(CoachMark coachMark) {
        Intrinsics.checkNotNullParameter(coachMark, "coachMark");
        Iterable iterable = this.coachMarkQueue;
        Collection arrayList = new ArrayList();
        // Drops every entry with the mark's id, not just that instance, so duplicates queued under
        // one id are removed together.
        for (Object mark : iterable) {
            if (!Intrinsics.areEqual(((CoachMark) mark).getId(), coachMark.getId())) {
                arrayList.add(mark);
            }
        }
        this.coachMarkQueue = CollectionsKt.toMutableList(arrayList);
    }

    @Override // app.coachmark.CoachMarkRepository
    public void removeCoachMarkFromQueueByCategory(CoachMarkCategory coachMarkCategory) {
        Intrinsics.checkNotNullParameter(coachMarkCategory, "coachMarkCategory");
        Iterable iterable = this.coachMarkQueue;
        Collection arrayList = new ArrayList();
        for (Object mark : iterable) {
            if (((CoachMark) mark).getCategory() != coachMarkCategory) {
                arrayList.add(mark);
            }
        }
        this.coachMarkQueue = CollectionsKt.toMutableList(arrayList);
        // Removing the state rather than setting READY makes later marks of this category ready
        // unless the category is paused again.
        this.categoryStates.remove(coachMarkCategory);
    }

    @Override // app.coachmark.CoachMarkRepository
    public void setAsShown(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Only ever writes true; no method here clears a shown flag.
        this.preferences.putBoolean(id, true);
    }

    @Override // app.coachmark.CoachMarkRepository
    public void setCoachMarkCategoryState(CoachMarkCategory coachMarkCategory, CoachMarkState coachMarkState) {
        Intrinsics.checkNotNullParameter(coachMarkCategory, "coachMarkCategory");
        Intrinsics.checkNotNullParameter(coachMarkState, "state");
        this.categoryStates.put(coachMarkCategory, coachMarkState);
    }

    @Override // app.coachmark.CoachMarkRepository
    public void setInProgressCoachMark(CoachMark coachMark) {
        Intrinsics.checkNotNullParameter(coachMark, "coachMark");
        this.inProgressCoachMark = coachMark;
    }
}
