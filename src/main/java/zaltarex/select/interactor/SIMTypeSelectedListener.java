package zaltarex.select.interactor;

import cab.tallano.fintech.internet_package.internet_package.select.ZaltaRexView;
import cab.tallano.fintech.internet_package.internet_package.select.views.SelectableBottomSheetView;

/**
 * An event listener object that will handle selecting SIM Types on selection from the SIM type entry bottom sheet.
 */
public final class SIMTypeSelectedListener implements SelectableBottomSheetView.OnItemSelectedListener {

    /**
     * View.
     */
    public final ZaltaRexView view;

    public SIMTypeSelectedListener(ZaltaRexView view) {
        this.view = view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onItemSelected(String item, int position) {
        // With no presenter attached, the selection is ignored and the sheet stays open.
        if (view.presenter != null) {
            view.presenter.onSIMTypeSelected(item, position);
            view.simTypeDialog.cancel();
        }
    }
}
