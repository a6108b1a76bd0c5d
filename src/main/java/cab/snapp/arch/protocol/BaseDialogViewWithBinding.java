package cab.snapp.arch.protocol;

/**
 * Dialog view base under this package's name; see
 * {@link cab.tallano.arch.protocol.BaseDialogViewWithBinding}.
 */
public interface BaseDialogViewWithBinding<P, B>
        extends cab.tallano.arch.protocol.BaseDialogViewWithBinding<P, B>, BaseViewWithBinding<P, B> {
}
