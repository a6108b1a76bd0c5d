/*
 * For each id, the constructor finds the view, checks its type and stores it in a public field of
 * ZaltaRexView. Views that trigger events also get a debouncing click listener or a text watcher.
 * Most handlers call the presenter directly after a null check, while the contact icon and the
 * text watcher call methods on the view itself. Unbind reverses all of this exactly once: it nulls
 * the view's fields, detaches every listener and drops its own references.
 */
package cab.tallano.fintech.internet_package.internet_package.select;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Connects layout views to ZaltaRexView fields and handlers. It keeps its own references to
 * every view given a listener, so unbind can detach them.
 */
public class ZaltaRexView_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a null here means the bindings were already cleared.
     */
    private ZaltaRexView target;

    private View recentIconView;
    private View contactIconView;
    private View phoneNumberView;
    /**
     * Kept because removing a text watcher needs the exact instance that was added.
     */
    private TextWatcher phoneNumberTextWatcher;
    private View selectSimTypeView;
    private View confirmButtonView;
    private View quickPayButtonView;
    private View toolbarBackIconView;
    private View toolbarTransactionsView;

    public ZaltaRexView_ViewBinding(ZaltaRexView target) {
        // With no separate source, the view searches its own subtree.
        this(target, target);
    }

    public ZaltaRexView_ViewBinding(ZaltaRexView target, View source) {
        this.target = target;

        // Reused as scratch for each lookup in turn.
        View view;
        // findRequiredView throws with the given description if the id is missing, and castView
        // throws if the view found has the wrong type, so a layout mismatch fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_error_message, "field 'errorMessageTextView'");
        target.errorMessageTextView = Utils.castView(view, R.id.tv_error_message, "field 'errorMessageTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_error, "field 'errorLayout'");
        // Plain View fields need no cast.
        target.errorLayout = view;
        view = Utils.findRequiredView(source,
                R.id.recent_icon_iv, "field 'recentIconImageView' and method 'recentIconImageViewOnClick'");
        // The cast result goes only into a local, since ZaltaRexView has no field for this icon;
        // the call still checks the type.
        ImageView recentIconImageView = Utils.castView(view, R.id.recent_icon_iv, "field 'recentIconImageView'", ImageView.class);
        recentIconView = view;
        // The debouncing listener ignores further clicks that arrive right after one was handled,
        // and the click reaches the presenter only once a presenter has been set.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (target.presenter != null)
                    target.presenter.onRecentNumbersIconClicked();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.contact_icon_iv, "field 'contactIconImageView' and method 'contactIconImageViewOnClick'");
        ImageView contactIconImageView = Utils.castView(view, R.id.contact_icon_iv, "field 'contactIconImageView'", ImageView.class);
        contactIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Goes through the view's own handler, which does the presenter null check.
                target.contactIconImageViewOnClick();
            }
        });
        // Fields without handlers are only looked up and assigned; their views are not kept here,
        // because unbind has nothing to detach from them.
        view = Utils.findRequiredView(source, R.id.operator_rv, "field 'operatorsRecyclerView'");
        target.operatorsRecyclerView = Utils.castView(view, R.id.operator_rv, "field 'operatorsRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.quick_pay_cv, "field 'quickPayCardView'");
        target.quickPayCardView = Utils.castView(view, R.id.quick_pay_cv, "field 'quickPayCardView'", CardView.class);
        view = Utils.findRequiredView(source, R.id.quick_pay_operator_logo_iv, "field 'quickPayOperatorLogo'");
        target.quickPayOperatorLogo = Utils.castView(view, R.id.quick_pay_operator_logo_iv, "field 'quickPayOperatorLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.quick_pay_operator_logo_background, "field 'quickPayOperatorLogoBackground'");
        target.quickPayOperatorLogoBackground = view;
        view = Utils.findRequiredView(source, R.id.quick_pay_payment_title_tv, "field 'quickPayTitle'");
        target.quickPayTitle = Utils.castView(view, R.id.quick_pay_payment_title_tv, "field 'quickPayTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.quick_pay_description_cost_tv, "field 'quickPayDescriptionCost'");
        target.quickPayDescriptionCost = Utils.castView(view, R.id.quick_pay_description_cost_tv, "field 'quickPayDescriptionCost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.quick_pay_phone_number_tv, "field 'quickPayPhoneNumber'");
        target.quickPayPhoneNumber = Utils.castView(view, R.id.quick_pay_phone_number_tv, "field 'quickPayPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.internet_package_main_loading, "field 'loadingView'");
        target.loadingView = view;
        view = Utils.findRequiredView(source, R.id.button_layout, "field 'buttonLayout'");
        target.buttonLayout = view;
        view = Utils.findRequiredView(source, R.id.content_sv, "field 'contentScrollView'");
        target.contentScrollView = Utils.castView(view, R.id.content_sv, "field 'contentScrollView'", ScrollView.class);
        view = Utils.findRequiredView(source,
                R.id.phone_number_et,
                "field 'phoneNumberEditText' and method 'onPhoneNumberTextChanged'"
        );
        target.phoneNumberEditText = Utils.castView(view, R.id.phone_number_et, "field 'phoneNumberEditText'", EditText.class);
        phoneNumberView = view;
        // Only onTextChanged forwards, passing the whole current text; the before and after
        // callbacks do nothing.
        phoneNumberTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onPhoneNumberTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(phoneNumberTextWatcher);
        view = Utils.findRequiredView(source,
                R.id.select_mobile_number_layout,
                "field 'phoneNumberTextInputLayout'"
        );
        target.phoneNumberTextInputLayout = Utils.castView(view, R.id.select_mobile_number_layout, "field 'phoneNumberTextInputLayout'", TextInputLayout.class);
        // The click goes straight to the presenter; the view has no handler of its own for it.
        view = Utils.findRequiredView(source, R.id.select_sim_type_tv, "field 'selectSimTypeTextView' and method 'onSIMTypeSelectClicked'");
        target.selectSimTypeTextView = Utils.castView(view, R.id.select_sim_type_tv, "field 'selectSimTypeTextView'", TextView.class);
        selectSimTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (target.presenter != null)
                    target.presenter.onSIMTypeSelectClicked();
            }
        });
        // Cast to the custom button type so that the view's loading methods can use its animation
        // calls.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmButton' and method 'onConfirmButtonClicked'");
        target.confirmButton = Utils.castView(view, R.id.confirm_btn, "field 'confirmButton'", cab.tallano.snappuikit.TallanoButton.class);
        confirmButtonView = view;
        // Repeated taps during loading are held back by the view, which makes the button
        // non-clickable while it animates.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (target.presenter != null)
                    target.presenter.onConfirmButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.quick_pay_btn, "field 'quickPayButton' and method 'onQuickPayButtonClicked'");
        target.quickPayButton = Utils.castView(view, R.id.quick_pay_btn, "field 'quickPayButton'", cab.tallano.snappuikit.TallanoButton.class);
        quickPayButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (target.presenter != null)
                    target.presenter.onQuickPayButtonClicked();
            }
        });
        // Toolbar views get no field in the view; they are looked up only to attach listeners, and
        // a missing id still throws.
        view = Utils.findRequiredView(source, R.id.toolbar_back_arrow_icon_iv, "method 'onToolbarBackIconClicked'");
        toolbarBackIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (target.presenter != null)
                    target.presenter.onToolbarBackIconClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_transactions_tv, "method 'onToolbarTransactionTextClicked'");
        toolbarTransactionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (target.presenter != null)
                    target.presenter.onToolbarTransactionTextClicked();
            }
        });
    }

    /**
     * Call at most once; afterwards the view's bound fields are null and its handlers no longer
     * fire.
     */
    @Override
    public void unbind() {

        // A second unbind finds target null and throws.
        ZaltaRexView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the view's animation callbacks see that binding has ended, since
        // they check errorLayout and errorMessageTextView for null.
        target.errorMessageTextView = null;
        target.errorLayout = null;
        target.operatorsRecyclerView = null;
        target.quickPayCardView = null;
        target.quickPayOperatorLogo = null;
        target.quickPayOperatorLogoBackground = null;
        target.quickPayTitle = null;
        target.quickPayDescriptionCost = null;
        target.quickPayPhoneNumber = null;
        target.loadingView = null;
        target.buttonLayout = null;
        target.contentScrollView = null;
        target.phoneNumberEditText = null;
        target.phoneNumberTextInputLayout = null;
        target.selectSimTypeTextView = null;
        target.confirmButton = null;
        target.quickPayButton = null;

        // Detaching the listeners removes the anonymous handlers, which capture the target, from
        // the views.
        recentIconView.setOnClickListener(null);
        recentIconView = null;
        contactIconView.setOnClickListener(null);
        contactIconView = null;
        ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberTextWatcher);
        // The removal above used the same watcher instance added in the constructor, so the field
        // is dropped only after that.
        phoneNumberTextWatcher = null;
        phoneNumberView = null;
        selectSimTypeView.setOnClickListener(null);
        selectSimTypeView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        quickPayButtonView.setOnClickListener(null);
        quickPayButtonView = null;
        toolbarBackIconView.setOnClickListener(null);
        toolbarBackIconView = null;
        toolbarTransactionsView.setOnClickListener(null);
        toolbarTransactionsView = null;
    }
}
