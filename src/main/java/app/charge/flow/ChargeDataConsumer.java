/*
 * Stores each received mobile-numbers model on the interactor and passes the same model to the
 * presenter for display.
 */
package app.charge.flow;

import charge.model.MobileNumbersModel;

import io.reactivex.functions.Consumer;

public final class ChargeDataConsumer implements Consumer<MobileNumbersModel> {

  public final ChargeInteractor interactor;
  public final ChargePresenter view;

  public ChargeDataConsumer(ChargeInteractor interactor, ChargePresenter view) {
    this.interactor = interactor;
    this.view = view;
  }

  @Override
  public void accept(MobileNumbersModel mobileNumbersModel) {
    // The model is cached first, so the interactor already holds it when the presenter reacts to
    // it.
    interactor.mobileNumbersModel = mobileNumbersModel;
    view.setMobileNumbers(mobileNumbersModel);
  }
}
