/*
 * Accepts an operators response, stores it on the interactor if its operator list is non-null and
 * non-empty, and shows it through the presenter.
 */
package app.charge.flow;

import charge.model.ChargeOperatorsResponse;

import io.reactivex.functions.Consumer;

public final class OperatorsResultConsumer implements Consumer<ChargeOperatorsResponse> {

  public final ChargeInteractor interactor;
  public final ChargePresenter view;

  public OperatorsResultConsumer(ChargeInteractor interactor, ChargePresenter view) {
    this.interactor = interactor;
    this.view = view;
  }

  @Override
  public void accept(ChargeOperatorsResponse operatorsResponse) {
    // Keep only a response that actually lists operators.
    if (operatorsResponse != null && operatorsResponse.getOperators() != null
        && !operatorsResponse.getOperators().isEmpty()) {
      interactor.operatorsResponse = operatorsResponse;
    }
    // An empty or null response still reaches the presenter, but the interactor's earlier stored
    // response stays in place.
    view.showOperators(operatorsResponse);
  }
}
