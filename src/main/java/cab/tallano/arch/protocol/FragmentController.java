/*
 * Base fragment for a unit built from an interactor, router, presenter and a view that is the root
 * of a layout binding. onCreateView inflates the binding and binds its root view; onViewCreated
 * then obtains the interactor from a ViewModelProvider, builds and wires the router, links the
 * presenter to the view and interactor, and signals the interactor that the unit is ready.
 * Lifecycle events, activity results and back-press handling are forwarded to the interactor.
 * Back-press listening is registered with a BackPressActivity in onStart and removed in onStop.
 */
package cab.tallano.arch.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.SoftReference;

/**
 * Base implementation of a Controller is given here. You can override methods to implement custom logic in your
 * controllers. Its units name it without type arguments, on the untyped bases of this package: the interactor
 * ({@link BaseInteractor}), presenter ({@link BasePresenter}), view ({@link BaseViewWithBinding}), router
 * ({@link BaseRouter}) and the layout binding ({@link ViewBinding}).
 */
@Keep
@Deprecated
public abstract class FragmentController
        extends Fragment
        implements ControllerContract, ParentAwareController {

    /**
     * Held softly, so the presenter may be reclaimed; setupPresenter reuses it only while the
     * reference still yields an instance.
     */
    protected SoftReference<BasePresenter> presenter;
    /**
     * Kept across view recreation: it is fetched once from this fragment's ViewModelProvider and
     * never cleared in onDestroy.
     */
    protected BaseInteractor interactor;
    protected BaseRouter router;

    /**
     * Returns Layout resource of the View.
     *
     * @return layout resource of the view.
     */
    public abstract int getLayout();

    /**
     * Interactor class type. Will be used to get interactor instance from {@link ViewModelProvider}. So make sure the
     * interactor is ready to be instantiated by viewModel provider.
     *
     * @return Interactor class.
     */
    @Override
    public abstract Class<? extends BaseInteractor> getInteractorClass();

    /**
     * New Router Instance should return in this method.
     *
     * @return New router instance.
     */
    public abstract BaseRouter buildRouter();

    /**
     * New Presenter Instance should return here.
     *
     * @return New Presenter instance.
     */
    public abstract BasePresenter buildPresenter();

    /**
     * The returned binding's root must be a BaseViewWithBinding, because onCreateView,
     * onViewCreated and onDestroyView cast it to that type.
     */
    public abstract ViewBinding getBinding(LayoutInflater inflater, ViewGroup container);

    public void onViewAttached() {
    }

    public void onViewDetached() {

    }

    public boolean handleBack() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onViewAttached();
    }

    /**
     * Unregisters this controller before asking the activity to go back.
     */
    @Override
    public void doRemoveFromBackPressed() {
        removeFromBackPress();
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final var binding = getBinding(inflater, container);
        ((BaseViewWithBinding) binding.getRoot()).bind(binding);
        return binding.getRoot();
    }

    /**
     * The null guard keeps arguments and the controller reference from being reset when the view
     * is recreated.
     */
    private void setupInteractor() {
        if (interactor == null) {
            interactor = new ViewModelProvider(this).get(getInteractorClass());
            interactor.setArguments(getArguments());
            interactor.setController(this);
        }
    }

    /**
     * Needs setupInteractor to have run first: the router receives the interactor, and the
     * interactor receives the router back.
     */
    private void setupRouter() {
        if (router == null) {
            router = buildRouter();
            router.setFragmentManager(getChildFragmentManager());
            router.setNavigationController(getNavigationController());
            router.setInteractor(interactor);
            interactor.setRouter(router);
        }
    }

    /**
     * A presenter that is still reachable is rebound to the new view instead of being rebuilt.
     */
    @SuppressWarnings("unchecked")
    private void setupPresenter(BaseViewWithBinding view) {
        BasePresenter mPresenter;
        if (presenter != null && presenter.get() != null) {
            mPresenter = presenter.get();
        } else {
            mPresenter = buildPresenter();
        }
        mPresenter.setView(view);
        if (interactor != null) {
            interactor.setPresenter(mPresenter);
            mPresenter.setInteractor(interactor);
        }

        view.setPresenter(mPresenter);
        // A new soft reference is stored even when the same presenter was reused.
        presenter = new SoftReference<>(mPresenter);
    }

    /**
     * A presenter built here has no view or interactor until setupPresenter runs; the result can
     * be null if the soft reference was cleared.
     */
    public BasePresenter getControllerPresenter() {
        if (presenter == null) {
            presenter = new SoftReference<>(buildPresenter());
        }
        return presenter.get();
    }

    /**
     * A router built here is kept as is, and setupRouter then skips wiring it because the field is
     * no longer null.
     */
    public BaseRouter getControllerRouter() {
        if (router == null) {
            router = buildRouter();
        }
        return router;
    }

    public BaseInteractor getControllerInteractor() {
        return interactor;
    }

    /**
     * The interactor is left in place; only the presenter and router are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
        router = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseViewWithBinding getControllerView() {
        return (BaseViewWithBinding) getView();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * The presenter loses its view reference here, so it does not hold onto the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (interactor != null) {
            interactor.onUnitViewDestroyed();
        }
        if (presenter != null && presenter.get() != null) {
            presenter.get().setView(null);
        }
        ((BaseViewWithBinding) getView()).unBind();
    }

    /**
     * Returns null when detached from an activity and throws when the activity is not a
     * BackPressActivity.
     */
    @Override
    public NavController getNavigationController() {
        if (getActivity() == null) {
            return null;
        }
        if (getActivity() != null && getActivity() instanceof BackPressActivity) {
            return ((BackPressActivity) getActivity()).getNavigationController();
        } else {
            throw new IllegalStateException("Base Activity must extend BaseArchActivity");
        }
    }

    @Override
    public NavController hostNavController() {
        return getNavigationController();
    }

    @Override
    public NavController getOvertheMapNavigationController() {
        if (getActivity() == null) {
            return null;
        }
        if (getActivity() instanceof BackPressActivity) {
            return ((BackPressActivity) getActivity()).getOverTheMapNavController();
        } else {
            throw new IllegalStateException("Base Activity must extend BaseArchActivity");
        }
    }

    /**
     * The order matters: interactor, then router, then presenter, and only then are the interactor
     * callbacks fired.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupInteractor();
        setupRouter();
        setupPresenter((BaseViewWithBinding) view);
        // onReady and onUnitCreated run again each time the view is created, with the same
        // interactor.
        interactor.onReady();
        interactor.onUnitCreated();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onViewDetached();
    }

    @Override
    public boolean hasParent() {
        return getParentFragment() != null;
    }

    @Override
    public ParentAwareController getParentController() {
        if (getParentFragment() != null && getParentFragment() instanceof ParentAwareController) {
            return (ParentAwareController) getParentFragment();
        }
        return null;
    }

    /**
     * Fetches through the parent fragment's own ViewModelProvider, so it returns the instance the
     * parent holds for its interactor class.
     */
    @Override
    public BaseInteractor getParentInteractor() {
        if (getParentFragment() != null && getParentFragment() instanceof ParentAwareController) {
            return new ViewModelProvider(getParentFragment()).get(((ParentAwareController) getParentFragment()).getInteractorClass());
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (interactor != null) {
            interactor.onUnitPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (interactor != null) {
            interactor.onUnitResume();
        }
    }

    /**
     * Registration happens only when handleBack() returns true; the base implementation returns
     * false, so by default nothing is registered. onStop mirrors this check.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null && getActivity() instanceof BackPressActivity && handleBack()) {
            ((BackPressActivity) getActivity()).addBackPressedListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null && getActivity() instanceof BackPressActivity && handleBack()) {
            ((BackPressActivity) getActivity()).removeBackPressedListener(this);
        }
    }

    /**
     * Returns false until the interactor has been set up in onViewCreated.
     */
    @Override
    public boolean handlesBackPress() {
        if (interactor != null) {
            return interactor.handlesBackPress();
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (interactor != null) {
            interactor.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void removeFromBackPress() {
        if (getActivity() instanceof BackPressActivity) {
            ((BackPressActivity) getActivity()).removeBackPressedListener(this);
        }
    }

    /**
     * Clears every listener on the activity, not only this controller.
     */
    @Override
    public void removeAllFromBackPress() {
        if (getActivity() instanceof BackPressActivity) {
            ((BackPressActivity) getActivity()).removeAllBackPressListeners();
        }
    }
}
