/*
 * Contract for applying an animated int value, jumping to the end state, or resetting.
 */
package app.dialog.animation;

public interface AnimationTarget {
    void handleDirection(int x);

    void complete();

    void reset();
}
