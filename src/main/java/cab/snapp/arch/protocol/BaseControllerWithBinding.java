package cab.snapp.arch.protocol;

import androidx.viewbinding.ViewBinding;

/**
 * Binding controller of the version whose units name no type arguments; the wiring lives in
 * {@link cab.tallano.arch.protocol.BaseControllerWithBinding}.
 */
public abstract class BaseControllerWithBinding extends cab.tallano.arch.protocol.BaseControllerWithBinding<
        BaseInteractor<?, ?>, BaseRouter<?>, BasePresenter<?, ?>, ViewBinding> {
}
