/*
 * Connects SideMenuView to its children: the constructor requires the app bar, toolbar, recycler,
 * footer image, close button and scroll view to be present in source, and stores three of them on
 * sideMenuView. It also routes close-button taps through a debouncing listener to onCloseClicked.
 * unbind clears those fields and the listener, and may run only once.
 */
package cab.tallano.passenger.units.sideMenu;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class SideMenuView_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind, which uses that to reject a second call.
     */
    private SideMenuView target;

    /**
     * Held only so unbind can detach its click listener.
     */
    private View closeIbView;

    public SideMenuView_ViewBinding(SideMenuView target) {
        this(target, target);
    }

    /**
     * ButterKnife.bind(this, this) in SideMenuView.onFinishInflate reaches this constructor with
     * the view as both target and source; a missing id or a view of the wrong class throws.
     */
    public SideMenuView_ViewBinding(final SideMenuView sideMenuView, View source) {
        this.target = sideMenuView;
        View view;
        sideMenuView.sideMenuAppBar = Utils.findRequiredViewAsType(source, R.id.side_menu_appbar, "field 'sideMenuAppBar'", AppBarLayout.class);
        Utils.findRequiredViewAsType(source, R.id.side_menu_toolbar, "field 'toolbar'", Toolbar.class);
        sideMenuView.recycler = Utils.findRequiredViewAsType(source, R.id.side_menu_recycler, "field 'recycler'", RecyclerView.class);
        Utils.findRequiredViewAsType(source, R.id.side_menu_footer_iv, "field 'footerIv'", AppCompatImageView.class);
        // The close button is cast only to check its class; the listener ignores the clicked view
        // and calls onCloseClicked, which itself skips the presenter while none is set.
        view = Utils.findRequiredView(source, R.id.side_menu_cancel_ib, "field 'closeIb' and method 'onCloseClicked'");
        Utils.castView(view, R.id.side_menu_cancel_ib, "field 'closeIb'", AppCompatImageButton.class);
        closeIbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                sideMenuView.onCloseClicked();
            }
        });
        sideMenuView.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.view_side_menu_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        SideMenuView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sideMenuAppBar = null;
        target.recycler = null;
        target.nestedScrollView = null;

        // Detaching the listener removes the button's hold on the sideMenuView that the listener
        // captured.
        closeIbView.setOnClickListener(null);
        closeIbView = null;
    }
}
