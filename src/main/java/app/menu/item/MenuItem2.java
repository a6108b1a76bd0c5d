/*
 * Lets a list item report which row layout the adapter builds for it.
 */
package app.menu.item;

public interface MenuItem2 {

    int getViewHolderType();
}
