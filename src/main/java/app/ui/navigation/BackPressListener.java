/*
 * Callback for a back press on the application's root screen.
 */
package app.ui.navigation;

public interface BackPressListener {
    void onApplicationRootBackPressed();
}
