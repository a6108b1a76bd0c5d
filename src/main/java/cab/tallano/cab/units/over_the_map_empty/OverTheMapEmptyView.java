/*
 * A LinearLayout with no children or behaviour of its own that only meets the BaseView contract
 * for OverTheMapEmptyPresenter. Its three constructors pass straight to LinearLayout, so it can be
 * built in code or inflated from XML.
 */
package cab.tallano.cab.units.over_the_map_empty;

import app.unit.overthemapempty.OverTheMapEmptyPresenter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cab.tallano.arch.protocol.BaseView;

public class OverTheMapEmptyView extends LinearLayout implements BaseView<OverTheMapEmptyPresenter> {
    public OverTheMapEmptyView(Context context) {
        super(context);
    }

    public OverTheMapEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverTheMapEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Nothing is stored here, so the view keeps no link to its presenter and never calls it.
     */
    @Override
    public void setPresenter(OverTheMapEmptyPresenter presenter) {

    }
}
