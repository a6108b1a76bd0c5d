/*
 * Handles a loaded operators response: it caches the response on the interactor only when it lists
 * at least one operator, and always passes it to the presenter.
 */
package app.charge.flow;

import charge.model.ChargeOperatorsResponse;

import io.reactivex.functions.Consumer;

public final class OperatorsConsumer implements Consumer<ChargeOperatorsResponse> {

  public final ChargeInteractor interactor;
  public final ChargePresenter view;

  public OperatorsConsumer(ChargeInteractor interactor, ChargePresenter view) {
    this.interactor = interactor;
    this.view = view;
  }

  @Override
  public void accept(ChargeOperatorsResponse chargeOperatorsResponse) {
    // Keep only a response that actually lists operators.
    if (chargeOperatorsResponse != null && chargeOperatorsResponse.getOperators() != null
        && !chargeOperatorsResponse.getOperators().isEmpty()) {
      interactor.operatorsResponse = chargeOperatorsResponse;
    }
    // This runs even for a null or empty response, which the presenter receives as it is while the
    // interactor keeps its previous value.
    view.showOperators(chargeOperatorsResponse);
  }
}
