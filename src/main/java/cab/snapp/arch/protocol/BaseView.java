package cab.snapp.arch.protocol;

/**
 * View base under this package's name; see {@link cab.tallano.arch.protocol.BaseView}.
 */
public interface BaseView<P> extends cab.tallano.arch.protocol.BaseView<P> {
}
