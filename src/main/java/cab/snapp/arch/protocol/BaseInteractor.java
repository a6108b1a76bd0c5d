package cab.snapp.arch.protocol;

import app.ui.navigation.BackPressListener;

/**
 * Interactor base under this package's name; the wiring lives in
 * {@link cab.tallano.arch.protocol.BaseInteractor}.
 */
public class BaseInteractor<R, P> extends cab.tallano.arch.protocol.BaseInteractor<R, P>
        implements BackPressListener {

    /** A unit that takes back presses itself hands them to its root-back handling. */
    @Override
    public void onBackPressed() {
        onApplicationRootBackPressed();
    }

    @Override
    public void onApplicationRootBackPressed() {
    }
}
