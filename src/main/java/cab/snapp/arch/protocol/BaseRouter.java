package cab.snapp.arch.protocol;

/**
 * Router base with its interactor type; the navigation lives in
 * {@link cab.tallano.arch.protocol.BaseRouter}.
 *
 * @param <I> interactor type.
 */
@SuppressWarnings("unchecked")
public class BaseRouter<I> extends cab.tallano.arch.protocol.BaseRouter {

    @Override
    public I getInteractor() {
        return (I) super.getInteractor();
    }
}
