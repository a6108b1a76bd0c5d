package cab.snapp.arch.protocol;

/**
 * Controller base under this package's name; see {@link cab.tallano.arch.protocol.BaseController}.
 */
public abstract class BaseController<I, P, V, R> extends cab.tallano.arch.protocol.BaseController<I, P, V, R> {
}
