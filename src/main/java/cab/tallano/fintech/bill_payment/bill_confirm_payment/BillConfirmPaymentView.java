/*
 * Shows a bill's type, icon, amount and identifiers, and sends confirm, back and bill taps to the
 * presenter or its interactor. Errors appear in a banner that slides in and then back out.
 * fillBillInfo and the other methods use fields bound in onFinishInflate, so inflation must finish
 * before they are called. The presenter's loading flag decides whether a payment is submitted,
 * while setLoading only passes its value to the button.
 */
package cab.tallano.fintech.bill_payment.bill_confirm_payment;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.galdeto.passenger.R;

import app.ui.animation.DimensionUtils;
import app.ui.animation.ImageLoaderKt;
import app.ui.animation.TextFormatKt;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;
import app.billpayment.confirm.BillConfirmPaymentPresenter;
import app.deeplink.LocaleUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;
import cab.snapp.fintech.bill_payment.data.responses.BillInfoResponse;
import cab.tallano.snappuikit_old.LoadingButton;

import java.util.Locale;

public class BillConfirmPaymentView extends CoordinatorLayout implements BaseView<BillConfirmPaymentPresenter> {

    public Unbinder unbinder;
    public BillConfirmPaymentPresenter presenter;

    @BindView(R.id.bill_type_icon)public ImageView ivBillType;
    @BindView(R.id.tv_bill_type)public TextView tvBillType;
    @BindView(R.id.tv_bill_amount)public TextView tvBillAmount;
    @BindView(R.id.tv_bill_id)public TextView tvBillId;
    @BindView(R.id.tv_payment_id)public TextView tvPaymentId;
    @BindView(R.id.bill_confirm_payment_btn)public LoadingButton billConfirmPaymentBtn;
    @BindView(R.id.tv_payable_amount)public TextView tvPayableAmount;
    @BindView(R.id.layout_error)public View layoutError;
    @BindView(R.id.tv_error_message)public TextView tvErrorMessage;

    public BillConfirmPaymentView(Context context) {
        super(context);
    }

    public BillConfirmPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fillBillInfo(BillInfoResponse billInfoResponse) {
        Locale locale = new Locale(LocaleUtils.getRealCurrentActiveLocaleString());
        // The amount is formatted once and shown twice: padded with a space on each side in
        // tvBillAmount, and plain in tvPayableAmount.
        final String formattedAmount = TextFormatKt.formatLong(billInfoResponse.getAmount(), locale);
        tvBillType.setText(billInfoResponse.getDisplayType());
        tvBillAmount.setText(String.format(" %s ", formattedAmount));
        // Each identifier is prefixed by its label from a string resource and a colon, so a label
        // L and bill id 123 give "L: 123".
        tvBillId.setText(String.format("%s: %s", ViewResourcesKt.getString(this, R.string.fintech_bill_id, ""), billInfoResponse.getBillId()));
        tvPaymentId.setText(String.format("%s: %s", ViewResourcesKt.getString(this, R.string.fintech_payment_id, ""), billInfoResponse.getPayId()));
        tvPayableAmount.setText(formattedAmount);
        // The type icon is loaded from an image URL in the response.
        ImageLoaderKt.loadImageUrl(ivBillType, billInfoResponse.getImageType(), false);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        unbinder = ButterKnife.bind(this, this);
        ViewExtensions.enabled(billConfirmPaymentBtn);
    }

    public void setLoading(boolean loading) {
        // This only forwards to the button. presenter.loading, which decides whether a submission
        // goes out, is not changed here.
        billConfirmPaymentBtn.setLoading(loading);
    }

    @OnClick(R.id.tallano_bill_back_arrow_iv)
    public void onBackArrowLayoutClicked() {
        if (presenter != null) {
            presenter.onBackClicked();
        }
    }

    public void showErrorMessage(String message) {
        tvErrorMessage.setText(message);
        // The banner starts 80 dp above its resting place and slides down to an offset of zero.
        // When that animation ends, a second one waits 2000 ms, slides the banner back up and then
        // hides it.
        layoutError.setTranslationY(-DimensionUtils.convertDpToPixel(80.0f));
        layoutError.setVisibility(View.VISIBLE);
        layoutError.animate()
                .translationY(0)
                .setStartDelay(0)
                .setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // animate() returns the view's single property animator, so this call
                        // replaces the listener set above. The 2000 ms start delay sets how long
                        // the message stays visible before it slides away.
                        layoutError.animate()
                                .translationY(-DimensionUtils.convertDpToPixel(80.0f))
                                .setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator())
                                .setStartDelay(2000)
                                .setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Hiding the banner and clearing its text leave it ready
                                        // for the next message.
                                        ViewExtensions.gone(layoutError);
                                        tvErrorMessage.setText("");
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                })
                                .start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    @OnClick(R.id.bill_confirm_payment_btn)
    public void onBillConfirmPaymentClicked() {
        // Both the presenter and its interactor must exist. While presenter.loading is true the
        // tap is ignored, which prevents repeat submissions during that state.
        if (presenter != null && presenter.getInteractor() != null) {
            if (!presenter.loading) {
                // Submission is requested before the tap is reported, and both go through the
                // interactor.
                presenter.getInteractor().requestSubmitBill();
                presenter.getInteractor().reportTapOnPaymentToAppMetrica();
            }
        }
    }

    @OnClick(R.id.bill_info_background)
    public void onBillClicked() {
        if (presenter != null) {
            // Taps on the bill area only call the presenter's reporting method; nothing else runs
            // here.
            presenter.reportTapOnBillToAppMetrica();
        }
    }

    @Override
    public void setPresenter(BillConfirmPaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public BillConfirmPaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
