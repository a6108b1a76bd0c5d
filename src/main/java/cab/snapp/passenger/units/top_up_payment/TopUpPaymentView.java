/*
 * Lets the passenger top up a wallet, full screen or inside a TopUpBottomSheet, and forwards each
 * action to TopUpPaymentPresenter. onFinishInflate wires close, transactions, register, the Done
 * actions of the amount and card-code fields, the scroll listener and the two wallet tabs.
 * setPresenter then adds focus listeners that need the presenter. showCredit rebuilds the credit
 * line from credit, apCredit and apWalletState whenever setCredit, setApWalletState or a tab
 * selection changes them. bottomSheetCallback closes the unit through handleModalBottomSheetClosed
 * once the sheet is swiped hidden.
 */
package cab.snapp.passenger.units.top_up_payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import app.di.cabprofile.CloseModalClickListener;
import app.di.cabprofile.ModalScrollListener;
import app.di.cabprofile.TallanoCardFocusListener;
import app.di.cabprofile.TopUpBottomSheet;
import app.di.cabprofile.TopUpFocusListener;
import app.di.cabprofile.TopUpPaymentPresenter;
import app.di.cabprofile.TopUpStatus;
import app.di.cabprofile.TransactionsClickListener;
import app.galdeto.passenger.R;
import cab.tallano.arch.protocol.BaseView;

/**
 * View of the top-up unit, full screen or inside the top-up sheet: a tab per wallet with its
 * credit (the AP wallet's link button while it is not registered), the amount and card-code fields,
 * the limitation message and the transactions button.
 */
public class TopUpPaymentView extends LinearLayout implements BaseView<TopUpPaymentPresenter> {
    public TopUpPaymentPresenter presenter;
    /** The sheet this view shows in; null full screen. */
    public TopUpBottomSheet topUpBottomSheet;
    /** Closes the unit when the sheet is swiped away. */
    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Only the hidden state closes the unit; dragging, settling, collapsed and expanded
            // states are ignored.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                handleModalBottomSheetClosed();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * The type is a boxed Long so that null can mean the credit is not loaded yet, which shows the
     * loading text.
     */
    private Long credit;
    private Long apCredit;
    /**
     * This holds a string resource id, or 0 when the wallet is usable. It starts at 0, so the
     * wallet counts as usable until the state is set.
     */
    private int apWalletState;

    public TopUpPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.top_up_close_iv).setOnClickListener(new CloseModalClickListener(this));
        findViewById(R.id.top_up_transactions_btn).setOnClickListener(new TransactionsClickListener(this));
        findViewById(R.id.top_up_register_wallet_btn).setOnClickListener(v -> {
            if (presenter != null) presenter.onRegisterWalletClicked();
        });
        // Done in the amount field tops up at the gateway, in the card code field adds the card's amount.
        ((TextView) findViewById(R.id.top_up_amount_et)).setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so the field keeps its default handling, and
            // without a presenter Done is not consumed either.
            if (actionId != EditorInfo.IME_ACTION_DONE || presenter == null) return false;
            // Prefixing "0" turns an empty field into 0 and leaves digits unchanged: "1500"
            // becomes "01500", which parses as 1500. Text that is not digits, or that exceeds the
            // long range, throws NumberFormatException.
            presenter.onTopUpDone(Long.parseLong("0" + v.getText()));
            return true;
        });
        ((TextView) findViewById(R.id.top_up_tallano_card_et)).setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE || presenter == null) return false;
            presenter.onTallanoCardCodeDone(v.getText().toString());
            return true;
        });
        ((NestedScrollView) findViewById(R.id.top_up_scroll)).setOnScrollChangeListener(new ModalScrollListener(this));
        TabLayout tabs = findViewById(R.id.top_up_wallet_tabs);
        // Tab 0 is the credit wallet and tab 1 the AP wallet; showCredit tells them apart only by
        // position 1.
        tabs.addTab(tabs.newTab().setText(R.string.top_up_tab_credit));
        tabs.addTab(tabs.newTab().setText(R.string.top_up_tab_ap_wallet));
        // The first added tab is already selected before this listener exists, so nothing renders
        // here. Later selections redraw the credit line, and unselect and reselect do nothing.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showCredit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void setPresenter(TopUpPaymentPresenter presenter) {
        this.presenter = presenter;
        // The focus listeners are attached here, not in onFinishInflate, because they are built
        // with the presenter.
        findViewById(R.id.top_up_amount_et).setOnFocusChangeListener(new TopUpFocusListener(presenter));
        findViewById(R.id.top_up_tallano_card_et).setOnFocusChangeListener(new TallanoCardFocusListener(presenter));
    }

    /** A null credit is not known (yet). */
    public void setCredit(Long credit, Long apCredit) {
        this.credit = credit;
        this.apCredit = apCredit;
        showCredit();
    }

    /** 0 when the wallet is usable, else the message to show on its tab. */
    public void setApWalletState(int message) {
        apWalletState = message;
        showCredit();
    }

    public void selectWalletTab(int position) {
        TabLayout tabs = findViewById(R.id.top_up_wallet_tabs);
        // Selecting a different tab fires the tab listener, which redraws. Selecting the tab that
        // is already selected only counts as a reselect, which does nothing.
        tabs.selectTab(tabs.getTabAt(position));
    }

    private void showCredit() {
        TextView text = findViewById(R.id.top_up_credit_tv);
        boolean apTab = ((TabLayout) findViewById(R.id.top_up_wallet_tabs)).getSelectedTabPosition() == 1;
        // The register button appears only on the AP tab and only for the not-registered state.
        // With top_up_ap_wallet_not_registered set, it shows on tab 1 and hides on tab 0.
        findViewById(R.id.top_up_register_wallet_btn).setVisibility(
                apTab && apWalletState == R.string.top_up_ap_wallet_not_registered ? VISIBLE : GONE);
        if (apTab && apWalletState != 0) {
            text.setText(apWalletState);
        } else {
            Long shown = apTab ? apCredit : credit;
            // Credit 1234567 on tab 0 is formatted as "1,234,567" inside top_up_credit_format, and
            // a null amount shows top_up_loading.
            text.setText(shown == null ? getContext().getString(R.string.top_up_loading)
                    : getContext().getString(R.string.top_up_credit_format, String.format(java.util.Locale.US, "%,d", shown)));
        }
    }

    public void setTopUpStatus(TopUpStatus status) {
        // Loading shows only for STATUS_LOADING, and the amount field is editable only for
        // STATUS_ENABLED. Any other status leaves the field disabled without the spinner.
        findViewById(R.id.top_up_loading).setVisibility(status == TopUpStatus.STATUS_LOADING ? VISIBLE : GONE);
        findViewById(R.id.top_up_amount_et).setEnabled(status == TopUpStatus.STATUS_ENABLED);
        if (status == TopUpStatus.STATUS_ENABLED) {
            // ENABLED hides a shown limitation, but no status shows one; only showTopUpLimitation
            // does.
            findViewById(R.id.top_up_limitation_tv).setVisibility(GONE);
        }
    }

    public void showTopUpLimitation(String text) {
        TextView limitation = findViewById(R.id.top_up_limitation_tv);
        limitation.setText(text);
        limitation.setVisibility(VISIBLE);
    }

    public void setTallanoCardCode(String code) {
        ((EditText) findViewById(R.id.top_up_tallano_card_et)).setText(code);
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * This overload takes a string resource id, while the one above takes the text itself.
     */
    public void showToast(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Closes the sheet this view is in, or the screen. */
    public void handleModalBottomSheetClosed() {
        // Inside a sheet, dismissing the sheet closes the unit. Full screen, the presenter is told
        // to close. With neither a sheet nor a presenter, nothing happens.
        if (topUpBottomSheet != null) {
            topUpBottomSheet.dismiss();
        } else if (presenter != null) {
            presenter.onCloseClicked();
        }
    }
}
