package cab.snapp.arch.protocol;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import cab.tallano.arch.protocol.BackPressActivity;
import cab.tallano.arch.protocol.ControllerContract;
import cab.tallano.arch.protocol.ParentAwareController;

/**
 * A unit's controller, a Fragment (the root of both package names' controllers). It is a
 * DialogFragment so a unit can also be shown as a dialog (a dialog destination, or setStyle);
 * added to a container, as navigation destinations are, it is a plain fragment.: it creates the unit's interactor (kept in its ViewModel
 * store), router, presenter and view, wires them together and forwards its lifecycle to the
 * interactor.
 *
 * <p>The type parameters name the unit's parts for subclasses; the factory methods are typed
 * loosely so a subclass returns its own concrete parts.
 *
 * @param <I> interactor type.
 * @param <P> presenter type.
 * @param <V> view type.
 * @param <R> router type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseController<I, P, V, R> extends DialogFragment
        implements ControllerContract, ParentAwareController {

    protected I interactor;
    protected P presenter;
    protected R router;
    private OnBackPressedCallback backPressedCallback;

    /** Layout of the unit's view; its root is the unit's view. */
    public abstract int getLayout();

    @Override
    public abstract Class<? extends cab.tallano.arch.protocol.BaseInteractor> getInteractorClass();

    public abstract cab.tallano.arch.protocol.BaseRouter buildRouter();

    public abstract cab.tallano.arch.protocol.BasePresenter buildPresenter();

    public void onViewAttached() {
    }

    public void onViewDetached() {
    }

    /** Whether this controller takes part in the activity's back-press handling. */
    public boolean handleBack() {
        return false;
    }

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        onViewAttached();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onViewDetached();
    }

    /**
     * The binding of the unit's layout, for controllers whose view comes from a binding; null
     * inflates {@link #getLayout()} instead.
     */
    @Nullable
    protected ViewBinding onCreateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    /** The unit's view: the binding's root (bound to the binding), else the inflated layout. */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ViewBinding binding = onCreateBinding(inflater, container);
        if (binding == null) {
            return inflater.inflate(getLayout(), container, false);
        }
        View root = binding.getRoot();
        if (root instanceof cab.tallano.arch.protocol.BaseViewWithBinding) {
            ((cab.tallano.arch.protocol.BaseViewWithBinding) root).bind(binding);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupInteractor();
        setupRouter();
        setupPresenter(view);
        if (getShowsDialog() && getDialog() != null && view instanceof cab.tallano.arch.protocol.BaseDialogViewWithBinding) {
            ((cab.tallano.arch.protocol.BaseDialogViewWithBinding) view).setupDialog(getDialog(), getTheme());
        }
        ((cab.tallano.arch.protocol.BasePresenter) presenter).onReady();
        ((cab.tallano.arch.protocol.BaseInteractor) interactor).onUnitCreated();
    }

    private void setupInteractor() {
        cab.tallano.arch.protocol.BaseInteractor baseInteractor = new ViewModelProvider(this).get(getInteractorClass());
        baseInteractor.setArguments(getArguments());
        baseInteractor.setController(this);
        interactor = (I) baseInteractor;
    }

    private void setupRouter() {
        cab.tallano.arch.protocol.BaseRouter baseRouter = buildRouter();
        baseRouter.setFragmentManager(getChildFragmentManager());
        baseRouter.setNavigationController(getNavigationController());
        baseRouter.setInteractor(interactor);
        ((cab.tallano.arch.protocol.BaseInteractor) interactor).setRouter(baseRouter);
        router = (R) baseRouter;
    }

    private void setupPresenter(View view) {
        cab.tallano.arch.protocol.BasePresenter basePresenter = buildPresenter();
        basePresenter.setView(view);
        basePresenter.setInteractor(interactor);
        ((cab.tallano.arch.protocol.BaseInteractor) interactor).setPresenter(basePresenter);
        if (view instanceof cab.tallano.arch.protocol.BaseView) {
            ((cab.tallano.arch.protocol.BaseView) view).setPresenter(basePresenter);
        }
        presenter = (P) basePresenter;
    }

    public I getControllerInteractor() {
        return interactor;
    }

    public P getControllerPresenter() {
        return presenter;
    }

    public R getControllerRouter() {
        return router;
    }

    @Override
    public V getControllerView() {
        return (V) getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!handleBack() || getActivity() == null) {
            return;
        }
        if (getActivity() instanceof BackPressActivity) {
            ((BackPressActivity) getActivity()).addBackPressedListener(this);
        } else {
            // Other hosts pass back presses through their dispatcher; one this unit doesn't
            // handle goes on to the host.
            backPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (!handlesBackPress()) {
                        setEnabled(false);
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        setEnabled(true);
                    }
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (interactor != null) {
            ((cab.tallano.arch.protocol.BaseInteractor) interactor).onUnitResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (interactor != null) {
            ((cab.tallano.arch.protocol.BaseInteractor) interactor).onUnitPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() instanceof BackPressActivity && handleBack()) {
            ((BackPressActivity) getActivity()).removeBackPressedListener(this);
        }
        if (backPressedCallback != null) {
            backPressedCallback.remove();
            backPressedCallback = null;
        }
    }

    @Override
    public void onDestroyView() {
        if (interactor != null) {
            ((cab.tallano.arch.protocol.BaseInteractor) interactor).onUnitViewDestroyed();
        }
        if (presenter != null) {
            ((cab.tallano.arch.protocol.BasePresenter) presenter).setView(null);
        }
        if (getView() instanceof cab.tallano.arch.protocol.BaseViewWithBinding) {
            ((cab.tallano.arch.protocol.BaseViewWithBinding) getView()).unBind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
        router = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (interactor != null) {
            ((cab.tallano.arch.protocol.BaseInteractor) interactor).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The host activity's navigation controller when it hands one out, else the one of the
     * NavHostFragment this controller sits in; null when there is neither.
     */
    @Override
    public NavController getNavigationController() {
        if (getActivity() instanceof BackPressActivity) {
            NavController navController = ((BackPressActivity) getActivity()).getNavigationController();
            if (navController != null) {
                return navController;
            }
        }
        try {
            return NavHostFragment.findNavController(this);
        } catch (IllegalStateException notInNavHost) {
            return null;
        }
    }

    @Override
    public NavController hostNavController() {
        return getNavigationController();
    }

    /** The navigation controller of the area over the map, when the activity has one. */
    @Override
    public NavController getOvertheMapNavigationController() {
        if (getActivity() instanceof BackPressActivity) {
            NavController navController = ((BackPressActivity) getActivity()).getOverTheMapNavController();
            if (navController != null) {
                return navController;
            }
        }
        return getNavigationController();
    }

    @Override
    public boolean handlesBackPress() {
        return interactor != null && ((cab.tallano.arch.protocol.BaseInteractor) interactor).handlesBackPress();
    }

    @Override
    public void doRemoveFromBackPressed() {
        removeFromBackPress();
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void removeFromBackPress() {
        if (getActivity() instanceof BackPressActivity) {
            ((BackPressActivity) getActivity()).removeBackPressedListener(this);
        }
    }

    @Override
    public void removeAllFromBackPress() {
        if (getActivity() instanceof BackPressActivity) {
            ((BackPressActivity) getActivity()).removeAllBackPressListeners();
        }
    }

    @Override
    public boolean hasParent() {
        return getParentFragment() != null;
    }

    @Override
    public ParentAwareController getParentController() {
        return getParentFragment() instanceof ParentAwareController
                ? (ParentAwareController) getParentFragment() : null;
    }

    /** The interactor of the enclosing controller (the same instance that controller holds). */
    @Override
    public cab.tallano.arch.protocol.BaseInteractor getParentInteractor() {
        Fragment parent = getParentFragment();
        if (parent instanceof ParentAwareController) {
            return new ViewModelProvider(parent).get(((ParentAwareController) parent).getInteractorClass());
        }
        return null;
    }
}
