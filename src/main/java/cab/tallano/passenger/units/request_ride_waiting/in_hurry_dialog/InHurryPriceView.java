package cab.tallano.passenger.units.request_ride_waiting.in_hurry_dialog;

import android.animation.Animator;

/** What the hurry offer shows: the hurry price (counted up), its errors and the confirm button. */
public interface InHurryPriceView {
    void animateAndUpdatePrice(int price);

    void animateText(Integer price);

    void disableConfirmHurryPriceButton();

    void enableConfirmHurryPriceButton();

    void hidePriceCalculationErrorLayout();

    void hidePriceView();

    void setPriceAnimatorListener(Animator.AnimatorListener animatorListener);

    void setPriceEndValue(int price);

    void setPriceFormat(String format);

    void setPriceStartValue(int price);

    void showPriceCalculationErrorLayout();

    void showPriceView();

    void updatePrice(String price);
}
