package app.coachmark;

/**
 * Only PAUSED blocks a category; a category with no stored state counts as ready.
 */
public enum CoachMarkState {
    PAUSED, READY
}
