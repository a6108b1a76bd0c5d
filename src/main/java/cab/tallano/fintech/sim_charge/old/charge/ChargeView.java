package cab.tallano.fintech.sim_charge.old.charge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import app.charge.flow.ChargePresenter;
import app.charge.flow.FocusPhoneNumberListener;
import app.galdeto.passenger.R;
import cab.tallano.arch.protocol.BaseView;
import cab.tallano.passenger.data.models.charge.DorraToOperator;

/** The SIM charge screen's views; clicks go to the presenter. */
public class ChargeView extends LinearLayout implements BaseView<ChargePresenter> {
    public ChargePresenter presenter;
    public EditText phoneNumberEditText;
    public RadioGroup operatorsGroup;
    public EditText amountEditText;
    public LinearLayout recentNumbersLayout;
    public TextView errorTextView;
    public View loadingView;
    public View payButton;
    public PackageView packageView;

    public ChargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        phoneNumberEditText = findViewById(R.id.charge_phone_number_et);
        operatorsGroup = findViewById(R.id.charge_operators_group);
        amountEditText = findViewById(R.id.charge_amount_et);
        recentNumbersLayout = findViewById(R.id.charge_recent_numbers_layout);
        errorTextView = findViewById(R.id.charge_error_tv);
        loadingView = findViewById(R.id.charge_loading_view);
        payButton = findViewById(R.id.charge_pay_btn);
        packageView = new PackageView(findViewById(R.id.charge_package_loading_view));
        findViewById(R.id.toolbar_transactions_tv).setOnClickListener(v -> {
            if (presenter != null) {
                presenter.onTransactionsClicked();
            }
        });
        payButton.setOnClickListener(v -> {
            if (presenter != null) {
                int operator = operatorsGroup.getCheckedRadioButtonId();
                presenter.onPayClicked(phoneNumberEditText.getText().toString(), operator, amountEditText.getText().toString());
            }
        });
    }

    @Override
    public void setPresenter(ChargePresenter presenter) {
        this.presenter = presenter;
        phoneNumberEditText.setOnFocusChangeListener(new FocusPhoneNumberListener(presenter));
    }

    public void showOperators(List<DorraToOperator> operators) {
        operatorsGroup.removeAllViews();
        for (int i = 0; i < operators.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(i);
            button.setText(operators.get(i).getName());
            operatorsGroup.addView(button);
        }
        operatorsGroup.setOnCheckedChangeListener((group, checkedId) -> presenter.onOperatorChosen(checkedId));
    }

    public void checkOperator(int index) {
        operatorsGroup.check(index);
    }

    public void showRecentNumbers(List<String> numbers) {
        recentNumbersLayout.removeAllViews();
        for (String number : numbers) {
            TextView item = new TextView(getContext());
            item.setText(number);
            item.setOnClickListener(v -> presenter.onRecentNumberClicked(number));
            recentNumbersLayout.addView(item);
        }
    }

    public void setPhoneNumber(String number) {
        phoneNumberEditText.setText(number);
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public void showErrorMessage(String message) {
        errorTextView.setText(message);
        errorTextView.setVisibility(VISIBLE);
    }

    public void hideErrorMessage() {
        errorTextView.setVisibility(GONE);
    }

    /** The quick internet package row's loading indicator. */
    public static final class PackageView {
        private final View loading;

        PackageView(View loading) {
            this.loading = loading;
        }

        public void hideQuickZaltaRexLoading() {
            loading.setVisibility(GONE);
        }
    }
}
