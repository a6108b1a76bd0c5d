/*
 * Connects the status dialog's two text fields and its submit button to views from the dialog
 * layout, and undoes this on unbind. The one-argument constructor looks the views up in the dialog
 * window's decor view. The required-view lookups throw if an id is missing or has another class.
 */
package cab.tallano.passenger.units.change_destination.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * View binding for {@link ChangeDestinationStatusDialog}.
 */
public class ChangeDestinationStatusDialog_ViewBinding implements Unbinder {

    private ChangeDestinationStatusDialog target;
    /**
     * Kept so that unbind can remove the click listener from the submit button.
     */
    private View view;

    public ChangeDestinationStatusDialog_ViewBinding(ChangeDestinationStatusDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeDestinationStatusDialog_ViewBinding(ChangeDestinationStatusDialog target,
                                                     View source) {
        this.target = target;

        target.descriptionTv = Utils.findRequiredViewAsType(source,
                R.id.dialog_change_destination_status_description_tv,
                "field 'descriptionTv'",
                AppCompatTextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source,
                R.id.dialog_change_destination_status_title_tv,
                "field 'titleTv'",
                AppCompatTextView.class);
        view = Utils.findRequiredView(source,
                R.id.dialog_change_destination_status_submit_button,
                "method 'onSubmitClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The listener is read at click time, so one set after binding still receives
                // clicks. Before any listener is set, clicks do nothing. Clicks are debounced.
                if (target.listener != null) {
                    target.listener.onSubmitClick();
                }
            }
        });
    }

    @Override
    public void unbind() {
        ChangeDestinationStatusDialog target = this.target;
        // Clearing target here makes a second unbind throw.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionTv = null;
        target.titleTv = null;

        view.setOnClickListener(null);
        view = null;
    }
}
