/*
 * Callback interface whose single method, finished(), takes no arguments and returns nothing.
 */
package app.dialog.animation;

public interface AnimationEndListener {
    void finished();
}
