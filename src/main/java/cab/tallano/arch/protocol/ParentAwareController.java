package cab.tallano.arch.protocol;

/**
 * A controller that can be nested in another controller and reach the parent's interactor.
 */
public interface ParentAwareController {

    @SuppressWarnings("rawtypes")
    Class<? extends BaseInteractor> getInteractorClass();

    boolean hasParent();

    ParentAwareController getParentController();

    @SuppressWarnings("rawtypes")
    BaseInteractor getParentInteractor();
}
