/*
 * Turns a click on one bottom-sheet row into a selection event carrying the row's value and the
 * holder's adapter position at the moment of the click.
 */
package app.shared.fintech.zaltarex.current.select.views;

import android.view.View;

import cab.tallano.fintech.internet_package.internet_package.select.views.SelectableBottomSheetView;

public final class SheetItemClickListener implements View.OnClickListener {
    public final SelectableBottomSheetView.ItemAdapter.ItemViewHolder holder;
    public final String value;

    public SheetItemClickListener(SelectableBottomSheetView.ItemAdapter.ItemViewHolder itemViewHolder, String value) {
        this.holder = itemViewHolder;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set on the holder later still fires; with
        // none set the click is ignored.
        SelectableBottomSheetView.OnItemSelectedListener listener = this.holder.listener;
        if (listener != null) {
            listener.onItemSelected(this.value, this.holder.getAdapterPosition());
        }
    }
}
