/*
 * Relays a row selection inside the sheet: it first records the position on the sheet's adapter,
 * then passes the same item and position on to the sheet's outer listener.
 */
package app.shared.fintech.zaltarex.current.select.views;

import cab.tallano.fintech.internet_package.internet_package.select.views.SelectableBottomSheetView;

public final class SheetSelectionRelay implements SelectableBottomSheetView.OnItemSelectedListener {
    public final SelectableBottomSheetView sheetView;

    public SheetSelectionRelay(SelectableBottomSheetView selectableBottomSheetView) {
        this.sheetView = selectableBottomSheetView;
    }

    @Override
    public final void onItemSelected(String item, int position) {
        // mark the item in the sheet's list, then pass the selection on
        this.sheetView.adapter.setSelectedItemPosition(position);
        // The outer listener may be null; the adapter still records the selection in that case.
        SelectableBottomSheetView.OnItemSelectedListener listener = this.sheetView.onItemSelectedListener;
        if (listener != null) {
            listener.onItemSelected(item, position);
        }
    }
}
