/*
 * A passive view for the box options sheet. It wires its confirm, close and background taps to the
 * presenter. Its other methods are setters the presenter calls to fill fields, attach text and
 * checkbox listeners, fade the background and show an error. Each method looks its view up with
 * findViewById on every call and caches nothing, so those ids must exist in the inflated layout
 * first. The view never reads input back; the presenter learns of edits only through the watchers
 * and listener it attaches.
 */
package cab.snapp.passenger.units.box_options;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.boxoptions.BoxOptionsPresenter;
import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** The box options sheet: recipient name, phone, address, note and who pays. */
public class BoxOptionsView extends CoordinatorLayout implements BaseView<BoxOptionsPresenter> {

    private BoxOptionsPresenter presenter;

    public BoxOptionsView(Context context) {
        super(context);
    }

    public BoxOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoxOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Taps are bound here rather than in the constructors because the presenter is known only now.
     * The lambdas capture the parameter, and a second call replaces all three listeners with ones
     * for the new presenter.
     */
    @Override
    public void setPresenter(BoxOptionsPresenter presenter) {
        this.presenter = presenter;
        findViewById(R.id.view_box_options_confirm).setOnClickListener(v -> presenter.onConfirmClicked());
        findViewById(R.id.view_box_options_close).setOnClickListener(v -> presenter.onCloseClicked());
        findViewById(R.id.view_box_options_background).setOnClickListener(v -> presenter.onBackgroundClicked());
    }

    /**
     * The cast to EditText happens here, so an id that names another kind of view throws
     * ClassCastException.
     */
    private EditText field(int id) {
        return findViewById(id);
    }

    public void setConfirmButtonText(String text) {
        ((TextView) findViewById(R.id.view_box_options_confirm)).setText(text);
    }

    /**
     * Watchers accumulate: each call adds another instead of replacing the last, so calling this
     * twice makes both fire on every edit.
     */
    public void setFullNameTextChangeListener(TextWatcher watcher) {
        field(R.id.view_box_options_full_name).addTextChangedListener(watcher);
    }

    public void setMobileTextChangeListener(TextWatcher watcher) {
        field(R.id.view_box_options_mobile).addTextChangedListener(watcher);
    }

    public void setDescriptionTextChangeListener(TextWatcher watcher) {
        field(R.id.view_box_options_description).addTextChangedListener(watcher);
    }

    public void setAddressTextChangeListener(TextWatcher watcher) {
        field(R.id.view_box_options_address).addTextChangedListener(watcher);
    }

    public void setCashByRecipientCheckBoxListener(CompoundButton.OnCheckedChangeListener listener) {
        ((CheckBox) findViewById(R.id.view_box_options_cash_by_recipient)).setOnCheckedChangeListener(listener);
    }

    /**
     * Setting the text also fires any watchers already attached to this field, so the presenter
     * sees its own prefill as an edit.
     */
    public void setFullNameText(String text) {
        field(R.id.view_box_options_full_name).setText(text);
    }

    public void setMobileText(String text) {
        field(R.id.view_box_options_mobile).setText(text);
    }

    public void setDescriptionText(String text) {
        field(R.id.view_box_options_description).setText(text);
    }

    public void setAddressText(String text) {
        field(R.id.view_box_options_address).setText(text);
    }

    /**
     * The checkbox listener fires only when this call actually changes the checked state.
     */
    public void setCashByRecipientCheckBoxChecked(boolean checked) {
        ((CheckBox) findViewById(R.id.view_box_options_cash_by_recipient)).setChecked(checked);
    }

    /**
     * from() returns the behavior already set in the sheet's layout params, and throws if the
     * sheet has none.
     */
    public BottomSheetBehavior getBottomSheetBehavior() {
        return BottomSheetBehavior.from(findViewById(R.id.view_box_options_sheet));
    }

    public void setBackgroundOpacity(float opacity) {
        // Negative opacities are clamped to 0, so -0.3 becomes 0, while values above 1 pass
        // through unchanged.
        findViewById(R.id.view_box_options_background).setAlpha(Math.max(0f, opacity));
    }

    /**
     * Each call replaces the previous message.
     */
    public void showError(int messageRes) {
        TextView error = findViewById(R.id.view_box_options_error);
        error.setText(messageRes);
        error.setVisibility(View.VISIBLE);
    }
}
