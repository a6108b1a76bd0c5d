/*
 * A custom ConstraintLayout that is the passive view of the payment screen. The presenter pushes
 * data and state into it through setters, and it passes user actions back to the presenter.
 * onFinishInflate binds the @BindView fields through ButterKnife, which creates
 * ZaltaRexPaymentView_ViewBinding, so every setter here depends on inflation having finished. The
 * pay and back-arrow clicks are wired by that binding class, and the wallet control and success
 * view are wired in onFinishInflate. The error banner runs a two-stage animation whose listeners
 * must survive fields being nulled by unbind.
 */
package cab.tallano.fintech.internet_package.internet_package.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.galdeto.passenger.R;

import app.passenger.fintech.internet.packages.payment.PaymentPresenter;
import app.passenger.fintech.internet.packages.payment.SuccessPaymentViewClickListener;

import app.ui.animation.TextFormatKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;
import cab.tallano.fintech.sim_charge.payment.views.ApWalletPaymentControl;
import cab.tallano.fintech.sim_charge.payment.views.PaymentReceiptItem;
import cab.tallano.fintech.sim_charge.payment.views.SuccessPaymentView;
import cab.tallano.snappuikit.TallanoButton;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.passenger.fintech.internet.packages.utils.ActionBarUtils;

import com.squareup.picasso.Picasso;

public class ZaltaRexPaymentView extends ConstraintLayout implements BaseView<PaymentPresenter> {

    /**
     * Null until setPresenter runs; every forwarded user action checks it, so actions before that
     * are dropped rather than throwing.
     */
    public PaymentPresenter presenter;
    /**
     * Returned by ButterKnife.bind in onFinishInflate; its unbind sets every bound field below to
     * null, after which any setter here that dereferences one throws NullPointerException.
     */
    public Unbinder unbinder;

    /**
     * These fields are public and written and cleared directly by ZaltaRexPaymentView_ViewBinding,
     * not by this class.
     */
    @BindView(R.id.quick_pay_payment_volume_tv)
    public TextView paymentVolumeTextView;
    @BindView(R.id.quick_pay_payment_duration_tv)
    public TextView paymentDurationTextView;
    @BindView(R.id.quick_pay_short_info_tv)
    public TextView paymentShortInfoTextView;
    @BindView(R.id.quick_pay_description_cost_tv)
    public TextView paymentCostDescriptionTextView;
    @BindView(R.id.quick_pay_phone_number_tv)
    public TextView paymentPhoneNumberTextView;
    @BindView(R.id.quick_pay_operator_logo_iv)
    public ImageView operatorLogoImageView;
    @BindView(R.id.quick_pay_operator_logo_background)
    public View operatorLogoBackground;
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
    @BindView(R.id.title_tv)
    public TextView toolbarTitle;

    /**
     * All three constructors only pass through to ConstraintLayout; setup waits for
     * onFinishInflate because the child views exist only once inflation is done.
     */
    public ZaltaRexPaymentView(Context context) {
        super(context);
    }

    public ZaltaRexPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZaltaRexPaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPresenter(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first: the next lines dereference apWalletControlView and
        // successPaymentView, which stay null until bind assigns them.
        unbinder = ButterKnife.bind(this, this);
        // Each callback re-reads presenter when it fires, so a presenter set after inflation still
        // receives wallet activation, switch and retry events.
        apWalletControlView.setCallback(new ApWalletPaymentControl.Callback() {
            @Override
            public void onActivationButtonClicked() {
                if (presenter != null) {
                    presenter.onApWalletActivationButtonClicked();
                }
            }

            @Override
            public void onSwitchButtonChanges(boolean enabled) {
                if (presenter != null) {
                    presenter.onApWalletEnabledSwitchChanges(enabled);
                }
            }

            @Override
            public void onRetryButtonClicked() {
                if (presenter != null) {
                    presenter.onApWalletRetryButtonClicked();
                }
            }
        });
        // The success screen's action button is handled by SuccessPaymentViewClickListener, which
        // receives this view when it is built.
        successPaymentView.setOnActionButtonClickListener(new SuccessPaymentViewClickListener(this));
    }

    /**
     * Loads the logo with Picasso only when logoUrl is non-empty, so a null or empty URL leaves
     * the ImageView's current image while still setting the background color and texts.
     * phoneNumber is inserted into the fintech_mobile_value format string instead of being shown
     * as is.
     */
    public void fillPaymentInfo(String logoUrl, int backgroundColor, String volume, String duration,
                                String shortInfo, String cost, String phoneNumber) {
        if (logoUrl != null && !TextFormatKt.isNullOrEmpty(logoUrl)) {
            Picasso.get().load(logoUrl).into(operatorLogoImageView);
        }
        operatorLogoBackground.setBackgroundColor(backgroundColor);
        paymentVolumeTextView.setText(volume);
        paymentDurationTextView.setText(duration);
        paymentShortInfoTextView.setText(shortInfo);
        paymentCostDescriptionTextView.setText(cost);
        paymentPhoneNumberTextView.setText(getResources().getString(R.string.fintech_mobile_value, phoneNumber));
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both return false. Nothing in this class hides the
     * success view once showSuccessPaymentView has run.
     */
    public boolean isSuccessPaymentViewVisible() {
        return successPaymentView.getVisibility() == View.VISIBLE;
    }

    /**
     * Both overloads end in the sliding banner of showErrorMessage.
     */
    public void showError(String message) {
        showErrorMessage(message);
    }

    /**
     * message is a string resource id resolved against this view's context; an unknown id makes
     * getString throw Resources.NotFoundException.
     */
    public void showError(int message) {
        showError(getContext().getString(message));
    }

    /**
     * The three receipt rows are shown and hidden independently; visibility is one of
     * View.VISIBLE, INVISIBLE or GONE.
     */
    public void setPaymentReceiptAmountItemVisibility(int visibility) {
        paymentReceiptAmountItem.setVisibility(visibility);
    }

    public void setPaymentReceiptApWalletCreditItemVisibility(int visibility) {
        paymentReceiptApWalletCreditItem.setVisibility(visibility);
    }

    public void setPaymentReceiptPayableAmountItemVisibility(int visibility) {
        paymentReceiptPayableAmountItem.setVisibility(visibility);
    }

    /**
     * Label and amount are passed unchanged to PaymentReceiptItem.setData; the two setters below
     * do the same for the other rows.
     */
    public void setPaymentReceiptAmountItemData(String text, long amount) {
        paymentReceiptAmountItem.setData(text, amount);
    }

    public void setPaymentReceiptApWalletCreditItemData(String text, long amount) {
        paymentReceiptApWalletCreditItem.setData(text, amount);
    }

    public void setPaymentReceiptPayableAmountItemData(String text, long amount) {
        paymentReceiptPayableAmountItem.setData(text, amount);
    }

    public void setApWalletControlViewVisibility(int visibility) {
        apWalletControlView.setVisibility(visibility);
    }

    public void setApWalletControlViewState(ApWalletPaymentControl.ControlState state) {
        apWalletControlView.setState(state);
    }

    /**
     * Used when the presenter moves the switch itself, as opposed to the user toggling it, which
     * reaches the presenter through onSwitchButtonChanges.
     */
    public void turnApWalletSwitchOn() {
        apWalletControlView.setActionSwitchStateWithoutTrigger(true);
    }

    public void turnApWalletSwitchOff() {
        apWalletControlView.setActionSwitchStateWithoutTrigger(false);
    }

    public void setPayButtonText(String text) {
        payButton.setText(text);
    }

    // Slides the error banner in from above, then hides it again after two seconds.
    public void showErrorMessage(@NonNull String error) {
        // Captured once and final, so both stages use the same offset: for a height of 168 the
        // banner's translationY goes from -168 to 0, then back to -168.
        final int actionBarHeight = ActionBarUtils.getActionBarHeight(getContext());
        errorMessageTextView.setText(error);
        errorLayout.setTranslationY(-actionBarHeight);
        errorLayout.setVisibility(VISIBLE);
        errorLayout.animate()
                .translationY(0)
                .setStartDelay(0)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // unbind may have nulled errorLayout while the slide-in ran; returning
                        // here skips the slide-out instead of throwing.
                        if (errorLayout == null) {
                            return;
                        }
                        // The 2000 ms start delay is the time the banner stays on screen.
                        // animate() returns the same animator each time and keeps its delay and
                        // listener, so the first stage resets the delay to 0 and this stage
                        // replaces the listener.
                        errorLayout.animate()
                                .translationY(-actionBarHeight)
                                .setStartDelay(2000)
                                .setInterpolator(new LinearOutSlowInInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // The banner is set to GONE and its text cleared only
                                        // after the slide-out ends; each field is checked on its
                                        // own since unbind could have run during the delay.
                                        if (errorLayout != null) {
                                            errorLayout.setVisibility(View.GONE);
                                        }
                                        if (errorMessageTextView != null) {
                                            errorMessageTextView.setText("");
                                        }
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    /**
     * Makes loyaltyLayout visible, and nothing in this class hides it again. BufferType.SPANNABLE
     * keeps the builder's spans in the text view.
     */
    public void setLoyaltyEarningSpannableText(@NonNull SpannableStringBuilder text) {
        loyaltyLayout.setVisibility(VISIBLE);
        loyaltyEarningTextView.setText(text, TextView.BufferType.SPANNABLE);
    }

    /**
     * Clicks are disabled together with the animation so taps on the pay button are ignored until
     * stopPayButtonLoadingAnimation runs.
     */
    public void startPayButtonLoadingAnimation() {
        payButton.startAnimating();
        payButton.setClickable(false);
    }

    public void stopPayButtonLoadingAnimation() {
        // stopAnimating runs only if an animation is active, so calling this twice or without a
        // prior start just re-enables clicks.
        if (payButton.isAnimationRunning()) {
            payButton.stopAnimating();
        }
        payButton.setClickable(true);
    }

    public void makePaymentReceiptPayableAmountItemStyleBold() {
        paymentReceiptPayableAmountItem.makeViewBold();
    }

    public void makePaymentReceiptApWalletCreditItemStyleBold() {
        paymentReceiptApWalletCreditItem.makeViewBold();
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    /**
     * The toolbar title is set to INVISIBLE, which keeps its space in the layout, before the
     * success view is shown and filled. transactionId, transactionTimestamp and the loyalty text
     * may be null and are passed on as given.
     */
    public void showSuccessPaymentView(@NonNull String titleText, @NonNull SpannableStringBuilder messageSpannableStringBuilder,
                                       @Nullable String transactionId, long transactionAmount,
                                       @Nullable String transactionTimestamp,
                                       @Nullable SpannableStringBuilder loyaltySpannableStringBuilder) {
        toolbarTitle.setVisibility(View.INVISIBLE);
        successPaymentView.setVisibility(View.VISIBLE);
        successPaymentView.setTitleText(titleText);
        successPaymentView.setMessageSpannableStringBuilder(messageSpannableStringBuilder);
        successPaymentView.setTransactionData(transactionTimestamp, transactionAmount, transactionId);
        successPaymentView.setLoyaltySpannableStringBuilder(loyaltySpannableStringBuilder);
    }
}
