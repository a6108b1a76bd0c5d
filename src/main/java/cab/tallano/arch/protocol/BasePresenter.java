package cab.tallano.arch.protocol;

/**
 * Presenter of a unit: talks to its view and forwards the view's events to the interactor.
 *
 * @param <V> view type.
 * @param <I> interactor type.
 */
public class BasePresenter<V, I> {
    private V view;
    private I interactor;

    public V getView() {
        return view;
    }

    public void setView(V view) {
        this.view = view;
    }

    public I getInteractor() {
        return interactor;
    }

    public void setInteractor(I interactor) {
        this.interactor = interactor;
    }
}
