package cab.tallano.arch.protocol;

/**
 * The view of a unit; its controller hands it the presenter.
 *
 * @param <P> presenter type.
 */
public interface BaseView<P> {
    void setPresenter(P presenter);
}
