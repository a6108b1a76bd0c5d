/*
 * Holds one settings row's three text views and fills them from a SelectableSetting. The views are
 * looked up once, when the holder is built. A click on the row goes through
 * ViewHolderClickListener to onItemClick, which the adapter installs after creating the holder.
 */
package app.superapp.settings.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.settings.item.SelectableSetting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SelectableSettingViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final TextView selectedSummaryTextView;
    public final TextView summaryLabelTextView;
    public final TextView titleTextView;

    /**
     * Null until the adapter sets it; a click while it is null does nothing.
     */
    public Function0<Unit> onItemClick;

    public SelectableSettingViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        this.titleTextView = (TextView) view.findViewById(R.id.setting_section_title_textView);
        this.summaryLabelTextView = (TextView) view.findViewById(R.id.summary_label_textView);
        this.selectedSummaryTextView = (TextView) view.findViewById(R.id.selected_summary_textView);
        // Registered once here; because the listener reads onItemClick on every click, the
        // callback can be set after construction.
        view.setOnClickListener(new ViewHolderClickListener(this));
    }

    /**
     * The title comes from the settings type, and the label comes from the item. The
     * selected-value text is set from the summary resource, or cleared when there is none.
     */
    public final void bind(SelectableSetting selectableSetting) {
        Intrinsics.checkNotNullParameter(selectableSetting, "selectableSetting");
        this.titleTextView.setText(selectableSetting.getSettingsType().getTitleRes());
        this.summaryLabelTextView.setText(selectableSetting.getSummaryLabelRes());
        Integer summaryRes = selectableSetting.getSummaryRes();
        if (summaryRes != null) {
            int intValue = summaryRes.intValue();
            this.selectedSummaryTextView.setText(intValue);
        } else {
            // Clearing matters because holders are recycled: without it, a row with no summary
            // would keep the text of the row this holder showed before.
            this.selectedSummaryTextView.setText((CharSequence) null);
        }
    }

    public final Function0<Unit> getOnItemClick() {
        return this.onItemClick;
    }

    public final void setOnItemClick(Function0<Unit> function0) {
        this.onItemClick = function0;
    }
}
