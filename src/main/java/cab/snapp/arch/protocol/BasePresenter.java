package cab.snapp.arch.protocol;

/**
 * Presenter base under this package's name; see {@link cab.tallano.arch.protocol.BasePresenter}.
 */
public class BasePresenter<V, I> extends cab.tallano.arch.protocol.BasePresenter<V, I> {
}
