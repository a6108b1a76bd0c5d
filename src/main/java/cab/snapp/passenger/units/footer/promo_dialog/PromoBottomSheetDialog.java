/*
 * A bottom sheet where the user enters a promo code. getInstance sets the layout and stores a
 * default code, and the caller supplies the submit click listener. onCreate binds the view fields.
 * onStart then copies the default into the edit text, attaches the submit listener, hides the
 * error as soon as the text starts changing, and posts a runnable that receives the dialog.
 * Callers switch the visible state through the error, success, loading and submit-enable methods.
 * show sets the top activity to SOFT_INPUT_ADJUST_NOTHING, and only cancel or dismiss set it back
 * to SOFT_INPUT_ADJUST_RESIZE.
 */
package cab.snapp.passenger.units.footer.promo_dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.footer.promo_dialog.PromoDialogView;
import cab.snapp.passenger.footer.promo_dialog.PromoShowKeyboardRunnable;
import cab.snapp.snappuikit_old.TallanoHorizontalProgressBar;

import app.ui.animation.KeyboardKt;
import app.ui.animation.ViewExtensions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PromoBottomSheetDialog extends BottomSheetDialog implements PromoDialogView {
    
    @BindView(R.id.view_promo_dialog_enter_promo_et)
    public AppCompatEditText promoEditText;
    
    @BindView(R.id.view_promo_dialog_submit_btn)
    public AppCompatButton submitButton;
    
    @BindView(R.id.view_promo_dialog_error_tv)
    public AppCompatTextView errorTextView;
    
    @BindView(R.id.view_promo_dialog_success_msg)
    public AppCompatTextView successMsgTextView;
    
    @BindView(R.id.view_promo_dialog_progress)
    public TallanoHorizontalProgressBar loadingDialog;
    
    public View.OnClickListener submitListener;
    public Unbinder binding;
    /**
     * Holds the default code only until onStart copies it into the edit text. Typing never updates
     * it, which is why getPromoText reads the edit text instead.
     */
    public String promoText;
    
    
    /**
     * The layout is set here, before onCreate runs, so the required views exist when ButterKnife
     * binds them. A dialog built with the bare constructor has no layout for that binding to find.
     */
    public static PromoBottomSheetDialog getInstance(Context context, View.OnClickListener submitListener, String defaultPromoCode) {
        PromoBottomSheetDialog promoBottomSheetDialog = new PromoBottomSheetDialog(context, submitListener);
        promoBottomSheetDialog.setContentView(R.layout.view_promo_dialog);
        promoBottomSheetDialog.promoText = defaultPromoCode;
        return promoBottomSheetDialog;
    }
    
    public PromoBottomSheetDialog(@NonNull Context context, View.OnClickListener submitListener) {
        super(context, R.style.BottomSheetDialogFragmentStyleWithShowKeyboard);
        this.submitListener = submitListener;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned Unbinder is kept so that onStop can release the view fields.
        binding = ButterKnife.bind(this, this);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // A null or empty default is ignored by setPromoText, so the edit text keeps whatever it
        // already shows.
        setPromoText(promoText);
        submitButton.setOnClickListener(submitListener);
        promoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before each edit is applied, so a shown error disappears on the first
                // keystroke after it appeared.
                hideError();
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do Nothing...
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Do Nothing...
            }
        });
        // Posting defers the runnable until the edit text's message queue turn, after the view has
        // been attached.
        promoEditText.post(new PromoShowKeyboardRunnable(this));
    }
    
    @Override
    public void onStop() {
        // After this every view field is null. Only getPromoText and hideLoading check for that,
        // so the other view methods must be called while the dialog is started.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onStop();
    }
    
    @Override
    public void disableSubmitButton() {
        ViewExtensions.disabled(submitButton);
    }
    
    @Override
    public void enableSubmitButton() {
        ViewExtensions.enabled(submitButton);
    }
    
    /**
     * get promo editText value
     *
     * @return promo text
     */
    public String getPromoText() {
        // Returns "" when the view is unbound or holds no Editable.
        if (promoEditText != null && promoEditText.getText() !=null) {
            return promoEditText.getText().toString();
        }
        return "";
        
    }
    
    /**
     * when user need to know this process have error
     */
    public void showError(String errorMessage) {
        // A null or empty message leaves the error view as it is; it does not hide an error
        // already shown.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            errorTextView.setText(errorMessage);
            ViewExtensions.visible(errorTextView);
        }
    }
    
    public void showError(@StringRes int errorMessageRes){
        // Resource id 0 means no message and is ignored, like an empty string in the other
        // overload.
        if (errorMessageRes !=0){
            errorTextView.setText(getContext().getString(errorMessageRes));
            ViewExtensions.visible(errorTextView);
        }
    }
    
    
    /**
     * when user need to hide error messages
     */
    public void hideError() {
        ViewExtensions.gone(errorTextView);
    }
    
    /**
     * show success message
     */
    public void showSucceed() {
        ViewExtensions.visible(successMsgTextView);
    }
    
    /**
     * show loading
     */
    public void showLoading() {
        ViewExtensions.visible(loadingDialog);
    }
    
    /**
     * hide Loading
     */
    public void hideLoading() {
        if (loadingDialog != null)
            ViewExtensions.gone(loadingDialog);
    }
    
    /**
     * add string text to promo editText
     */
    public void setPromoText(String promoText) {
        if (promoText != null && !promoText.isEmpty()) {
            promoEditText.setText(promoText);
        }
    }
    
    @Override
    public void show() {
        // getTopActivity may return null; in that case the soft-input mode is left unchanged.
        if (BaseApplication.getTopActivity() != null){
            KeyboardKt.setSoftInputMode(BaseApplication.getTopActivity(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        
        super.show();
    }
    
    @Override
    public void cancel() {
        if (BaseApplication.getTopActivity() != null){
            // cancel and dismiss both set ADJUST_RESIZE, whatever mode the activity had before
            // show.
            KeyboardKt.setSoftInputMode(BaseApplication.getTopActivity(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        super.cancel();
    }
    
    @Override
    public void dismiss() {
        if (BaseApplication.getTopActivity() != null){
            KeyboardKt.setSoftInputMode(BaseApplication.getTopActivity(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        
        super.dismiss();
    }
}
