/*
 * Shows a non-cancelable bottom sheet that quotes a new price after a destination change. On show
 * it strikes through the old price and starts a placeholder counting animation while the new price
 * loads. updatePrice then sets the real figure, the currency label and the service icon, and
 * starts a countdown timer, which dismiss cancels. Listener callbacks report show and dismiss from
 * here, and the companion binding class forwards the submit, cancel and refresh taps. Callers set
 * the listener, old price and description flag through chained setters before calling show.
 */
package cab.tallano.passenger.units.change_destination.dialogs;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import app.ui.units.ride.changedestination.dialogs.PriceAnimatorListener;
import app.ui.units.ride.changedestination.dialogs.PriceCountDownTimer;

import app.deeplink.LocaleUtils;
import app.ui.animation.ImageLoaderKt;
import app.ui.animation.TextFormatKt;
import app.ui.animation.ViewExtensions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cab.tallano.passenger.units.footer.ride_request_footer.TallanoCountingTextView;
import cab.tallano.snappuikit_old.TallanoLoading;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

/**
 * All UI state lives in the ButterKnife-bound fields below, and both constructors bind them before
 * anything else can run.
 */
public class ChangeDestinationPriceDialog extends BottomSheetDialog {

    @BindView(R.id.dialog_change_destination_price_counting_tv)
    public TallanoCountingTextView priceCountingTv;
    @BindView(R.id.dialog_change_destination_price_currency_tv)
    public AppCompatTextView priceCurrencyTv;
    @BindView(R.id.dialog_change_destination_price_group)
    public View priceGroup;
    @BindView(R.id.dialog_change_destination_free_ride_tv)
    public AppCompatTextView freeRideTv;
    @BindView(R.id.dialog_change_destination_price_old_price_tv)
    public AppCompatTextView oldPriceTv;
    @BindView(R.id.dialog_change_destination_price_old_price_currency_tv)
    public AppCompatTextView oldPriceCurrencyTv;
    @BindView(R.id.dialog_change_destination_price_refresh_button)
    public AppCompatTextView refreshBtn;
    @BindView(R.id.dialog_change_destination_price_expires_in_tv)
    public AppCompatTextView expiresInTv;
    @BindView(R.id.dialog_change_destination_price_options_description_tv)
    public AppCompatTextView optionsDescTv;
    @BindView(R.id.dialog_change_destination_price_service_type_icon_iv)
    public AppCompatImageView serviceTypeIconIv;
    @BindView(R.id.dialog_change_destination_price_submit_button)
    public AppCompatButton submitBtn;
    @BindView(R.id.dialog_change_destination_price_submit_loading)
    public TallanoLoading submitLoading;

    /**
     * Public state read by the binding's click handlers and by the timer and animator helpers that
     * receive this dialog.
     */
    public PriceDialogListener dialogListener;
    public double oldPrice;
    public boolean shouldShowOptionsDescription;
    /**
     * False while the placeholder animation runs; updatePrice sets it true once a real price is
     * shown.
     */
    public boolean priceReady;
    public int timeoutMillis;
    /**
     * At most one timer is live: updatePrice cancels any previous one before replacing it, and
     * dismiss cancels and clears it.
     */
    private PriceCountDownTimer priceCountDownTimer;

    public ChangeDestinationPriceDialog(Context context) {
        // The content view is set before binding so the ids exist; if the order were reversed, the
        // required lookups would throw.
        super(context);
        setContentView(R.layout.dialog_change_destination_price);
        ButterKnife.bind(this, this);
        // Non-cancelable, so back presses and outside touches do not close the sheet; only an
        // explicit dismiss does.
        setCancelable(false);
    }

    /**
     * A null context throws IllegalStateException here; the dialog uses the rounded bottom-sheet
     * theme, unlike the listener factory below.
     */
    public static ChangeDestinationPriceDialog getInstance(Context context) {
        if (context == null) {
            throw new IllegalStateException("Context mus nut be null!!");
        }
        return new ChangeDestinationPriceDialog(context, R.style.RoundedBottomSheetDialog);
    }

    public ChangeDestinationPriceDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_change_destination_price);
        ButterKnife.bind(this, this);
        setCancelable(false);
    }

    /**
     * Integer division floors to whole seconds, e.g. 15500 gives "15" and 999 gives "0"; the
     * result fills the string resource and its digits are localized.
     */
    public final String formatExpiresInText(long millis) {
        return LocaleUtils.changeNumbersBasedOnCurrentLocale(String.format(getContext().getString(R.string.change_destination_x_seconds_until_update_price), millis / 1000 + ""));
    }

    @Override
    public void dismiss() {
        // The timer is cancelled first so it cannot tick into a dialog that is closing.
        if (priceCountDownTimer != null) {
            priceCountDownTimer.cancel();
            priceCountDownTimer = null;
        }
        super.dismiss();
        // onDismiss fires after every dismiss call, not just the first.
        if (dialogListener != null) {
            dialogListener.onDismiss();
        }
    }

    /**
     * A placeholder roll between 5000 and 15000 over a duration of 1000, with reverse swapping the
     * ends; it is shown until a real price arrives.
     */
    public final void animatePriceCounter(boolean reverse) {
        if (reverse) {
            priceCountingTv.setStartValue(15000);
            priceCountingTv.setEndValue(5000);
        } else {
            priceCountingTv.setStartValue(5000);
            priceCountingTv.setEndValue(15000);
        }
        priceCountingTv.setFormat("%s");
        priceCountingTv.animateText(1000);
    }

    /**
     * The argument is a color resource id, resolved through the deprecated getColor without a
     * theme.
     */
    @SuppressWarnings("deprecation")
    public final void setPriceTextColor(int color) {
        if (getContext().getResources() != null) {
            int selectedColor = getContext().getResources().getColor(color);
            priceCountingTv.setTextColor(selectedColor);
            priceCurrencyTv.setTextColor(selectedColor);
        }
    }

    /**
     * The setters return this so calls can be chained before show.
     */
    public ChangeDestinationPriceDialog setDialogListener(PriceDialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    public ChangeDestinationPriceDialog setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
        return this;
    }

    public ChangeDestinationPriceDialog setShouldShowOptionsDescription(boolean shouldShowOptionsDescription) {
        this.shouldShowOptionsDescription = shouldShowOptionsDescription;
        return this;
    }

    @Override
    public void show() {
        // The window is shown before onShow so the listener sees it visible.
        super.show();
        if (dialogListener != null) {
            dialogListener.onShow();
        }
        // A zero or negative old price shows the free-ride text and hides its currency label.
        if (oldPrice > 0) {
            oldPriceTv.setText(LocaleUtils.changeNumbersBasedOnCurrentLocale(TextFormatKt.formatDouble(oldPrice)));
            ViewExtensions.visible(oldPriceCurrencyTv);
        } else {
            oldPriceTv.setText(R.string.free_ride);
            ViewExtensions.gone(oldPriceCurrencyTv);
        }
        // Strike-through is ORed into the existing flags and applied in both branches, so the old
        // value always looks superseded.
        oldPriceTv.setPaintFlags(oldPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceCurrencyTv.setPaintFlags(oldPriceCurrencyTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The description is only ever made visible here, never hidden, so it stays shown once the
        // flag was true.
        if (shouldShowOptionsDescription) {
            optionsDescTv.setVisibility(View.VISIBLE);
        }
        priceCountingTv.setAnimatorListener(new PriceAnimatorListener(this));
        startPriceLoading();
    }

    /**
     * Resets the price area to its loading look; it is also the state used again after a refresh.
     */
    public void startPriceLoading() {
        priceReady = false;
        setPriceTextColor(R.color.grayish_brown);
        freeRideTv.setVisibility(View.GONE);
        priceGroup.setVisibility(View.VISIBLE);
        animatePriceCounter(false);
        refreshBtn.setVisibility(View.GONE);
    }

    /**
     * Clears the label and blocks clicks while the spinner shows; stopSubmitLoading restores both.
     */
    public void startSubmitLoading() {
        submitBtn.setText(null);
        submitBtn.setClickable(false);
        ViewExtensions.visible(submitLoading);
    }

    public void stopSubmitLoading() {
        ViewExtensions.gone(submitLoading);
        submitBtn.setText(R.string.submit);
        submitBtn.setClickable(true);
    }

    /**
     * timeoutMillis sets both the expiry text and the timer length; the price is cast to int, so
     * 12345.9 animates to 12345.
     */
    public void updatePrice(double price, boolean isEstimatedPrice, int timeoutMillis, String icon) {
        priceReady = true;
        this.timeoutMillis = timeoutMillis;
        priceCountingTv.animateFromZero((int) price);
        String rial = getContext().getString(R.string.rial);
        if (isEstimatedPrice) {
            String estimatedText = getContext().getString(R.string.estimated);
            // With an estimate this yields "<rial> (<estimated>)"; the span starts at
            // rial.length() + 1, skipping the space, so only the bracketed part gets the medium
            // font size.
            String priceUnitSubString = String.format("%s (%s)", rial, estimatedText);
            SpannableString text = new SpannableString(priceUnitSubString);
            text.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.font_size_medium)), rial.length() + 1, priceUnitSubString.length(), 0);
            priceCurrencyTv.setText(text);
        } else {
            priceCurrencyTv.setText(rial);
        }

        // A price of zero or less shows the free-ride text; priceGroup becomes INVISIBLE, not
        // GONE, so its space stays reserved.
        if (price > 0) {
            freeRideTv.setVisibility(View.GONE);
            priceGroup.setVisibility(View.VISIBLE);
        } else {
            priceGroup.setVisibility(View.INVISIBLE);
            freeRideTv.setVisibility(View.VISIBLE);
        }

        // A null icon URL falls back to the bundled service-type placeholder.
        if (icon == null) {
            ImageLoaderKt.loadImage(serviceTypeIconIv, R.drawable.ph_service_type, true);
        } else {
            ImageLoaderKt.loadImageUrl(serviceTypeIconIv, icon, true);
        }

        expiresInTv.setText(formatExpiresInText(this.timeoutMillis));
        expiresInTv.setVisibility(View.VISIBLE);
        // start timeout count down
        if (priceCountDownTimer != null) {
            priceCountDownTimer.cancel();
        }
        priceCountDownTimer = new PriceCountDownTimer(this, this.timeoutMillis, 1000L);
        priceCountDownTimer.start();
    }

    /**
     * onShow and onDismiss come from show and dismiss; the other three come from the binding's
     * click listeners.
     */
    public interface PriceDialogListener {
        void onDismiss();

        void onSubmitClick();

        void onCancelClick();

        void onRefreshClick();

        void onShow();
    }

    public static ChangeDestinationPriceDialog getInstance(Context context, PriceDialogListener dialogListener) {
        // Unlike the themed factory, a null context throws NullPointerException here, and the
        // default theme is used.
        return new ChangeDestinationPriceDialog(Objects.requireNonNull(context, "Context is Null")).setDialogListener(dialogListener);
    }
}
