/*
 * Hosts the side menu: once inflated it binds its recycler, scroll view and app bar, receives a
 * SideMenuPresenter through setPresenter, and forwards taps on the close button to it.
 * loadSideMenuItems fills the list and makes the app bar's elevation follow the scroll position,
 * scrollToTop returns to the start, and hideSoftKeyboard dismisses the keyboard of whichever view
 * in the host Activity has focus.
 */
package cab.tallano.passenger.units.sideMenu;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.cab.servicetype.SideMenuItemsAdapter;
import app.sidemenu.interactor.SideMenuPresenter;
import app.ui.animation.AndroidUtilsKt;
import app.ui.animation.DimensionUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cab.tallano.arch.protocol.BaseView;

import com.google.android.material.appbar.AppBarLayout;

public class SideMenuView extends RelativeLayout implements BaseView<SideMenuPresenter> {

    /**
     * Null until setPresenter runs; onCloseClicked checks for that.
     */
    public SideMenuPresenter presenter;
    @BindView(R.id.side_menu_recycler)
    public RecyclerView recycler;
    @BindView(R.id.view_side_menu_scroll_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.side_menu_appbar)
    public AppBarLayout sideMenuAppBar;

    public SideMenuView(Context context) {
        super(context);
    }

    public SideMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until inflation has finished, since the children named by the
        // @BindView ids exist only then; before this call recycler, nestedScrollView and
        // sideMenuAppBar are null.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setPresenter(SideMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick(R.id.side_menu_cancel_ib)
    public void onCloseClicked() {
        // A close tap before setPresenter is silently ignored rather than throwing.
        if (this.presenter != null) {
            presenter.onCloseClicked();
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputManager == null) return;
        // The focused view and its window token can only be found through an Activity; with any
        // other Context the method does nothing.
        if (!(getContext() instanceof Activity)) return;
        Activity activity = (Activity) getContext();
        // hideSoftInputFromWindow needs the token of the window holding focus, so with no focused
        // view or no token there is nothing to hide.
        if (activity.getCurrentFocus() == null) return;
        if (activity.getCurrentFocus().getWindowToken() == null) return;
        inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public void loadSideMenuItems(SideMenuItemsAdapter adapter) {
        // Vertical scrolling is turned off on the list itself, so drags are handled by the
        // enclosing NestedScrollView instead.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);
        // Raise the app bar once the content has scrolled away from the top
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // setElevation exists only from API 21, so on older devices the elevation is left
            // untouched.
            if (AndroidUtilsKt.hasLollipop()) {
                // For example scrollY 150 sets an elevation of 2 dp converted to pixels, while
                // returning to scrollY 0 sets it back to 0.
                if (getContext() != null && scrollY != 0) {
                    sideMenuAppBar.setElevation(DimensionUtils.convertDpToPixel(2f));
                } else {
                    sideMenuAppBar.setElevation(0);
                }
            }
        });
    }

    public void scrollToTop() {
        // Animated, so the scroll listener fires on the way up and clears the elevation once
        // scrollY reaches 0.
        nestedScrollView.smoothScrollTo(0, 0);
    }
}
