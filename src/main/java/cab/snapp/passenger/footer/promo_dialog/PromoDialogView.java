/*
 * Operations a promo code dialog offers: loading and error states, a success state, submit button
 * enablement, and reading or setting the entered promo text.
 */
package cab.snapp.passenger.footer.promo_dialog;

public interface PromoDialogView {

    public void hideLoading();

    public void showSucceed();

    public void showError(int errorResId);

    public void showError(String message);

    public void hideError();

    public String getPromoText();

    public void showLoading();

    public void enableSubmitButton();

    public void disableSubmitButton();

    public void setPromoText(String text);
}
