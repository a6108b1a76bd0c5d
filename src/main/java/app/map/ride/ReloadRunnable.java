/*
 * Lets the presenter's reload be passed where RxJava expects an Action.
 */
package app.map.ride;

public final class ReloadRunnable implements io.reactivex.functions.Action {
  public final RideMapPresenter presenter;

  public ReloadRunnable(RideMapPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void run() {
    presenter.reload();
  }
}
