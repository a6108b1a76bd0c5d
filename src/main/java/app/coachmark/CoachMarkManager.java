/*
 * Contract for queueing coach marks, dismissing, pausing and resuming them by category, and asking
 * whether a mark id was ever shown.
 */
package app.coachmark;

public interface CoachMarkManager {
    boolean add(CoachMarkOptions coachMarkOptions);

    boolean add(CoachMarkOptions coachMarkOptions, CoachMark.CoachMarkListener coachMarkListener);

    void dismissCoachMarks(CoachMarkCategory coachMarkCategory);

    boolean hasShownEver(String coachMarkId);

    void pauseCoachMarks(CoachMarkCategory coachMarkCategory);

    void resumeCoachMarks(CoachMarkCategory coachMarkCategory);
}
