/*
 * Binds RideForFriendBottomSheetDialog's view fields by id. It routes taps on the confirm button,
 * close button and phone icon to onConfirmClicked, onCloseClicked and onPhoneBookClicked through
 * debouncing click listeners. Each clicked view is kept in a field so that unbind can remove its
 * listener after clearing the dialog's view fields.
 */
package cab.snapp.passenger.units.footer.ride_for_friend_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RideForFriendBottomSheetDialog_ViewBinding implements Unbinder {
    private RideForFriendBottomSheetDialog target;

    /**
     * These fields hold the three clickable views so that unbind can detach their listeners; they
     * are null after unbind.
     */
    private View view7f0a08f7;

    private View view7f0a08f6;

    private View view7f0a08ff;

    @UiThread
    public RideForFriendBottomSheetDialog_ViewBinding(RideForFriendBottomSheetDialog target) {
        // With no source view given, lookups search the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RideForFriendBottomSheetDialog_ViewBinding(final RideForFriendBottomSheetDialog target, View source) {
        this.target = target;

        View view;
        target.rffNameLayout = Utils.findRequiredViewAsType(source, R.id.view_ride_for_friend_dialog_name_layout, "field 'rffNameLayout'", TextInputLayout.class);
        target.rffNameInput = Utils.findRequiredViewAsType(source, R.id.view_ride_for_friend_dialog_name_input, "field 'rffNameInput'", TextInputEditText.class);
        target.rffCellphoneLayout = Utils.findRequiredViewAsType(source, R.id.view_ride_for_friend_dialog_cellphone_layout, "field 'rffCellphoneLayout'", TextInputLayout.class);
        target.rffCellphoneInput = Utils.findRequiredViewAsType(source, R.id.view_ride_for_friend_dialog_cellphone_input, "field 'rffCellphoneInput'", TextInputEditText.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.view_ride_for_friend_root, "field 'rootLayout'", ViewGroup.class);
        // The confirm button is both a field and a click target. It is found once without a type
        // check and then cast, and the description string covers both uses in lookup errors.
        view = Utils.findRequiredView(source, R.id.view_ride_for_friend_confirm_btn, "field 'submitButton' and method 'onConfirmClicked'");
        target.submitButton = Utils.castView(view, R.id.view_ride_for_friend_confirm_btn, "field 'submitButton'", AppCompatButton.class);
        view7f0a08f7 = view;
        // The debouncing listener filters taps that repeat in quick succession, so
        // onConfirmClicked is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClicked();
            }
        });
        target.rffTitleImage = Utils.findRequiredViewAsType(source, R.id.view_ride_for_friend_icon, "field 'rffTitleImage'", ImageView.class);
        // The close button has no field; it is bound only for its click method.
        view = Utils.findRequiredView(source, R.id.view_ride_for_friend_close_ib, "method 'onCloseClicked'");
        view7f0a08f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_ride_for_friend_phone_icon, "method 'onPhoneBookClicked'");
        view7f0a08ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneBookClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RideForFriendBottomSheetDialog target = this.target;
        // Only the first unbind does anything; a second call throws. The dialog therefore nulls
        // its binding after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rffNameLayout = null;
        target.rffNameInput = null;
        target.rffCellphoneLayout = null;
        target.rffCellphoneInput = null;
        target.rootLayout = null;
        target.submitButton = null;
        target.rffTitleImage = null;

        // Removing the listeners stops the detached views from calling into the dialog once its
        // fields are cleared.
        view7f0a08f7.setOnClickListener(null);
        view7f0a08f7 = null;
        view7f0a08f6.setOnClickListener(null);
        view7f0a08f6 = null;
        view7f0a08ff.setOnClickListener(null);
        view7f0a08ff = null;
    }
}
