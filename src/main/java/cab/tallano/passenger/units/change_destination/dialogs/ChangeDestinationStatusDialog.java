/*
 * Shows a rounded bottom sheet that reports the state of a destination change request: pending,
 * accepted, declined, or a notice to give the driver before submitting. Callers get an instance
 * from getInstance, chain setType and setDialogListener, then call show, which fills in the title
 * and description for the chosen type before displaying the sheet. The listener hears of show and
 * dismiss here, while its submit callback is wired up by the companion binding class.
 */
package cab.tallano.passenger.units.change_destination.dialogs;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ChangeDestinationStatusDialog extends BottomSheetDialog {

    /**
     * Values for type. show picks the title and description strings by these, and any other value
     * leaves the text from the layout unchanged.
     */
    public static final int TYPE_PENDING = 100;
    public static final int TYPE_ACCEPTED = 101;
    public static final int TYPE_DECLINED = 102;
    public static final int TYPE_INFORM = 103;

    public @BindView(R.id.dialog_change_destination_status_description_tv) AppCompatTextView descriptionTv;
    public @BindView(R.id.dialog_change_destination_status_title_tv) AppCompatTextView titleTv;

    /**
     * Starts at 0, which matches no case in show, so it must be set before show for status text to
     * appear.
     */
    public int type;

    public DialogListener listener;
    public ChangeDestinationStatusDialog(Context context, int theme) {
        super(context, theme);
        // Content must be set before binding, because the bound text views only exist once this
        // layout is inflated.
        setContentView(R.layout.dialog_change_destination_status);
        ButterKnife.bind(this, this);
    }

    public static ChangeDestinationStatusDialog getInstance(Context context) {
        // Fails at once on a null context rather than letting the dialog constructor fail later.
        // The rounded bottom sheet theme is always applied.
        if (context == null) throw new IllegalStateException("Context mus nut be null!!");
        return new ChangeDestinationStatusDialog(context, R.style.RoundedBottomSheetDialog);
    }

    @Override
    public void dismiss() {
        // The listener is told only after the sheet has been dismissed.
        super.dismiss();
        if (listener != null)
            listener.onDismiss();
    }

    public ChangeDestinationStatusDialog setDialogListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public ChangeDestinationStatusDialog setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void show() {
        // Text is set before super.show so the sheet never appears with the previous type's or the
        // layout's text. onShow runs only after the sheet is displayed.
        switch (type) {
            case TYPE_PENDING:
                titleTv.setText(R.string.change_destination_pending_for_driver_submit);
                descriptionTv.setText(R.string.change_destination_these_changes_will_submit_after_driver_accept);
                break;
            case TYPE_ACCEPTED:
                titleTv.setText(R.string.change_destination_ride_update);
                descriptionTv.setText(R.string.change_destination_ride_updated_succussfully);
                break;
            case TYPE_DECLINED:
                titleTv.setText(R.string.change_destination_ride_changes_reject);
                descriptionTv.setText(R.string.change_destination_driver_rejected_ride_changes);
                break;
            case TYPE_INFORM:
                titleTv.setText(R.string.change_destination_inform_to_driver);
                descriptionTv.setText(R.string.change_destination_inform_ride_changes_to_driver_before_submit);
            default:
                break;
        }
        super.show();
        if(listener != null)
            listener.onShow();
    }

    /**
     * listener interface
     */
    public interface DialogListener {
        void onDismiss();
        void onSubmitClick();
        void onShow();
    }


}
