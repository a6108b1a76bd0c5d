/*
 * Storage contract behind the manager: an ordered queue of pending marks, a single in-progress
 * slot, per-category pause states, and a persisted record of ids already shown. The manager drives
 * all scheduling and only reads and updates this state.
 */
package app.coachmark;

public interface CoachMarkRepository {
    void addCoachMarkToQueue(CoachMark coachMark);

    void clearInProgressCoachMark();

    CoachMark getFirstReadyCoachMarkFromQueue();

    CoachMark getInProgressCoachMark();

    CoachMark isCoachMarkExistInQueue(String id);

    boolean isCoachMarkQueueEmpty();

    boolean isShown(String id);

    void removeCoachMarkFromQueue(CoachMark coachMark);

    void removeCoachMarkFromQueueByCategory(CoachMarkCategory coachMarkCategory);

    void setAsShown(String id);

    void setCoachMarkCategoryState(CoachMarkCategory coachMarkCategory, CoachMarkState coachMarkState);

    void setInProgressCoachMark(CoachMark coachMark);
}
