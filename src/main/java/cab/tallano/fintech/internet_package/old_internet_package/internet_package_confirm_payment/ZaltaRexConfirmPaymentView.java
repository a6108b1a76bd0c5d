/*
 * Shows the chosen package, the receipt rows and the loyalty text, and hands payment off to an
 * external viewer for the URL in the interactor's submit response. ButterKnife fills the annotated
 * fields and wires the click handlers in onFinishInflate, so those fields are null until inflation
 * finishes. Both click handlers do nothing while no presenter has been set through setPresenter.
 * showError displays a bottom sheet through the presenter's fragment manager.
 */
package cab.tallano.fintech.internet_package.old_internet_package.internet_package_confirm_payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.galdeto.passenger.R;

import app.shared.fintech.zaltarex.old.confirmpayment.ConfirmPaymentBackClickListener;
import app.shared.fintech.zaltarex.old.confirmpayment.ZaltaRexConfirmPaymentInteractor;
import app.shared.fintech.zaltarex.old.confirmpayment.ZaltaRexConfirmPaymentPresenter;
import app.deeplink.GeneralMessageBottomSheet;
import app.deeplink.CrashReporter;
import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.JsonParams.JsonBuilder;
import app.ui.handlers.TallanoToast;
import app.ui.animation.TextFormatKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;
import cab.tallano.fintech.internet_package.old_internet_package.internet_package_list.cell.ZaltaRexViewWithOperator;
import cab.tallano.fintech.sim_charge.payment.views.PaymentReceiptItem;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.SubmitZaltaRexResponse;

import com.google.android.material.button.MaterialButton;

import shared.json.AnalyticsEvent;

public class ZaltaRexConfirmPaymentView extends CoordinatorLayout implements BaseView<ZaltaRexConfirmPaymentPresenter> {


    @BindView(R.id.packageView)
    public ZaltaRexViewWithOperator packageView;
    @BindView(R.id.confirm_btn)
    public MaterialButton payButton;
    @BindView(R.id.back)
    public View back;
    @BindView(R.id.payment_receipt_amount_item)
    public PaymentReceiptItem paymentReceiptAmountItem;
    @BindView(R.id.payment_receipt_ap_wallet_credit_item)
    public PaymentReceiptItem paymentReceiptApWalletCreditItem;
    @BindView(R.id.payment_receipt_payable_amount_item)
    public PaymentReceiptItem paymentReceiptPayableAmountItem;
    @BindView(R.id.loyalty_earning_tv)
    public AppCompatTextView loyaltyEarningTextView;
    @BindView(R.id.loyalty_layout)
    public View loyaltyLayout;
    public ZaltaRexConfirmPaymentPresenter presenter;
    public Unbinder unbinder;

    public ZaltaRexConfirmPaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZaltaRexConfirmPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZaltaRexConfirmPaymentView(Context context) {
        super(context);
    }


    /**
     * Wired to the back view by the binding class; clicks that arrive before setPresenter are
     * ignored.
     */
    @OnClick(R.id.back)
    public void onBackClick() {
        if (presenter != null) {
            presenter.onBackClicked();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binds with this view as both target and source, after super has finished inflation; the
        // returned Unbinder is kept so the bindings can be cleared later.
        unbinder = ButterKnife.bind(this, this);

    }

    @Override
    public void setPresenter(ZaltaRexConfirmPaymentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * On this screen the last argument to fillData is always false.
     */
    public void fillPackage(String title, DorraToOperator operator, ZaltaRex zaltaRex) {
        packageView.fillData(title, operator, zaltaRex, false);
    }

    /**
     * The analytics event is sent on every tap that gets past the null checks, even when there is
     * no URL and nothing opens.
     */
    @OnClick(R.id.confirm_btn)
    public void pay() {
        if (presenter != null && presenter.getInteractor() != null) {
            ZaltaRexConfirmPaymentInteractor interactor = presenter.getInteractor();
            AnalyticsEvent event = new JsonBuilder().addKeyValue("Invoice", "TapOnConfirmPay").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ZaltaRex", event);
            try {
                SubmitZaltaRexResponse response = interactor.submitResponse;
                // Nothing opens unless the submit response exists and its URL passes both the null
                // check and the isNullOrEmpty check.
                if (response != null && response.getUrl() != null && !TextFormatKt.isNullOrEmpty(interactor.submitResponse.getUrl())) {
                    // A generic VIEW intent lets the system choose the app for the URL.
                    // startActivity throws ActivityNotFoundException when no app can handle it,
                    // and the catch below turns that into a toast.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(interactor.submitResponse.getUrl()));
                    interactor.getActivity().startActivity(intent);
                }
            } catch (Exception e) {
                // No activity can open the payment url
                TallanoToast.makeText(interactor.getActivity(),
                        interactor.getActivity().getString(R.string.fintech_payment_error_no_browser_available))
                        .textColor(interactor.getActivity().getResources().getColor(R.color.cherry)).show();
                // After the toast, the failure is also reported as non-fatal.
                CrashReporter.getInstance().logNonfatalException(e);
            }
        }
    }

    /**
     * Only enables the button; nothing in this class disables it again.
     */
    public void enablePayButton() {
        payButton.setEnabled(true);
    }

    public void setLoyaltyEarningSpannableText(SpannableStringBuilder loyaltyEarningSpannable) {
        // The loyalty row is made visible only here, so it keeps its layout state until loyalty
        // text is set.
        loyaltyLayout.setVisibility(VISIBLE);
        loyaltyEarningTextView.setText(loyaltyEarningSpannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * The sheet's one button gets a ConfirmPaymentBackClickListener holding this view and the
     * sheet. The sheet is shown with an empty tag on the presenter's fragment manager, so
     * presenter must be non-null by this point.
     */
    public void showError(String errorMessage) {
        GeneralMessageBottomSheet generalMessageBottomSheet = new GeneralMessageBottomSheet();
        generalMessageBottomSheet.config(R.drawable.ic_radio_error, getContext().getString(R.string.fintech_any_error_occurrence), errorMessage,
                GeneralMessageBottomSheet.ButtonConfig.defaultYes(getContext(), R.string.fintech_select_an_other_package, new ConfirmPaymentBackClickListener(this, generalMessageBottomSheet)));
        generalMessageBottomSheet.show(presenter.getFragmentManager(), "");
    }

}
