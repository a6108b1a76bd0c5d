/*
 * Names four sides of a view: top, bottom, right and left.
 */
package app.coachmark;

public enum CoachMarkPosition {
    TOP, BOTTOM, RIGHT, LEFT
}
