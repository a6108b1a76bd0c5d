package cab.tallano.passenger.units.generic_item_select;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.galdeto.passenger.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * A generic item select dialog. In this dialog user can select an item from the given items.
 */
public class GenericItemSelectDialogFragment extends BottomSheetDialogFragment {
    public String title;
    public GenericItemSelectInteractor interactor;
    public ArrayList<? extends TitleProvider> items = new ArrayList<>();
    public Listener listener;
    public Unbinder unbinder;

    /**
     * @param title    title to show at top of dialog
     * @param items    list of items to choose.
     * @param listener listener to observe user interaction.
     * @return a {@link GenericItemSelectDialogFragment} with given title, dialog will show the given items.
     */
    public static GenericItemSelectDialogFragment newInstance(String title, ArrayList<? extends TitleProvider> items, Listener listener) {
        // The values go into fields, not into fragment arguments. A fragment recreated by the
        // system therefore starts with an empty items list and a null title and listener, so it
        // closes itself (onCreate).
        GenericItemSelectDialogFragment dialog = new GenericItemSelectDialogFragment();
        dialog.items = items;
        dialog.listener = listener;
        dialog.title = title;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragmentStyle);
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a GenericItemSelectView, or this cast throws.
        final GenericItemSelectView view = (GenericItemSelectView) inflater.inflate(R.layout.view_generic_item_select, container, false);
        unbinder = ButterKnife.bind(this, view);
        GenericItemSelectPresenter presenter = new GenericItemSelectPresenter();
        this.interactor = new GenericItemSelectInteractor();
        interactor.setItems(this.items);
        interactor.setTitle(title);
        final GenericItemSelectRouter router = new GenericItemSelectRouter();

        // Everything must be wired before onUnitCreated runs. That call reads the activity through
        // the controller and makes the presenter build its adapter with the listener and attach it
        // to the view.
        presenter.setView(view);
        presenter.setInteractor(interactor);

        interactor.setPresenter(presenter);
        interactor.listener = this.listener;
        interactor.setRouter(router);
        interactor.setController(this);
        interactor.onUnitCreated();
        view.setPresenter(presenter);
        view.setController(this);
        return view;
    }

    @Override
    public void onPause() {
        // These forwards assume onCreateView has already created the interactor. The interactor
        // hears pause, resume and stop before the fragment's own handling.
        interactor.onUnitPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        interactor.onUnitResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        interactor.onUnitStop();
        super.onStop();
    }

    /**
     * Observe user interactions to get selected items or detect a close action.
     */
    public interface Listener {
        /**
         * Called when the dialog is closed.
         */
        void onClose();

        /**
         * Called when user selects an item.
         *
         * @param item pair whose first value is the selected {@link TitleProvider}.
         */
        void onItemSelect(Pair<? extends TitleProvider, Long> item);
    }
}
