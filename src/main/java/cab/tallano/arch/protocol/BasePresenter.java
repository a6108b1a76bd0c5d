package cab.tallano.arch.protocol;

/**
 * Presenter of a unit: talks to its view and forwards the view's events to the interactor. This
 * is the untyped form that controllers name; units' presenters name their view and interactor
 * types through {@code cab.snapp.arch.protocol.BasePresenter}.
 */
public class BasePresenter {
    private Object view;
    private Object interactor;

    public Object getView() {
        return view;
    }

    public void setView(Object view) {
        this.view = view;
    }

    public Object getInteractor() {
        return interactor;
    }

    public void setInteractor(Object interactor) {
        this.interactor = interactor;
    }

    /** Called once the unit's view, presenter and interactor are wired, before the interactor starts. */
    public void onReady() {
    }
}
