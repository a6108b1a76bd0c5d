/*
 * The payment screen's view shows the operator, the amount, the receipt rows and the wallet
 * control, and reports user input to its presenter. The presenter pushes state in through the
 * fill, set and show methods. Confirm and back taps, wired in DorraToPaymentView_ViewBinding, and
 * the ApWalletPaymentControl callbacks go back to the presenter, but only once setPresenter has
 * run. Every bound view is null until onFinishInflate calls ButterKnife.bind and again after
 * unbind, so the presenter must call in only between those points.
 */
package cab.tallano.fintech.sim_charge.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.galdeto.passenger.R;

import app.deeplink.LocaleUtils;
import app.ui.animation.ImageLoaderKt;
import app.ui.animation.TextFormatKt;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;
import app.modules.toast.CustomToast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;
import cab.tallano.fintech.sim_charge.payment.views.ApWalletPaymentControl;
import cab.tallano.fintech.sim_charge.payment.views.PaymentReceiptItem;
import cab.tallano.fintech.sim_charge.payment.views.SuccessPaymentView;
import cab.tallano.snappuikit.TallanoButton;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import java.util.Locale;

public class DorraToPaymentView extends ConstraintLayout implements BaseView<DorraToPaymentPresenter> {

    @BindView(R.id.payment_title_tv)
    public TextView paymentTitleTextView;
    @BindView(R.id.payment_amount_tv)
    public TextView paymentAmountTextView;
    @BindView(R.id.payment_operator_logo_iv)
    public ImageView operatorLogoImageView;
    @BindView(R.id.payment_operator_logo_background)
    public View operatorLogoBackground;
    @BindView(R.id.payment_description)
    public TextView paymentDescription;
    @BindView(R.id.payment_receipt_amount_item)
    public PaymentReceiptItem paymentReceiptAmountItem;
    @BindView(R.id.payment_receipt_ap_wallet_credit_item)
    public PaymentReceiptItem paymentReceiptApWalletCreditItem;
    @BindView(R.id.payment_receipt_payable_amount_item)
    public PaymentReceiptItem paymentReceiptPayableAmountItem;
    @BindView(R.id.tv_error_message)
    public TextView errorMessageTextView;
    @BindView(R.id.layout_error)
    public View errorLayout;
    @BindView(R.id.loyalty_earning_tv)
    public AppCompatTextView loyaltyEarningTextView;
    @BindView(R.id.loyalty_layout)
    public View loyaltyLayout;
    @BindView(R.id.ap_wallet_control_view)
    public ApWalletPaymentControl apWalletControlView;
    @BindView(R.id.confirm_btn)
    public TallanoButton payButton;
    @BindView(R.id.success_payment_view)
    public SuccessPaymentView successPaymentView;
    @BindView(R.id.loading_view)
    public View loadingView;
    public Unbinder unbinder;
    /**
     * Null until setPresenter runs, so each forwarded event checks it first.
     */
    public DorraToPaymentPresenter presenter;

    /**
     * The time in milliseconds that the error banner stays in place before it slides back out.
     */
    public static final int ANIMATION_START_DELAY = 2000;
    /**
     * The banner's resting offset: it rests at this value and hides at this value minus the action
     * bar height.
     */
    public static final int GONE_TRANSLATION_VALUE = 0;

    public DorraToPaymentView(Context context) {
        super(context);
    }

    /**
     * Loads the logo only for a non-null, non-empty URL and otherwise leaves the image as it was.
     * The background colour, title and amount are always set.
     */
    public void fillPaymentInfo(String iconUrl, int iconBackgroundColor, String operatorName, String title, long paymentAmount) {
        if (iconUrl != null && !TextFormatKt.isNullOrEmpty(iconUrl)) {
            final ImageView imageView = operatorLogoImageView;
            ImageLoaderKt.loadImageUrl(imageView, iconUrl, false);
        }

        operatorLogoBackground.setBackgroundColor(iconBackgroundColor);
        // One locale serves both the title format and the amount, so both texts use the same
        // digits and separators.
        final Locale locale = new Locale(LocaleUtils.getRealCurrentActiveLocaleString());
        paymentTitleTextView.setText(String.format(locale,
                ViewResourcesKt.getString(this, R.string.fintech_charge_payment_card_title_placeholder, ""),
                operatorName,
                title));
        paymentAmountTextView.setText(TextFormatKt.formatLong(paymentAmount, locale));
    }

    public void hideLoading() {
        ViewExtensions.gone(loadingView);
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both return false.
     */
    public boolean isSuccessPaymentViewVisible() {
        return successPaymentView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before setCallback, because apWalletControlView is null until then.
        unbinder = ButterKnife.bind(this, this);
        apWalletControlView.setCallback(new ApWalletPaymentControl.Callback() {
            @Override
            public void onRetryButtonClicked() {
                // Switch, retry and activation events that arrive before setPresenter are dropped,
                // not queued.
                if (DorraToPaymentView.this.presenter != null) {
                    DorraToPaymentView.this.presenter.onApWalletRetryButtonClicked();
                }
            }

            @Override
            public void onSwitchButtonChanges(boolean newState) {
                if (DorraToPaymentView.this.presenter != null) {
                    DorraToPaymentView.this.presenter.onApWalletEnabledSwitchChanges(newState);
                }
            }

            @Override
            public void onActivationButtonClicked() {
                if (DorraToPaymentView.this.presenter != null) {
                    DorraToPaymentView.this.presenter.onApWalletActivationButtonClicked();
                }
            }
        });
        // The success view's action button is handled by SuccessViewActionClickListener, which is
        // given this view.
        successPaymentView.setOnActionButtonClickListener(new SuccessViewActionClickListener(this));
    }

    public void setLoyaltyEarningSpannableText(SpannableStringBuilder spannableBuilder) {
        ViewExtensions.visible(loyaltyLayout);
        // SPANNABLE keeps the builder's spans on the text, and the layout was made visible just
        // above.
        loyaltyEarningTextView.setText(spannableBuilder, TextView.BufferType.SPANNABLE);
    }

    public void setPayButtonEnabled(boolean enabled) {
        payButton.setEnabled(enabled);
    }

    public void setPaymentDescription(String description) {
        // Null or empty input leaves the view's visibility unchanged, so this call never hides an
        // earlier description.
        if (description != null && !description.isEmpty()) {
            ViewExtensions.visible(paymentDescription);
            paymentDescription.setText(description);
        }
    }

    public void setPaymentReceiptPayableAmountItemData(String title, long value) {
        paymentReceiptPayableAmountItem.setData(title, value);
        // Bolding comes after setData, so the payable row stands out from the other two receipt
        // rows.
        paymentReceiptPayableAmountItem.makeViewBold();
    }

    public void showError(int errorMessageResId) {
        // Resolves the resource id to text, then takes the same path as the String overload.
        showError(ViewResourcesKt.getString(this, errorMessageResId, ""));
    }

    public void showError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    /**
     * Slides the banner down, holds it, then slides it back up. With a 56 px action bar, gone is
     * -56: the banner starts at -56, animates to 0, waits ANIMATION_START_DELAY, returns to -56,
     * and is then hidden with its text cleared.
     */
    public void showErrorMessage(String errorMessage) {
        final TypedValue tv = new TypedValue();
        // Passing true resolves the attribute through references, so tv.resourceId points at the
        // action bar size dimension used as the slide distance.
        getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        final int actionBarHeight = ViewResourcesKt.getDimensionPixelSize(getResources(), tv.resourceId);
        final int gone = GONE_TRANSLATION_VALUE - actionBarHeight;
        errorMessageTextView.setText(errorMessage);
        errorLayout.setTranslationY(gone);
        ViewExtensions.visible(errorLayout);
        errorLayout.animate()
                .translationY(gone + actionBarHeight)
                .setStartDelay(0)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // unbind may have nulled errorLayout while the first slide ran, and this
                        // return skips the slide-out in that case.
                        if (errorLayout == null) {
                            return;
                        }
                        errorLayout.animate()
                                .translationY(gone)
                                .setStartDelay(ANIMATION_START_DELAY)
                                .setInterpolator(new LinearOutSlowInInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        ViewExtensions.gone(errorLayout);
                                        errorMessageTextView.setText("");
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    public void showLoading() {
        ViewExtensions.visible(loadingView);
    }

    public void showMessage(String message) {
        // Shows the text as a CustomToast rather than in the on-screen error banner.
        CustomToast.makeText(getContext(), message)
                .length(1)
                .show();
    }

    public void showSuccessPaymentView(String titleText, SpannableStringBuilder messageSpannable, String operator, long payableAmount, String transactionDate, SpannableStringBuilder loyaltyTextSpannable) {
        // Visibility is set before the contents, and isSuccessPaymentViewVisible reports true from
        // this point.
        ViewExtensions.visible(successPaymentView);
        successPaymentView.setTitleText(titleText);
        successPaymentView.setMessageSpannableStringBuilder(messageSpannable);
        successPaymentView.setTransactionData(operator, payableAmount, transactionDate);
        successPaymentView.setLoyaltySpannableStringBuilder(loyaltyTextSpannable);
    }

    public void turnApWalletSwitchOff() {
        // Sets the switch through the control's no-trigger setter rather than as a user toggle.
        apWalletControlView.setActionSwitchStateWithoutTrigger(false);
    }

    public void turnApWalletSwitchOn() {
        apWalletControlView.setActionSwitchStateWithoutTrigger(true);
    }

    /**
     * The constructor used when the view is inflated from XML, after which onFinishInflate binds
     * the children.
     */
    public DorraToPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPresenter(DorraToPaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public DorraToPaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
