/*
 * Reacts to the user picking an operator by index: the interactor selects that operator, then the
 * presenter refreshes its confirm button and hides the keyboard.
 */
package zaltarex.select.interactor;

import h.a.u.callback.Callback2;

public final class OperatorSelectedListener implements Callback2<Integer> {

    public final ZaltaRexSelectPresenter presenter;

    public OperatorSelectedListener(ZaltaRexSelectPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run(Integer index) {
        // Does nothing once the presenter has no interactor.
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().onOperatorSelected(index);
            // Runs after onOperatorSelected, which replaces the selected operator and may clear
            // the selected SIM type.
            presenter.updateConfirmButtonState();
            presenter.dismissKeyboard();
        }
    }
}
