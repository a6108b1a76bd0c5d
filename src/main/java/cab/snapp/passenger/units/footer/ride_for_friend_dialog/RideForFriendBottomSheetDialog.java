/*
 * A bottom sheet that collects a friend's name and cellphone number. The constructor localizes the
 * starting number and registers the dialog as its own dismiss listener. onCreate binds the views
 * and attaches two watchers; they keep the name, number and validity fields current and enable
 * confirm only when the name is non-empty and the number is valid. It then fills in the starting
 * values, schedules a runnable and loads the title image. Confirm either shows field errors or
 * hands the name and normalized number to the listener. Every dismissal reports the last typed
 * values through onDialogClosed.
 */
package cab.snapp.passenger.units.footer.ride_for_friend_dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.deeplink.CellphoneNumbers;
import app.deeplink.CellphoneTextWatcher;
import app.deeplink.CircleImageTransformation;
import app.ui.animation.KeyboardKt;
import cab.snapp.passenger.footer.ride_for_friend_dialog.RideForFriendDialogListener;
import cab.snapp.passenger.footer.ride_for_friend_dialog.RideForFriendPeekHeightRunnable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

public class RideForFriendBottomSheetDialog extends BottomSheetDialog implements DialogInterface.OnDismissListener {
    @BindView(R.id.view_ride_for_friend_dialog_name_layout)
    public TextInputLayout rffNameLayout;
    @BindView(R.id.view_ride_for_friend_dialog_name_input)
    public TextInputEditText rffNameInput;

    @BindView(R.id.view_ride_for_friend_dialog_cellphone_layout)
    public TextInputLayout rffCellphoneLayout;
    @BindView(R.id.view_ride_for_friend_dialog_cellphone_input)
    public TextInputEditText rffCellphoneInput;

    @BindView(R.id.view_ride_for_friend_root)
    public ViewGroup rootLayout;

    @BindView(R.id.view_ride_for_friend_confirm_btn)
    public AppCompatButton submitButton;

    @BindView(R.id.view_ride_for_friend_icon)
    public ImageView rffTitleImage;

    public CellphoneTextWatcher cellphoneWatcher;
    public TextWatcher nameWatcher;
    public Unbinder binding;
    /**
     * Mirrors the name input through nameWatcher. onDismiss reports this field rather than reading
     * the view, which may already be unbound.
     */
    public String name = "";
    public String cellphone = "";
    public RideForFriendDialogListener listener;
    public final String initialName;
    public final String initialCellphone;
    public final String imageUrl;

    /**
     * The two flags are combined by both watchers to enable the confirm button. Until a watcher
     * fires, the button keeps the state set by the layout.
     */
    public boolean nameNotEmpty;
    public boolean cellphoneValid;


    public RideForFriendBottomSheetDialog(@NonNull Context context, RideForFriendDialogListener listener, String name, String cellphone, String imageUrl) {

        super(context, R.style.RoundedBottomSheetDialog);
        this.listener = listener;
        this.initialName = name;
        this.imageUrl = imageUrl;

        // Only non-empty numbers are localized; null or "" is stored as it is.
        if (cellphone != null && !cellphone.isEmpty()) {
            cellphone = CellphoneNumbers.localizeCellphone(cellphone);
        }

        this.initialCellphone = cellphone;

        // Because the dialog listens to itself, every dismissal ends in onDismiss, including the
        // close button and a successful confirm.
        setOnDismissListener(this);
    }

    public static RideForFriendBottomSheetDialog getInstance(Context context, RideForFriendDialogListener listener, String name, String cellphone, String imageUrl) {
        RideForFriendBottomSheetDialog instance = new RideForFriendBottomSheetDialog(context, listener, name, cellphone, imageUrl);
        instance.setContentView(R.layout.view_ride_for_friend_information_dialog);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ButterKnife.bind(this, this);
        // On each change to the number, the watcher stores it, clears any shown cellphone error
        // and records whether it is valid.
        cellphoneWatcher = new CellphoneTextWatcher(rffCellphoneInput) {
            @Override
            public void onCellphoneChanged(String number, boolean isValid, boolean hasCompleteDigits) {
                cellphone = number;
                RideForFriendBottomSheetDialog.this.showCellphoneError(false);
                cellphoneValid = isValid;
                submitButton.setEnabled(nameNotEmpty && cellphoneValid);
            }
        };

        nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name = s.toString();
                nameNotEmpty = s.length() > 0;
                submitButton.setEnabled(nameNotEmpty && cellphoneValid);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // The watchers are attached before the starting text is set, so that setText fires them.
        // This fills name, cellphone and both flags from the initial values.
        rffCellphoneInput.addTextChangedListener(cellphoneWatcher);
        rffNameInput.addTextChangedListener(nameWatcher);

        rffCellphoneInput.setText(initialCellphone);
        rffNameInput.setText(initialName);

        // The no-argument Handler uses the current thread's looper, so the runnable runs on it 100
        // ms later with this dialog.
        new Handler().postDelayed(new RideForFriendPeekHeightRunnable(this), 100);
        // With no URL the bundled drawable is loaded; both paths crop the image with
        // CircleImageTransformation.
        if (imageUrl == null) {
            Picasso
                    .get()
                    .load(R.drawable.ic_ride_for_friend_service)
                    .transform(new CircleImageTransformation())
                    .into(rffTitleImage);
        } else {
            Picasso
                    .get()
                    .load(imageUrl)
                    .transform(new CircleImageTransformation())
                    .into(rffTitleImage);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The keyboard is hidden through the name input, and then the views are unbound. After
        // this the view fields are null, while name and cellphone keep their last values.
        if (cellphoneWatcher != null) {
            rffCellphoneInput.removeTextChangedListener(cellphoneWatcher);
        }
        KeyboardKt.hideSoftKeyboard(rffNameInput);

        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @OnClick(R.id.view_ride_for_friend_phone_icon)
    public void onPhoneBookClicked() {
        listener.onPhoneBookClicked();
    }

    @OnClick(R.id.view_ride_for_friend_close_ib)
    public void onCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.view_ride_for_friend_confirm_btn)
    public void onConfirmClicked() {
        // The length rule uses the trimmed name, for example "  abcd " (4 characters) gives
        // MIN_LENGTH_ERROR and 31 characters give MAX_LENGTH_ERROR. The untrimmed text is what
        // gets passed on.
        ErrorType err = ErrorType.NO_ERROR;
        String name = rffNameInput.getText().toString();

        String cellphone = rffCellphoneInput.getText().toString();
        if (name.trim().length() < 5) {
            err = ErrorType.MIN_LENGTH_ERROR;
        } else if (name.trim().length() > 30) {
            err = ErrorType.MAX_LENGTH_ERROR;
        }

        boolean cellValid = CellphoneNumbers.isCellphoneNumberValid(cellphone);
        // Both checks must pass. The number is validated on the raw input and normalized only
        // afterwards.
        if (err == ErrorType.NO_ERROR && cellValid) {
            cellphone = CellphoneNumbers.normalizeCellphone(cellphone);
            RideForFriendBottomSheetDialog.this.showCellphoneError(false);
            RideForFriendBottomSheetDialog.this.showNameError(err);

            // dismiss then fires onDismiss, so a successful confirm delivers onConfirmClicked
            // followed by onDialogClosed.
            listener.onConfirmClicked(name, cellphone);
            dismiss();
        } else {
            // Both fields are refreshed, so a field the user has corrected loses its error while
            // the other keeps it.
            showNameError(err);
            if (!cellValid) {
                RideForFriendBottomSheetDialog.this.showCellphoneError(true);
            } else {
                RideForFriendBottomSheetDialog.this.showCellphoneError(false);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Normalizes the watcher-tracked number the same way confirm does before reporting it.
        String normalizedCellphone = CellphoneNumbers.normalizeCellphone(cellphone);
        listener.onDialogClosed(name, normalizedCellphone);
    }

    public void setFriendContact(String cellphone) {
        // Setting the text fires cellphoneWatcher, which updates cellphone, cellphoneValid and the
        // confirm button.
        cellphone = CellphoneNumbers.localizeCellphone(cellphone);
        rffCellphoneInput.setText(cellphone);
    }

    public View getFormView() {
        // Returns null while the dialog is not showing.
        if (isShowing()) {
            return findViewById(R.id.view_ride_for_friend_dialog_name_layout);
        }
        return null;
    }

    public enum ErrorType {
        NO_ERROR, MIN_LENGTH_ERROR, MAX_LENGTH_ERROR
    }

    public final void showNameError(ErrorType err) {
        if (getContext() == null || getContext().getResources() == null) {
            return;
        }
        // NO_ERROR clears the message, turns the error area off and restores the gray background.
        // Either error type sets a red background and an icon-prefixed message.
        String error = "";
        if (err != ErrorType.NO_ERROR) {
            if (err == ErrorType.MAX_LENGTH_ERROR) {
                error = getContext().getResources().getString(R.string.ride_for_friend_name_max_limit_error);
            } else if (err == ErrorType.MIN_LENGTH_ERROR) {
                error = getContext().getResources().getString(R.string.ride_for_friend_name_min_length_error);
            }
            rffNameLayout.setError(
                    buildErrorSpan(error)
            );
            rffNameLayout.setErrorEnabled(true);
            rffNameInput.setBackgroundResource(R.drawable.shape_rounded_red_bg);
        } else {
            rffNameLayout.setError("");
            rffNameLayout.setErrorEnabled(false);
            rffNameInput.setBackgroundResource(R.drawable.shape_rounded_gray_bg);
        }
    }

    public final void showCellphoneError(boolean showError) {
        if (getContext() == null || getContext().getResources() == null) {
            return;
        }

        // The empty string doubles as the cleared message in the no-error branch.
        String error = "";
        if (showError) {
            error = getContext().getResources().getString(R.string.ride_for_friend_number_error);
            rffCellphoneLayout.setError(
                    buildErrorSpan(error)
            );
            rffCellphoneLayout.setErrorEnabled(true);
            rffCellphoneInput.setBackgroundResource(R.drawable.shape_rounded_red_bg);
        } else {
            rffCellphoneLayout.setError(error);
            rffCellphoneLayout.setErrorEnabled(false);
            rffCellphoneInput.setBackgroundResource(R.drawable.shape_rounded_gray_bg);
        }
    }

    public final Spannable buildErrorSpan(String error) {
        if (getContext() == null || error == null) {
            return null;
        }
        // The two characters at index 0 to 2 are covered by the icon span, and the space keeps the
        // icon apart from the text. If the drawable cannot be loaded, those characters show as
        // plain text.
        error = "dd " + error;
        Spannable s = new SpannableString(error);
        Drawable floatyBalloon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_radio_error);
        if (floatyBalloon != null) {
            // The bounds draw the icon at half its intrinsic width and height.
            floatyBalloon.setBounds(0, 0, floatyBalloon.getIntrinsicWidth() / 2, floatyBalloon.getIntrinsicHeight() / 2);
            ImageSpan span = new ImageSpan(floatyBalloon, ImageSpan.ALIGN_BASELINE);
            s.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
