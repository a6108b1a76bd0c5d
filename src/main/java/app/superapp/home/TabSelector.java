package app.superapp.home;

/**
 * Gives access to the current tab and to tab changes
 */

public interface TabSelector {

    /**
     * @return name of the current selected tab
     */
    String getCurrentTabName();

    /**
     * override current selected tab
     *
     * @param tabName tab name
     */
    void setCurrentTab(String tabName);

}
