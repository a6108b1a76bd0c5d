package cab.tallano.arch.protocol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.ui.navigation.BackPressListener;
import cab.snapp.arch.protocol.BaseController;

/**
 * Interactor of a unit: holds its business logic and outlives the controller's view (it is kept
 * in the controller's ViewModel store). The controller hands it the router, the presenter, its
 * arguments and itself, and forwards the unit's lifecycle.
 *
 * @param <R> router type.
 * @param <P> presenter type.
 */
public class BaseInteractor<R, P> extends ViewModel implements BackPressListener {
    private R router;
    private P presenter;
    private BaseController<?, ?, ?, ?> controller;
    private FragmentController fragmentController;
    private Bundle arguments;
    private boolean shouldHandleBack;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public R getRouter() {
        return router;
    }

    public void setRouter(R router) {
        this.router = router;
    }

    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public BaseController<?, ?, ?, ?> getController() {
        return controller;
    }

    public void setController(BaseController<?, ?, ?, ?> controller) {
        this.controller = controller;
    }

    /** The controller of a unit built on the older {@link FragmentController} base. */
    public void setController(FragmentController controller) {
        this.fragmentController = controller;
    }

    public FragmentController getFragmentController() {
        return fragmentController;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /** The activity of the controller, or null while no controller is attached to one. */
    public Activity getActivity() {
        if (controller != null) {
            return controller.getActivity();
        }
        return fragmentController != null ? fragmentController.getActivity() : null;
    }

    public void setShouldHandleBack(boolean shouldHandleBack) {
        this.shouldHandleBack = shouldHandleBack;
    }

    /** True when this unit consumes back presses itself (through {@link #onBackPressed()}). */
    public boolean handlesBackPress() {
        if (shouldHandleBack) {
            onBackPressed();
        }
        return shouldHandleBack;
    }

    public void onBackPressed() {
    }

    /** Back pressed on the application's root screen while this unit is shown. */
    @Override
    public void onApplicationRootBackPressed() {
    }

    /** Called by a {@link FragmentController} once the unit's parts are wired, before onUnitCreated. */
    public void onReady() {
    }

    /** Called each time the controller's view is created and the unit's parts are wired. */
    public void onUnitCreated() {
    }

    public void onUnitResume() {
    }

    public void onUnitPause() {
    }

    /** Called when the controller's view is destroyed. */
    public void onUnitStop() {
    }

    /**
     * The controller's view is destroyed: onUnitStop, then what the unit subscribed to while that view was up ends
     * (onUnitCreated subscribes again for each new view).
     */
    public final void onUnitViewDestroyed() {
        onUnitStop();
        disposables.clear();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Keeps a subscription until the unit's view is destroyed (or the unit is gone for good); null is ignored. */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /** Called once, when the unit is gone for good (its ViewModel store is cleared). */
    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear(); // before onDestroy: a request sent there as the unit goes runs on
        onDestroy();
        controller = null;
        fragmentController = null;
        presenter = null;
        router = null;
    }
}
