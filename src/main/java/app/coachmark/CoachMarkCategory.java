/*
 * Groups coach marks so they can be paused, resumed or dismissed together.
 */
package app.coachmark;

public enum CoachMarkCategory {
    MAIN, SUPER_APP, SEARCH, RIDE_FOR_FRIEND_DIALOG, CAB_SERVICE_TYPE, RIDE_REQUEST_FOOTER, FAVORITE_PLACES
}
