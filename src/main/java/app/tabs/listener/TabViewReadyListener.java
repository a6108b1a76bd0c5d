/*
 * Single-method callback that an implementer receives to be told a tab view is ready.
 */
package app.tabs.listener;

public interface TabViewReadyListener {
    void onTabViewReady();
}
