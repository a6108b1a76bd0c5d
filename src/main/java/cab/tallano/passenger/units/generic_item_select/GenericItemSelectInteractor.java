/*
 * Holds the items and title for the item-select dialog and hands them to the presenter once the
 * unit is created. The host fragment is held through a SoftReference and supplies the Activity.
 */
package cab.tallano.passenger.units.generic_item_select;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import cab.snapp.arch.protocol.BaseInteractor;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class GenericItemSelectInteractor extends BaseInteractor<GenericItemSelectRouter, GenericItemSelectPresenter> {
    public GenericItemSelectDialogFragment.Listener listener;
    /**
     * This reference is null until setController runs. The SoftReference can also be cleared, and
     * then getActivity returns null.
     */
    public SoftReference<Fragment> controller;
    public ArrayList<? extends TitleProvider> items = new ArrayList<>();
    public String title;

    @Override
    public Activity getActivity() {
        // Requires setController to have been called, since controller itself is dereferenced. It
        // yields null when the reference was cleared or the fragment has no Activity.
        return controller.get() != null ? controller.get().getActivity() : null;
    }

    public ArrayList<? extends TitleProvider> getItems() {
        return items;
    }

    public void setItems(ArrayList<? extends TitleProvider> items) {
        this.items = items;
    }

    @Override public void onUnitCreated() {
        super.onUnitCreated();
        // Without an Activity the presenter is never initialized, and the view stays without a
        // title or adapter.
        if (getActivity() == null) return;
        if (getPresenter() != null) {
            getPresenter().init(items, title);
        }
    }

    public void setController(Fragment controller) {
        this.controller = new SoftReference<>(controller);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
