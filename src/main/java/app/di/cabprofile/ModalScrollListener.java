/*
 * Ties the top-up sheet's drag to the scroll position of the payment view's content, so a drag on
 * scrolled content scrolls it instead of moving the sheet.
 */
package app.di.cabprofile;

import androidx.core.widget.NestedScrollView;

import cab.snapp.passenger.units.top_up_payment.TopUpPaymentView;

public final class ModalScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final TopUpPaymentView paymentView;

    public ModalScrollListener(TopUpPaymentView paymentView) {
        this.paymentView = paymentView;
    }

    // Dragging the sheet is only allowed while the content is scrolled near the top.
    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The threshold is 10 pixels of vertical scroll: scrollY 9 enables dragging and 10
        // disables it, while horizontal scroll is ignored. Without an attached sheet nothing
        // changes.
        if (scrollY < 10) {
            TopUpBottomSheet sheet = paymentView.topUpBottomSheet;
            if (sheet != null) {
                sheet.getBottomSheetBehavior().setEnabled(true);
            }
        } else {
            TopUpBottomSheet sheet = paymentView.topUpBottomSheet;
            if (sheet != null) {
                sheet.getBottomSheetBehavior().setEnabled(false);
            }
        }
    }
}
