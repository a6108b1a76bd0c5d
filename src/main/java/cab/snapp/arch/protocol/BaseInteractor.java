package cab.snapp.arch.protocol;

/**
 * Interactor base under this package's name; the wiring lives in
 * {@link cab.tallano.arch.protocol.BaseInteractor}.
 */
public class BaseInteractor<R, P> extends cab.tallano.arch.protocol.BaseInteractor<R, P> {
}
