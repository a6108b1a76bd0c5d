/*
 * The presenter keeps its own copy of the favorites and an editable flag, both replaced on each
 * showFavorites call. It feeds that copy to one adapter, which the view receives in onInitialize.
 * Position-based actions index into that copy, so positions refer to the last list shown. Editing
 * goes through a dialog whose two fields write into one-element arrays that the edit listener
 * reads. Adding, sorting and closing go to the interactor's router, and the remaining methods
 * relay loading, error and success messages to the view.
 */
package favorite.address.handlers;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

import app.deeplink.ReportManagerHelper;
import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.map.recurring.impl.unit.telrinix.AlriVioView;
import cab.snapp.passenger.data.models.FavoriteModel;

import cab.snapp.map.recurring.impl.unit.telrinix.AlriVioAdapter;

/**
 * Favorite address presenter: shows the passenger's saved places, opens the edit dialog of one
 * (save or delete), and hands adding, sorting and closing to the router.
 */
public class AlriVioPresenter extends BasePresenter<AlriVioView, AlriVioInteractor> {

    public ReportManagerHelper reportManagerHelper;
    private final AlriVioAdapter adapter = new AlriVioAdapter();
    private final List<FavoriteModel> favorites = new ArrayList<>();
    private boolean editable;

    public void onInitialize() {
        if (getView() != null) {
            getView().init();
            getView().setupRecyclerView(adapter);
        }
    }

    public void showFavorites(List<FavoriteModel> favoriteModels, boolean isEditable) {
        // Clearing before adding treats a null list like an empty one: the adapter gets no rows
        // and the view shows its empty state.
        favorites.clear();
        if (favoriteModels != null) {
            favorites.addAll(favoriteModels);
        }
        editable = isEditable;
        // The adapter is updated even when no view is attached; only the empty or non-empty switch
        // needs a view.
        adapter.submit(favorites);
        if (getView() == null) {
            return;
        }
        if (favorites.isEmpty()) {
            getView().onEmptyListState();
        } else {
            getView().onNotEmptyListState();
        }
    }

    /** Opens the edit dialog of the favorite at the position, while the ride state allows edits. */
    public void openUpdate(int position) {
        // Positions refer to the last submitted list, and negative or past-the-end values are
        // ignored.
        if (getView() == null || position < 0 || position >= favorites.size() || !editable) {
            return;
        }
        FavoriteModel favorite = favorites.get(position);
        // One-element arrays let the Holder watchers and the edit listener share the current text.
        // They start with the saved values, so a field left untouched keeps its value.
        String[] names = {favorite.getName()};
        String[] detailAddresses = {favorite.getDetailAddress()};
        getView().showEditAlriVioDialog(favorite.getName(), favorite.getDetailAddress(),
                new Holder(names), new Holder(detailAddresses),
                new EditFavoriteClickListener(this, favorite, names, detailAddresses),
                new RemoveFavoriteClickListener(this, favorite));
    }

    /** Opens a navigation app on the favorite's point. */
    public void startNavigation(int position) {
        if (getInteractor() == null || getInteractor().getActivity() == null || position < 0 || position >= favorites.size()) {
            return;
        }
        FavoriteModel favorite = favorites.get(position);
        if (favorite.getFormattedAddress() == null) {
            return;
        }
        // For example, lat 35.7 and lng 51.4 give "geo:35.7,51.4".
        Uri geo = Uri.parse("geo:" + favorite.getFormattedAddress().lat + "," + favorite.getFormattedAddress().lng);
        Intent intent = new Intent(Intent.ACTION_VIEW, geo);
        // A null result means no installed app handles the geo URI, and the tap is ignored rather
        // than letting startActivity throw.
        if (intent.resolveActivity(getInteractor().getActivity().getPackageManager()) != null) {
            getInteractor().getActivity().startActivity(intent);
        }
    }

    public void openAddAlriVio() {
        if (getInteractor() != null && getInteractor().getRouter() != null) {
            getInteractor().getRouter().routeToAddAlriVio();
        }
    }

    public void openSort() {
        if (getInteractor() != null && getInteractor().getRouter() != null) {
            getInteractor().getRouter().routeToSortFavorites();
        }
    }

    public void closeUnit() {
        if (getInteractor() != null && getInteractor().getRouter() != null) {
            getInteractor().getRouter().navigateUp();
        }
    }

    public void onLoading() {
        if (getView() != null) getView().showLoading(true);
    }

    public void onHideLoading() {
        if (getView() != null) getView().showLoading(false);
    }

    public void onDeleteFavoriteError() {
        if (getView() != null) getView().showErrorDialog(R.string.telrinix_delete_error);
    }

    public void onError(String message) {
        // A null message falls back to the generic error string.
        if (getView() != null) getView().showMessage(message != null ? message : getView().getContext().getString(R.string.telrinix_title_error));
    }

    public void onEditFavoriteSucceed() {
        if (getView() != null) getView().showMessage(getView().getContext().getString(R.string.telrinix_edit_success));
    }

    public void showMessage(String message) {
        if (getView() != null) getView().showMessage(message);
    }

    /** Keeps a dialog field's text in the one-element holder that the click listener reads. */
    static final class Holder implements TextWatcher {
        private final String[] values;

        Holder(String[] values) {
            this.values = values;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

        /**
         * Runs after every edit, so values[0] holds the field's latest full text whenever the
         * listener reads it.
         */
        @Override public void afterTextChanged(Editable s) {
            values[0] = s.toString();
        }
    }
}
