/*
 * Handles a tap on a sort option. When the chosen sort differs from the interactor's current one,
 * it logs an analytics event with the row position, stores the new sort name and reloads the
 * package list with it.
 */
package app.zaltarex.selection;

import android.util.Pair;

import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.JsonBuilder;
import app.internet.packages.adapter.PackageSortAdapter;

import cab.snapp.passenger.data.models.internet.PackageSort;

public final class SortItemClickHandler implements PackageSortAdapter.OnSortSelectListener {
    public final ZaltaRexPresenter presenter;

    public SortItemClickHandler(ZaltaRexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemSelect(Pair<PackageSort, Integer> sort) {
        if (presenter.getInteractor() != null) {
            final ZaltaRexInteractor interactor = presenter.getInteractor();
            final String name = sort.first.getName();
            final Integer itemPosition = sort.second;
            final String currentSort = interactor.sort;
            // A repeat tap on the active sort matches here and does nothing, so no duplicate
            // request or event is sent. A null current sort always counts as a change.
            if (currentSort == null || !currentSort.contentEquals(name)) {
                final org.json.JSONObject event = new JsonBuilder().addKeyValue("SelectPackage", "TapOnSort" + itemPosition.intValue())
                        .build();
                ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ZaltaRex", event);

                interactor.sort = name;

                interactor.loadInternetPackages();
            }
        }
    }
}
