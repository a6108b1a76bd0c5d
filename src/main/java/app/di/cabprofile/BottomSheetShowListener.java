/*
 * When the top-up sheet dialog appears, finds the dialog's sheet container, stores its behavior on
 * the owning sheet, expands it and hands it the content view's callback, so sheet movement reaches
 * the payment view; nothing happens without a container or content view.
 */
package app.di.cabprofile;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import cab.tallano.passenger.units.top_up_payment.TopUpBottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import im.crisp.client.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final TopUpBottomSheet topUpBottomSheet;

    public BottomSheetShowListener(TopUpBottomSheet topUpBottomSheet) {
        this.topUpBottomSheet = topUpBottomSheet;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout layout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        if (layout != null && topUpBottomSheet.contentView != null) {
            (topUpBottomSheet.bottomSheetBehavior = (TopUpBottomSheetBehavior) BottomSheetBehavior.from(layout)).setState(BottomSheetBehavior.STATE_EXPANDED);
            topUpBottomSheet.bottomSheetBehavior.setBottomSheetCallback(topUpBottomSheet.contentView.bottomSheetCallback);
        }
    }
}
