package app.di.cabprofile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import cab.snapp.passenger.data_access_layer.network.requests.CreditRequest;
import cab.snapp.passenger.units.top_up_payment.TopUpPaymentView;
import cab.tallano.passenger.units.top_up_payment.TopUpBottomSheetBehavior;
import cab.tallano.passenger.units.top_up_payment.TopUpPaymentController;

/**
 * The credit top-up sheet, opened for a place (CreditRequest.PLACE) that names where the top-up
 * was asked for: it holds the top-up unit (TopUpPaymentController), handed the place; opened, the
 * sheet is expanded and follows the unit's view.
 */
public class TopUpBottomSheet extends BottomSheetDialogFragment {
    private static final String PLACE_KEY = CabProfileScreen.PLACE_KEY;

    /** The unit's view, once it is created. */
    public TopUpPaymentView contentView;
    public TopUpBottomSheetBehavior bottomSheetBehavior;

    public static TopUpBottomSheet newInstance(CreditRequest.PLACE place) {
        TopUpBottomSheet sheet = new TopUpBottomSheet();
        Bundle arguments = new Bundle();
        arguments.putSerializable(PLACE_KEY, place);
        sheet.setArguments(arguments);
        return sheet;
    }

    public TopUpBottomSheetBehavior getBottomSheetBehavior() {
        return bottomSheetBehavior;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(View.generateViewId());
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TopUpPaymentController unit = new TopUpPaymentController();
        unit.setArguments(getArguments());
        getChildFragmentManager().beginTransaction().replace(view.getId(), unit).commitNow();
    }

    /** The unit's view stands once the sheet's view is created; the sheet shows after this. */
    @Override
    public void onStart() {
        if (contentView == null && getView() != null) {
            contentView = (TopUpPaymentView) getChildFragmentManager().findFragmentById(getView().getId()).getView();
            contentView.topUpBottomSheet = this;
        }
        super.onStart();
    }
}
