package cab.tallano.arch.protocol;

/**
 * Controller base under this package's name; the wiring lives in
 * {@link cab.snapp.arch.protocol.BaseController}, so every controller is one of those.
 */
public abstract class BaseController<I, P, V, R> extends cab.snapp.arch.protocol.BaseController<I, P, V, R> {
}
