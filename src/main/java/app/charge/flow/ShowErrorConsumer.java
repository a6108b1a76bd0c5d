/*
 * Shows the throwable's message through the presenter, then hides the loading indicator so a
 * failed request does not leave it visible.
 */
package app.charge.flow;

import io.reactivex.functions.Consumer;

public final class ShowErrorConsumer implements Consumer<Throwable> {

  public final ChargePresenter view;

  public ShowErrorConsumer(ChargePresenter view) {
    this.view = view;
  }

  @Override
  public void accept(Throwable throwable) {
    view.showError(throwable.getMessage());
    view.hideLoading();
  }
}
