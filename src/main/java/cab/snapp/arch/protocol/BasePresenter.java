package cab.snapp.arch.protocol;

/**
 * Presenter base with its view and interactor types; the wiring lives in
 * {@link cab.tallano.arch.protocol.BasePresenter}.
 *
 * @param <V> view type.
 * @param <I> interactor type.
 */
@SuppressWarnings("unchecked")
public class BasePresenter<V, I> extends cab.tallano.arch.protocol.BasePresenter {

    @Override
    public V getView() {
        return (V) super.getView();
    }

    @Override
    public I getInteractor() {
        return (I) super.getInteractor();
    }
}
