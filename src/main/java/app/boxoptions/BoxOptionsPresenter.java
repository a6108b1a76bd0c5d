/*
 * Presenter for the box-options bottom sheet. It fills the form from saved options, sends every
 * edit and the cash-by-recipient toggle to the interactor, and drives the sheet's open and close
 * motion. Confirm, close and background taps are handed to the interactor. Closing works by
 * collapsing the sheet, and the collapse callback installed in onInitialize then calls the
 * interactor's finish. For that reason onInitialize must run before onClose for the unit to end.
 */
package app.boxoptions;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import app.galdeto.passenger.R;

import app.ui.animation.KeyboardKt;
import app.ui.animation.ViewResourcesKt;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.passenger.data.models.BoxOptions;
import cab.snapp.passenger.units.box_options.BoxOptionsView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BoxOptionsPresenter extends BasePresenter<BoxOptionsView, BoxOptionsInteractor> {

    /**
     * Set by onInitialize and read by the delayed expand and by onClose. It stays null if the view
     * has no behavior, and onClose then skips the collapse.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public TextWatcher fullNameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The whole current text is sent on each change, so the interactor receives the full
            // latest value rather than a diff. Changes are dropped once the interactor is gone.
            if (getInteractor() != null)
                getInteractor().updateFullName(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public TextWatcher mobileTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (getInteractor() != null)
                getInteractor().updateMobile(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    public TextWatcher descriptionTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (getInteractor() != null)
                getInteractor().updateDescription(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    public TextWatcher addressTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (getInteractor() != null)
                getInteractor().updateAddress(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public CompoundButton.OnCheckedChangeListener cashByRecipientListener = new
            CashByRecipientCheckedListener(this);

    /**
     * Background taps are handled the same way as the close button.
     */
    public void onBackgroundClicked() {
        if (getInteractor() != null) {
            getInteractor().close();
        }
    }

    /**
     * @param boxOptions last set box options
     * @param address    last entered address
     */
    public void onInitialize(BoxOptions boxOptions, String address, String companyName) {
        if (getView() == null) {
            return;
        }
        // The button label is footer_request formatted with the company name, or with the tallano
        // string when the name is null or empty.
        if (getView().getContext() != null) {
            if (companyName == null || companyName.isEmpty()) {
                getView().setConfirmButtonText
                        (String.format(ViewResourcesKt.getString(getView(), R.string.footer_request, ""),
                                ViewResourcesKt.getString(getView(), R.string.tallano, "")));
            } else {
                getView().setConfirmButtonText
                        (String.format(ViewResourcesKt.getString(getView(), R.string.footer_request, ""),
                                companyName));
            }
        }
        // Listeners are attached before the saved values are written below. If the view attaches
        // these watchers to its text fields, writing those values also passes them to the
        // interactor.
        getView().setFullNameTextChangeListener(fullNameTextWatcher);
        getView().setMobileTextChangeListener(mobileTextWatcher);
        getView().setDescriptionTextChangeListener(descriptionTextWatcher);
        getView().setAddressTextChangeListener(addressTextWatcher);
        getView().setCashByRecipientCheckBoxListener(cashByRecipientListener);
        if (boxOptions != null) {
            getView().setFullNameText(boxOptions.getFullName());
            getView().setDescriptionText(boxOptions.getDescription());
            getView().setMobileText(boxOptions.getPhoneNumber());
            getView().setCashByRecipientCheckBoxChecked(boxOptions.isPaidByRecipient());
            // A saved address wins over the address argument. The argument is used when no options
            // were saved or the saved address is null.
            if (boxOptions.getAddress() != null) {
                getView().setAddressText(boxOptions.getAddress());
            } else {
                getView().setAddressText(address);
            }
        } else {
            getView().setAddressText(address);
        }
        bottomSheetBehavior = getView().getBottomSheetBehavior();
        if (bottomSheetBehavior != null) {
            // Collapsing before the callback is installed keeps this first collapse from calling
            // finish.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged( View bottomSheet, int newState) {
                    // Any later collapse, including the one onClose sets, ends the unit through
                    // the interactor.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED && getInteractor() != null) {
                        getInteractor().finish();
                    }

                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    if (getView() != null) {
                        // slideOffset runs from 0 when collapsed to 1 when expanded, so the
                        // background opacity follows the sheet as it rises.
                        getView().setBackgroundOpacity(slideOffset);
                    }
                }
            });
            // The expand is posted 50 ms later rather than set at once, so the sheet starts
            // collapsed and then moves to expanded. The Handler binds to the calling thread's
            // looper, so onInitialize must run on a looper thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }, 50);

        }
    }

    public void onBoxOptionsError(int messageRes) {
        if (getView() != null) {
            getView().showError(messageRes);
        }
    }

    public void onConfirmClicked() {
        if (getInteractor() != null) {
            getInteractor().confirmBoxOptions();
        }
    }

    public void onCloseClicked() {
        if (getInteractor() != null) {
            getInteractor().close();
        }
    }

    /**
     * Hides the keyboard first, then collapses the sheet, which through the collapse callback
     * calls the interactor's finish.
     */
    public void onClose() {
        if (getView() != null && getView().getContext() != null) {
            KeyboardKt.hideSoftKeyboard(getView());
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
