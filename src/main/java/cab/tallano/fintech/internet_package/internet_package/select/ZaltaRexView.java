/*
 * Screen where the user picks an operator, enters a phone number or chooses a recent one, picks a
 * SIM type and confirms, or reuses a past purchase through the quick pay card. The view holds only
 * widgets and two bottom sheet dialogs. User events go to the presenter, and the presenter calls
 * the public methods back to show loading, errors, selections and quick pay data. Bound fields and
 * dialogs are null until onFinishInflate has run, so the display methods depend on inflation
 * having finished.
 */
package cab.tallano.fintech.internet_package.internet_package.select;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.ui.animation.TextFormatKt;
import zaltarex.select.interactor.ZaltaRexSelectPresenter;
import zaltarex.select.interactor.RecentMobileNumberSelectedListener;
import zaltarex.select.interactor.SIMTypeSelectedListener;
import zaltarex.select.interactor.SheetCancelClickListener;
import zaltarex.select.interactor.SheetDismissClickListener;
import app.passenger.fintech.internet.packages.utils.ActionBarUtils;
import app.cab.servicetype.OperatorAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;
import cab.tallano.fintech.internet_package.internet_package.select.views.SelectableBottomSheetView;
import cab.snapp.fintech.sim_charge.select.views.RecentMobileNumbersView;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.PackagePayment;
import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import java.util.List;

public class ZaltaRexView extends ConstraintLayout implements BaseView<ZaltaRexSelectPresenter> {

    @BindView(R.id.tv_error_message) public TextView errorMessageTextView;
    @BindView(R.id.layout_error) public View errorLayout;
    @BindView(R.id.operator_rv) public RecyclerView operatorsRecyclerView;
    @BindView(R.id.quick_pay_cv) public CardView quickPayCardView;
    @BindView(R.id.quick_pay_operator_logo_iv) public ImageView quickPayOperatorLogo;
    @BindView(R.id.quick_pay_operator_logo_background) public View quickPayOperatorLogoBackground;
    @BindView(R.id.quick_pay_payment_title_tv) public TextView quickPayTitle;
    @BindView(R.id.quick_pay_description_cost_tv) public TextView quickPayDescriptionCost;
    @BindView(R.id.quick_pay_phone_number_tv) public TextView quickPayPhoneNumber;
    @BindView(R.id.internet_package_main_loading) public View loadingView;
    @BindView(R.id.button_layout) public View buttonLayout;
    @BindView(R.id.content_sv) public ScrollView contentScrollView;

    @BindView(R.id.phone_number_et) public EditText phoneNumberEditText;
    @BindView(R.id.select_mobile_number_layout) public TextInputLayout phoneNumberTextInputLayout;
    @BindView(R.id.select_sim_type_tv) public TextView selectSimTypeTextView;
    @BindView(R.id.confirm_btn) public TallanoButton confirmButton;
    @BindView(R.id.quick_pay_btn) public TallanoButton quickPayButton;

    /**
     * Null until setPresenter is called; the event handlers check it and drop events that arrive
     * earlier.
     */
    public ZaltaRexSelectPresenter presenter;
    /**
     * Each dialog and its content view are built once in onFinishInflate and reused on every show,
     * so items set on them stay until they are replaced.
     */
    public BottomSheetDialog recentMobileNumbersDialog;
    public RecentMobileNumbersView recentMobileNumbersView;
    public BottomSheetDialog simTypeDialog;
    public SelectableBottomSheetView simTypeBottomSheet;

    public Unbinder unbinder;

    public ZaltaRexView(Context context) {
        super(context);
    }

    public ZaltaRexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZaltaRexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fills the annotated fields and attaches the annotated text and click handlers; the
        // unbinder is kept so they can be released later.
        unbinder = ButterKnife.bind(this, this);

        recentMobileNumbersDialog = new BottomSheetDialog(getContext());
        recentMobileNumbersView = new RecentMobileNumbersView(getContext());
        recentMobileNumbersDialog.setContentView(recentMobileNumbersView);

        simTypeDialog = new BottomSheetDialog(getContext());
        simTypeBottomSheet = new SelectableBottomSheetView(getContext());
        simTypeDialog.setContentView(simTypeBottomSheet);
        // The sheet title is set once here; the items arrive later through setSIMTypes.
        simTypeBottomSheet.setTitle(getContext().getString(R.string.fintech_sim_type_dialog_title));
    }

    @Override
    public void setPresenter(ZaltaRexSelectPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOperatorAdapter(OperatorAdapter adapter) {
        operatorsRecyclerView.setAdapter(adapter);
    }

    /**
     * Returns the raw field text, with no trimming or formatting.
     */
    public String getSelectedPhoneNumberValue() {
        return phoneNumberEditText.getText().toString();
    }

    public void setPhoneNumber(String phoneNumber) {
        phoneNumberEditText.setText(phoneNumber);
    }

    public void setSIMTypes(List<String> simTypes) {
        // A null list leaves the items from an earlier call in place.
        if (simTypes != null)
            simTypeBottomSheet.setItems(simTypes);
    }

    public void setSelectedSIMType(int position) {
        // The position indexes the list given to setSIMTypes; -1 is the value hasSelectedSIMType
        // reads as no choice.
        simTypeBottomSheet.setSelectedItemPosition(position);
    }

    public void setSelectedSIMTypeText(String title) {
        selectSimTypeTextView.setText(title);
    }

    /**
     * Overload for styled text, so any spans in the title are kept.
     */
    public void setSelectedSIMTypeText(Spannable title) {
        selectSimTypeTextView.setText(title);
    }

    /**
     * Makes the quick pay card visible and fills it from a past payment, which must not be null.
     * The operator logo and its background are set only when an operator is present, and the title
     * and description only when a package is present. The phone number line is always written, so
     * any part that is skipped keeps its earlier content.
     */
    public void fillQuickZaltaRexView(PackagePayment packagePayment) {

        quickPayCardView.setVisibility(VISIBLE);

        if (packagePayment.getOperator() != null) {
            String operatorLogoUrl = packagePayment.getOperator().getActiveUrl();
            // Picasso loads the logo asynchronously; a null URL, or one the isNullOrEmpty check
            // rejects, skips loading and leaves the previous image.
            if (operatorLogoUrl != null && !TextFormatKt.isNullOrEmpty(operatorLogoUrl))
                Picasso.get().load(operatorLogoUrl).into(quickPayOperatorLogo);
            quickPayOperatorLogoBackground.setBackgroundColor(packagePayment.getOperator().getBackgroundColor());
        }

        ZaltaRex zaltaRex = packagePayment.getZaltaRex();

        if (zaltaRex != null) {
            quickPayTitle.setText(zaltaRex.getComputedVolume());
            quickPayDescriptionCost.setText(zaltaRex.getPackageDescription());
        }

        quickPayPhoneNumber.setText(getResources().getString(R.string.fintech_mobile_value, packagePayment.getMobileNumber()));
    }

    public void showRecentMobileNumbersBottomSheet(List<String> recentMobileNumbers) {
        // A null list keeps the numbers shown last time.
        if (recentMobileNumbers != null)
            recentMobileNumbersView.setMobileNumbers(recentMobileNumbers);

        // New listeners, each built around this view, are attached on every show before the dialog
        // opens.
        recentMobileNumbersView.setOnMobileNumberSelectListener(new RecentMobileNumberSelectedListener(this));
        recentMobileNumbersView.setOnCloseIconClickListener(new SheetCancelClickListener(this));
        recentMobileNumbersDialog.show();
    }

    public void showSIMTypeSelectBottomSheet() {
        simTypeBottomSheet.setOnItemSelectedListener(new SIMTypeSelectedListener(this));
        simTypeBottomSheet.setOnCloseButtonClickListener(new SheetDismissClickListener(this));
        simTypeDialog.show();
    }

    public boolean hasSelectedSIMType() {
        // True once the sheet holds any position other than -1.
        return simTypeBottomSheet.getSelectedItemPosition() != -1;
    }

    public void showConfirmButtonLoading() {
        // Clicks are blocked while the button animates, so the confirm action cannot be started
        // again; hideAllButtonsLoading restores them.
        confirmButton.startAnimating();
        confirmButton.setClickable(false);
    }

    // Puts the quick pay button into its loading state.
    public void hideConfirmButtonLoading() {
        quickPayButton.startAnimating();
        quickPayButton.setClickable(false);
    }

    public void hideAllButtonsLoading() {
        // Resets both buttons, whichever one was loading. An animation is stopped only if it is
        // running, while clickability is restored in every case.
        if (confirmButton.isAnimationRunning())
            confirmButton.stopAnimating();
        confirmButton.setClickable(true);

        if (quickPayButton.isAnimationRunning())
            quickPayButton.stopAnimating();
        quickPayButton.setClickable(true);
    }

    public void setConfirmButtonEnabled(boolean enabled) {
        // The enabled state is kept apart from the clickable flag that the loading methods toggle.
        confirmButton.setEnabled(enabled);
    }

    public void showInvalidPhoneNumberError(int errorMessage) {
        // errorMessage is a string resource id, resolved here.
        phoneNumberTextInputLayout.setError(getContext().getString(errorMessage));
    }

    public void hideInvalidPhoneNumberError() {
        phoneNumberTextInputLayout.setError(null);
    }

    public void onDataLoadingStarted() {
        // While loading, only the loading view is visible; onDataLoadingCompleted reverses all
        // three.
        loadingView.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.GONE);
    }

    public void onDataLoadingCompleted() {
        loadingView.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.VISIBLE);
        contentScrollView.setVisibility(View.VISIBLE);
    }

    public void showError(int errorMessage) {
        // Resolves the resource id, then takes the same path as a plain string.
        showError(getContext().getString(errorMessage));
    }

    public void showError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    /**
     * The binding's text watcher calls this on every change, passing the full current text.
     */
    @OnTextChanged(R.id.phone_number_et) public void onPhoneNumberTextChanged(CharSequence text) {
        if (presenter != null)
            presenter.onPhoneNumberTextChanged(text);
    }

    /**
     * The binding's click listener calls this, so the presenter check happens here rather than
     * there.
     */
    @OnClick(R.id.contact_icon_iv) public void contactIconImageViewOnClick() {
        if (presenter != null)
            presenter.onContactIconClicked();
    }

    public void showErrorMessage(String errorMessage) {
        // Slides an error banner down from behind the action bar and back up. With an action bar
        // height of 56 px, the banner starts at translationY -56, animates to 0, waits 2000 ms,
        // animates back to -56, and is then hidden with its text cleared. The height is read once,
        // so both legs use the same offset.
        final int actionBarHeight = ActionBarUtils.getActionBarHeight(getContext());
        errorMessageTextView.setText(errorMessage);
        errorLayout.setTranslationY(-actionBarHeight);
        errorLayout.setVisibility(View.VISIBLE);
        errorLayout.animate().translationY(0f).setStartDelay(0).setInterpolator(new LinearOutSlowInInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Unbind may have cleared the field while the first slide ran, so in that case
                // nothing more is scheduled.
                if (errorLayout == null)
                    return;

                errorLayout.animate().translationY(-actionBarHeight).setStartDelay(2000).setInterpolator(new LinearOutSlowInInterpolator()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Both fields are checked again, because unbind can clear them during the
                        // 2000 ms wait or the slide back up.
                        if (errorLayout != null)
                            errorLayout.setVisibility(View.GONE);

                        if (errorMessageTextView != null)
                            errorMessageTextView.setText("");
                    }
                }).start();
            }
        }).start();
    }
}
