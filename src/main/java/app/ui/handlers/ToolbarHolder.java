/*
 * Wraps a toolbar layout. The constructor finds the toolbar, title, action text, back area and
 * back icon by id, and the setters configure them. setTitle(String) and setAction reapply a
 * semibold asset font to the toolbar child whose text equals the toolbar's own title.
 */
package app.ui.handlers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

public class ToolbarHolder {
    public final TextView action;
    public final LinearLayout backLayout;
    public final AppCompatImageView backIcon;
    public Context context;
    public Toolbar toolbar;
    public final TextView title;

    public ToolbarHolder(View decoratedCustomView) {
        // The context is kept for the string lookups in setBackButton and setTitle(int).
        this.context = decoratedCustomView.getContext();
        // findViewById returns null when an id is absent, and the setter that uses that view would
        // then throw NullPointerException.
        this.toolbar = (Toolbar) decoratedCustomView.findViewById(ViewIdRes.toolbar);
        this.title = (TextView) decoratedCustomView.findViewById(ViewIdRes.toolbar_title);
        this.action = (TextView) decoratedCustomView.findViewById(ViewIdRes.toolbar_action);
        this.backLayout = (LinearLayout) decoratedCustomView.findViewById(ViewIdRes.toolbar_back_layout);
        this.backIcon = (AppCompatImageView) decoratedCustomView.findViewById(ViewIdRes.toolbar_back_iv);
    }

    /**
     * Scans only the toolbar's direct children and stops at the first TextView whose text equals
     * getTitle(). If no child matches, nothing changes. The font is loaded from assets on every
     * call.
     */
    public static void applyTitleTypeface(Toolbar toolbar) {
        int i = 0;
        while (true) {
            if (i < toolbar.getChildCount()) {
                View childAt = toolbar.getChildAt(i);
                if ((childAt instanceof TextView) && ((TextView) childAt).getText().equals(toolbar.getTitle())) {
                    ((TextView) childAt).setTypeface(Typeface.createFromAsset(toolbar.getContext().getAssets(), "fonts/cairo_semi_bold.ttf"));
                    break;
                }
                i++;
            } else {
                break;
            }
        }
    }

    public Toolbar getToolbar() {
        return this.toolbar;
    }

    public void setAction(String text, View.OnClickListener onClickListener) {
        this.action.setOnClickListener(onClickListener);
        this.action.setText(text);
        // The font pass targets the child matching the toolbar title, not the action view.
        applyTitleTypeface(this.toolbar);
    }

    /**
     * Unlike the two-argument overload, this one also sets the back area's content description
     * from a string resource.
     */
    public void setBackButton(int iconRes, View.OnClickListener onClickListener, int contentDescriptionRes) {
        this.backIcon.setImageResource(iconRes);
        this.backLayout.setContentDescription(this.context.getString(contentDescriptionRes));
        this.backLayout.setOnClickListener(onClickListener);
        // The back area is shown only once a back button is set.
        this.backLayout.setVisibility(View.VISIBLE);
    }

    public void setMenu(int menuRes, Toolbar.OnMenuItemClickListener listener) {
        // inflateMenu adds to the items already present, so repeated calls pile up entries.
        this.toolbar.inflateMenu(menuRes);
        this.toolbar.setOnMenuItemClickListener(listener);
    }

    public void setOnTitleClickListener(View.OnClickListener onClickListener) {
        this.title.setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {
        this.title.setText(title);
        applyTitleTypeface(this.toolbar);
    }

    /**
     * Shows the back area without a content description.
     */
    public void setBackButton(int iconRes, View.OnClickListener onClickListener) {
        this.backIcon.setImageResource(iconRes);
        this.backLayout.setOnClickListener(onClickListener);
        this.backLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike setTitle(String), this does not reapply the title font.
     */
    public void setTitle(int titleRes) {
        this.title.setText(this.context.getString(titleRes));
    }
}
