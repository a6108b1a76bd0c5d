/*
 * Handles the result of phone verification for the controller. It first ends the verification
 * subscription. A non-empty result marks verification successful and fetches prices again, and the
 * verification unit is finished in every case while a presenter is attached.
 */
package cab.snapp.passenger.footer.ride_interactor;

import io.reactivex.functions.Consumer;

public final class PhoneVerificationConsumer implements Consumer {
    public final PromoController promoController;

    public PhoneVerificationConsumer(PromoController promoController) {
        this.promoController = promoController;
    }

    @Override
    public final void accept(final Object obj) {
        PromoController promoController = this.promoController;
        String result = (String) obj;
        io.reactivex.disposables.Disposable disposable = promoController.phoneVerificationDisposable;
        // The subscription is disposed on the first result, so later emissions no longer reach
        // this consumer.
        if (disposable != null) {
            disposable.dispose();
        }
        if (promoController.getPresenter() != null) {
            // An empty string counts as not verified: no success callback and no price refetch,
            // but the unit below still closes.
            if (!result.isEmpty()) {
                promoController.getPresenter().onPhoneVerificationSuccessful();
                promoController.fetchPrices();
            }
            promoController.getPresenter().finishPresentingPhoneVerificationUnit();
        }
    }
}
