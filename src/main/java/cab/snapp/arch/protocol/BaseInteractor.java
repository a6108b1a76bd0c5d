package cab.snapp.arch.protocol;

import app.ui.navigation.BackPressListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Interactor base under this package's name; the wiring lives in
 * {@link cab.tallano.arch.protocol.BaseInteractor}.
 */
public class BaseInteractor<R, P> extends cab.tallano.arch.protocol.BaseInteractor<R, P>
        implements BackPressListener {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Kept until the unit is cleared, then disposed. */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    /** A unit that takes back presses itself hands them to its root-back handling. */
    @Override
    public void onBackPressed() {
        onApplicationRootBackPressed();
    }

    @Override
    public void onApplicationRootBackPressed() {
    }
}
