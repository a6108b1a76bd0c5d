package cab.snapp.arch.protocol;

/**
 * Router base under this package's name; see {@link cab.tallano.arch.protocol.BaseRouter}.
 */
public class BaseRouter<I> extends cab.tallano.arch.protocol.BaseRouter<I> {
}
