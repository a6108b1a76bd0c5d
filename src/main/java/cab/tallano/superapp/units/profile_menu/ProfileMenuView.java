/*
 * Shows the profile menu: a close button, a version label and a list of menu items, each looked up
 * by id when needed rather than kept in fields. Item clicks reach the presenter set by the
 * framework, and the close button gets a listener that holds this view. updateAdapterItem has an
 * effect only after setupAdapter has run.
 */
package cab.tallano.superapp.units.profile_menu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.ViewIds;
import app.superapp.profilemenu.ProfileMenuCancelListener;
import app.superapp.profilemenu.ProfileMenuPresenter;
import superapp.profile_menu.adapter.ProfileMenuAdapter;
import app.menu.item.MenuItem2;

import cab.tallano.arch.protocol.BaseView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileMenuView extends ConstraintLayout implements BaseView<ProfileMenuPresenter> {

    public static final int defaultState = 0;

    public ProfileMenuPresenter presenter;

    public ProfileMenuView(Context context) {
        super(context);
    }

    public ProfileMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Done after inflation, because the button can only be found once the children exist.
        findViewById(ViewIds.profile_menu_cancel_ib).setOnClickListener(new ProfileMenuCancelListener(this));
    }

    @Override
    public void setPresenter(ProfileMenuPresenter presenter) {
        this.presenter = presenter;
    }

    public final void setVersionName(String versionName) {
        final AppCompatTextView textView = (AppCompatTextView) findViewById(ViewIds.version_name_tv);
        textView.setText(versionName);
    }

    /**
     * Each call builds a new adapter over the given items and replaces any earlier one.
     */
    public final void setupAdapter(List<? extends MenuItem2> items) {
        final RecyclerView menu = (RecyclerView) findViewById(ViewIds.profile_menu_recycler);
        final ProfileMenuAdapter adapter = new ProfileMenuAdapter(items);
        adapter.setOnAdapterItemClick(new Function1<MenuItem2, Unit>() {
            @Override
            public Unit invoke(MenuItem2 menuItem2) {
                // A click that comes before a presenter is set is dropped; Unit.INSTANCE is
                // returned because the Kotlin function type expects a value.
                if (presenter != null) {
                    presenter.onMenuItemClick(menuItem2);
                }
                return Unit.INSTANCE;
            }
        });
        menu.setAdapter(adapter);
    }

    /**
     * Redraws only the row at the given position; with no adapter set yet, nothing happens.
     */
    public final void updateAdapterItem(int position) {
        final RecyclerView menu = (RecyclerView) findViewById(ViewIds.profile_menu_recycler);
        final RecyclerView.Adapter mayAdapter = menu.getAdapter();
        if (mayAdapter != null) mayAdapter.notifyItemChanged(position);
    }
}
