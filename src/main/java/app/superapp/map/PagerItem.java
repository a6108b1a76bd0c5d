/*
 * Holds a pager page's title, fixed at construction, and its layout resource id, which stays zero
 * until setLayoutResId is called.
 */
package app.superapp.map;

public class PagerItem {

    public int layoutResId;
    public String title;

    public PagerItem(String title) {
        this.title = title;
    }


    public int getLayoutResId() {
        return layoutResId;
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public String getTitle() {
        return title;
    }
}
