/*
 * Shows the bill id and payment id inputs and passes user actions to the presenter. After
 * inflation, ButterKnife binds the fields, and the view then registers itself as text and focus
 * listener on both inputs. Every text edit rechecks both clear icons and the next button. Clicks
 * on the clear icons, next button, scan layout, back arrow and history link go to the presenter
 * when one is set. The presenter drives the view back through the error banner, the loading state,
 * the status bar colour and the id getters and setters.
 */
package cab.tallano.fintech.bill_payment.bill_info;

import android.animation.Animator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.galdeto.passenger.R;

import app.bill.info.BillInfoPresenter;

import app.ui.animation.DimensionUtils;
import app.ui.animation.ViewExtensions;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;
import cab.snapp.passenger.activities.super_app.SuperAppActivity;
import cab.tallano.snappuikit_old.LoadingButton;

public class BillInfoView extends CoordinatorLayout implements BaseView<BillInfoPresenter>, TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.bill_id_input_et)
    public AppCompatEditText billIdInputEditText;

    @BindView(R.id.bill_id_clear_iv)
    public ImageView billIdClearIv;

    @BindView(R.id.payment_id_input_et)
    public AppCompatEditText paymentIdInputEditText;

    @BindView(R.id.payment_id_clear_iv)
    public ImageView paymentIdClearIv;

    @BindView(R.id.bill_info_next_btn)
    public LoadingButton billInfoNextBtn;

    @BindView(R.id.layout_error)
    public View layoutError;

    @BindView(R.id.tv_error_message)
    public TextView tvErrorMessage;

    @BindView(R.id.view_bill_payment_scan_layout)
    public View scanBarcodeButtonLayout;

    /**
     * Set through setPresenter. The click handlers skip their call while it is null, so clicks
     * made before a presenter is attached do nothing.
     */
    public BillInfoPresenter presenter;
    /**
     * Holds the result of ButterKnife.bind in onFinishInflate. Its unbind clears the bound fields
     * and the click listeners.
     */
    public Unbinder unbinder;

    public BillInfoView(Context context) {
        super(context);
    }

    public BillInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BillInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must run first, because the input fields stay null until here and the listener
        // registrations below dereference them.
        unbinder = ButterKnife.bind(this, this);

        // One object listens to both inputs. So afterTextChanged rechecks both fields, and
        // onFocusChange switches on the view id to tell them apart.
        billIdInputEditText.addTextChangedListener(this);
        billIdInputEditText.setOnFocusChangeListener(this);
        paymentIdInputEditText.addTextChangedListener(this);
        paymentIdInputEditText.setOnFocusChangeListener(this);
    }

    @Override
    public void setPresenter(BillInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Ignores the Editable passed in and reads both inputs afresh, so an edit in either field
     * updates both clear icons and the next button together.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // A clear icon is visible only while its field holds text.
        if (billIdInputEditText.getText().toString().isEmpty()) {
            ViewExtensions.gone(billIdClearIv);
        } else {
            ViewExtensions.visible(billIdClearIv);
        }

        if (paymentIdInputEditText.getText().toString().isEmpty()) {
            ViewExtensions.gone(paymentIdClearIv);
        } else {
            ViewExtensions.visible(paymentIdClearIv);
        }

        Editable billIdText = billIdInputEditText.getText();
        Editable paymentIdText = paymentIdInputEditText.getText();
        boolean isNextButtonEnabled = false;

        // Both ids must be between 6 and 13 characters long
        if (billIdText != null && paymentIdText != null) {
            // Lengths here count untrimmed text, unlike getBillIdText and getPaymentIdText. For
            // example, a 7-character bill id with a 5-character payment id leaves the button
            // disabled. Typing a sixth payment character enables it, and a fourteenth character in
            // either field disables it again.
            isNextButtonEnabled = billIdText.toString().length() <= 13 && billIdText.toString().length() >= 6 && paymentIdText.toString().length() <= 13 && paymentIdText.toString().length() >= 6;
        }

        ViewExtensions.enabled(billInfoNextBtn, isNextButtonEnabled);
    }

    @OnClick(R.id.bill_id_clear_iv)
    public void onBillIdClearClicked() {
        if (presenter != null) {
            presenter.reportClearBillIdToAppMetrica();
        }

        // Clearing the Editable fires afterTextChanged. That hides this icon and disables the next
        // button, since an empty id is shorter than 6.
        billIdInputEditText.getText().clear();
    }

    @OnClick(R.id.payment_id_clear_iv)
    public void onPaymentIdClearClicked() {
        if (presenter != null) {
            presenter.reportClearPaymentIdToAppMetrica();
        }

        paymentIdInputEditText.getText().clear();
    }

    @OnClick(R.id.bill_info_next_btn)
    public void onNextBtnClicked() {
        if (presenter != null) {
            presenter.onNextClicked();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        // Reports only when a field gains focus; losing focus and any other view id are ignored.
        switch (view.getId()) {
            case R.id.bill_id_input_et:

                if (hasFocus) {
                    presenter.reportFocusBillIdToAppMetrica();
                }

                break;

            case R.id.payment_id_input_et:

                if (hasFocus) {
                    presenter.reportFocusPaymentIdToAppMetrica();
                }

                break;
            default:

                break;
        }
    }

    @OnClick(R.id.view_bill_payment_scan_layout)
    public void onScanLayoutClicked() {
        if (presenter != null) {
            presenter.onScanClicked();
        }
    }

    /**
     * Slides an error banner into place and then retracts it. The banner starts shifted up and
     * slides to translation 0. Only when that slide ends is the return slide started, with a 2000
     * ms start delay.
     */
    public void showErrorMessage(String message) {
        tvErrorMessage.setText(message);
        // The offset is set before the banner becomes visible, so its first visible frame is
        // already shifted up.
        layoutError.setTranslationY(-DimensionUtils.convertDpToPixel(80));
        layoutError.setVisibility(View.VISIBLE);
        layoutError.animate()
                .translationY(0)
                .setStartDelay(0)
                .setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                layoutError.animate()
                        .translationY(-DimensionUtils.convertDpToPixel(80))
                        .setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator())
                        .setStartDelay(2000)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Once the banner is back in its shifted-up position, it is
                                // removed from layout and its text is emptied.
                                layoutError.setVisibility(GONE);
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
        }).start();
    }

    public void setLoading(boolean isLoading) {
        billInfoNextBtn.setLoading(isLoading);
    }

    public void updateStatusBarColor() {
        // Does nothing when the view's context is of any other type.
        if (getContext() instanceof SuperAppActivity) {
            ((SuperAppActivity)getContext()).updateStatusBarColor(R.color.pale_grey);
        }
    }

    public String getPaymentIdText() {
        // Trimmed, so leading or trailing spaces are not passed on. They still count toward the
        // length check in afterTextChanged.
        return paymentIdInputEditText.getText().toString().trim();
    }

    public String getBillIdText() {
        return billIdInputEditText.getText().toString().trim();
    }

    public void setPaymentIdText(String paymentId) {
        // setText fires afterTextChanged, so a value set from outside also updates the clear icon
        // and the next button.
        paymentIdInputEditText.setText(paymentId);
    }

    public void setBillIdText(String billId) {
        billIdInputEditText.setText(billId);
    }

    @OnClick(R.id.tallano_bill_back_arrow_iv)
    public void onBackArrowLayoutClicked() {
        if (presenter != null) {
            presenter.onBackClicked();
        }
    }

    @OnClick(R.id.tv_bill_payment_history)
    public void onBillHistoryClicked() {
        if (presenter != null) {
            presenter.onBillHistoryClicked();
        }
    }
}
