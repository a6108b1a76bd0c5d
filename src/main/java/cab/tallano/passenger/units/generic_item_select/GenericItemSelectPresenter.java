/*
 * Puts the title and a selectable item list on the item-select view, creating the list adapter
 * only once.
 */
package cab.tallano.passenger.units.generic_item_select;

import cab.snapp.arch.protocol.BasePresenter;

import app.cab.servicetype.SelectableAdapter;

import java.util.ArrayList;

public class GenericItemSelectPresenter extends BasePresenter<GenericItemSelectView, GenericItemSelectInteractor> {
    public SelectableAdapter adapter;

    /**
     * A second call sets the title again but reuses the first adapter, so the items passed in that
     * call are ignored.
     */
    public void init(ArrayList<? extends TitleProvider> items, String title) {
        if (getView() == null) return;
        getView().setTitle(title);
        if (adapter != null) {
            getView().setAdapter(adapter);
            return;
        }
        if (getInteractor() != null) {
            // The adapter gets the interactor's listener as it is at this moment, and it may be
            // null.
            adapter = new SelectableAdapter(getInteractor().listener);
            adapter.addItems(items);
            getView().setAdapter(adapter);
        }
    }
}
