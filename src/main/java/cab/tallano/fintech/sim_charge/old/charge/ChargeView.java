/*
 * Holds the SIM charge screen's widgets, looked up once inflation finishes, and turns taps and
 * choices into presenter calls; the presenter answers through the show, hide and set methods. Each
 * radio list (operators, SIM types, packages) gives its buttons ids equal to their list positions,
 * so a checked id handed to the presenter is an index into the list last shown. packageMode, set
 * by showPackageMode, decides whether pay sends the SIM type and package or the typed amount.
 * setPresenter must come after inflation, as it puts a listener on the phone field.
 */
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
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.tallano.arch.protocol.BaseView;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.tallano.passenger.data.models.charge.SIMType;

/**
 * The SIM charge screen's views; clicks go to the presenter. Opened for an internet package, it
 * asks for a SIM type and a package instead of an amount.
 */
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
    /**
     * False until showPackageMode; nothing here sets it back.
     */
    public boolean packageMode;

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
        packageView = new PackageView(findViewById(R.id.charge_package_loading_view),
                findViewById(R.id.charge_sim_types_group), findViewById(R.id.charge_packages_group));
        // While no presenter is set, toolbar and pay taps are dropped.
        findViewById(R.id.toolbar_transactions_tv).setOnClickListener(v -> {
            if (presenter != null) {
                presenter.onTransactionsClicked();
            }
        });
        payButton.setOnClickListener(v -> {
            if (presenter != null) {
                // getCheckedRadioButtonId gives -1 when nothing is checked, so the presenter can
                // receive -1 for the operator, SIM type or package instead of an index.
                int operator = operatorsGroup.getCheckedRadioButtonId();
                if (packageMode) {
                    presenter.onPackagePayClicked(phoneNumberEditText.getText().toString(), operator,
                            packageView.simTypesGroup.getCheckedRadioButtonId(), packageView.packagesGroup.getCheckedRadioButtonId());
                } else {
                    presenter.onPayClicked(phoneNumberEditText.getText().toString(), operator, amountEditText.getText().toString());
                }
            }
        });
    }

    @Override
    public void setPresenter(ChargePresenter presenter) {
        this.presenter = presenter;
        phoneNumberEditText.setOnFocusChangeListener(new FocusPhoneNumberListener(presenter));
    }

    public void showOperators(List<DorraToOperator> operators) {
        // Buttons are numbered from zero on every call, so the old ones must go first or two
        // buttons would share an id. With three operators the ids are 0, 1 and 2, and tapping the
        // second sends onOperatorChosen(1).
        operatorsGroup.removeAllViews();
        for (int i = 0; i < operators.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(i);
            button.setText(operators.get(i).getName());
            operatorsGroup.addView(button);
        }
        operatorsGroup.setOnCheckedChangeListener((group, checkedId) -> presenter.onOperatorChosen(checkedId));
    }

    public void showPackageMode() {
        packageMode = true;
        amountEditText.setVisibility(GONE);
    }

    public void showSimTypes(List<SIMType> simTypes) {
        // A new SIM type list also empties the packages, so no package from an earlier SIM type
        // stays on screen.
        packageView.packagesGroup.removeAllViews();
        RadioGroup group = packageView.simTypesGroup;
        // With the listener detached, rebuilding the group cannot reach onSimTypeChosen; it is
        // attached again once the new buttons are in.
        group.setOnCheckedChangeListener(null);
        group.removeAllViews();
        for (int i = 0; i < simTypes.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(i);
            button.setText(simTypes.get(i).getDisplayName());
            group.addView(button);
        }
        // The phone number and the operator are read when the choice is made, not when the list
        // was shown.
        group.setOnCheckedChangeListener((g, checkedId) -> presenter.onSimTypeChosen(phoneNumberEditText.getText().toString(),
                operatorsGroup.getCheckedRadioButtonId(), checkedId));
    }

    public void showPackages(List<ZaltaRex> packages) {
        // Clearing the check resets the group's checked id to -1. Without it, an id left over from
        // the old list could name a new button at the same position.
        packageView.packagesGroup.clearCheck();
        packageView.packagesGroup.removeAllViews();
        for (int i = 0; i < packages.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(i);
            button.setText(packages.get(i).getPackageDescription() + " " + packages.get(i).getFormattedAmount());
            packageView.packagesGroup.addView(button);
        }
    }

    public void checkOperator(int index) {
        // index is a list position from showOperators. RadioGroup.check also fires the
        // checked-change listener, so onOperatorChosen runs as if the user had tapped it.
        operatorsGroup.check(index);
    }

    public void showRecentNumbers(List<String> numbers) {
        recentNumbersLayout.removeAllViews();
        for (String number : numbers) {
            TextView item = new TextView(getContext());
            item.setText(number);
            // Each item holds its own number, and a tap sends that number to the presenter.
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

    /** The internet package part: the SIM types, the packages and their loading indicator. */
    public static final class PackageView {
        private final View loading;
        public final RadioGroup simTypesGroup;
        public final RadioGroup packagesGroup;

        PackageView(View loading, RadioGroup simTypesGroup, RadioGroup packagesGroup) {
            this.loading = loading;
            this.simTypesGroup = simTypesGroup;
            this.packagesGroup = packagesGroup;
        }

        public void showQuickZaltaRexLoading() {
            loading.setVisibility(VISIBLE);
        }

        public void hideQuickZaltaRexLoading() {
            loading.setVisibility(GONE);
        }
    }
}
