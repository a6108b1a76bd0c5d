package cab.snapp.arch.protocol;

/**
 * Bound view base under this package's name; see
 * {@link cab.tallano.arch.protocol.BaseViewWithBinding}.
 */
public interface BaseViewWithBinding<P, B>
        extends cab.tallano.arch.protocol.BaseViewWithBinding<P, B>, BaseView<P> {
}
