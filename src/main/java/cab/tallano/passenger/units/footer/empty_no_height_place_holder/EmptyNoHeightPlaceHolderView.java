/*
 * Defines a LinearLayout-based view that can be given a presenter of the empty placeholder type.
 * Once its XML children are inflated, it binds its ButterKnife-annotated fields against itself. It
 * keeps no state of its own.
 */
package cab.tallano.passenger.units.footer.empty_no_height_place_holder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cab.tallano.arch.protocol.BaseView;

import footer.emptyplaceholder.EmptyNoHeightPlaceHolderPresenter;

public class EmptyNoHeightPlaceHolderView extends LinearLayout implements BaseView<EmptyNoHeightPlaceHolderPresenter> {

    public EmptyNoHeightPlaceHolderView(Context context) {
        super(context);
    }

    public EmptyNoHeightPlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyNoHeightPlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The view is both the binding target and the root searched for ids, and this runs only
        // after super.onFinishInflate(), once the inflated children exist.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setPresenter(EmptyNoHeightPlaceHolderPresenter presenter) {

    }
}
