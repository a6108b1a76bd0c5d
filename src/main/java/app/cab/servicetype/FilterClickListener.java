/*
 * Handles a tap on one filter option: it reports the row position to the adapter's optional
 * callback, then records the option's value as the adapter's selection.
 */
package app.cab.servicetype;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    public final OperatorAdapter owner;
    public final int position;
    public final OperatorAdapter.FilterOption option;

    public FilterClickListener(OperatorAdapter owner, int position, OperatorAdapter.FilterOption option) {
        this.owner = owner;
        this.position = position;
        this.option = option;
    }

    @Override
    public final void onClick(View it) {
        if (this.owner.positionCallback != null) {
            this.owner.positionCallback.run(this.position);
        }

        this.owner.selectedValue = this.option.value;
        // Rebinds every row so each one is drawn against the new selectedValue.
        this.owner.notifyDataSetChanged();
    }
}
