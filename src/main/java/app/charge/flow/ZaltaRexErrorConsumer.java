/*
 * On error, hides the package view's quick ZaltaRex loading when a view is attached, then shows
 * the throwable's message through the presenter.
 */
package app.charge.flow;

import io.reactivex.functions.Consumer;

public final class ZaltaRexErrorConsumer implements Consumer<Throwable> {

  public final ChargePresenter view;

  public ZaltaRexErrorConsumer(ChargePresenter view) {
    this.view = view;
  }

  @Override
  public void accept(Throwable throwable) {
    if (view.getView() != null) {
      view.getView().packageView.hideQuickZaltaRexLoading();
    }
    view.showError(throwable.getMessage());
  }
}
