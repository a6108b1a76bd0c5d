package cab.tallano.arch.protocol;

/**
 * A unit view whose child views come from a layout binding: the controller binds it after
 * inflating and unbinds it when the view is destroyed.
 *
 * @param <P> presenter type.
 * @param <B> binding type.
 */
public interface BaseViewWithBinding<P, B> extends BaseView<P> {
    void bind(B binding);

    void unBind();
}
