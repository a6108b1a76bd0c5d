/*
 * Moves the splash screen's UI between its states and passes user actions to the interactor.
 * Almost every method first checks that the view or interactor is still attached and does nothing
 * if not. The three click listeners exist only from onReadyForFirstTime until releaseResources.
 * Failure paths (config failure, no connection) show the try-again button, and pressing it calls
 * interactor.initialize() again.
 */
package cab.snapp.passenger.units.splash;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BasePresenter;
import app.ui.animation.AndroidUtilsKt;
import app.ui.animation.ViewResourcesKt;
import app.dynamicendpoint.DynamicEndpointEntity;
import app.deeplink.NoInternetDialog;
import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.JsonBuilder;

public class SplashPresenter extends BasePresenter<SplashView, SplashInteractor> {
    /**
     * These three listeners stay null until onReadyForFirstTime and are set back to null by
     * releaseResources. Each is built with this presenter as its argument.
     */
    public View.OnClickListener gplayClickListener;
    public View.OnClickListener retryClickListener;
    public View.OnClickListener welcomeClickListener;

    /**
     * handle ui when welcome child view is added
     */
    public void onWelcomeChildIsAdded(boolean withAnimation) {
        if (getView() == null)
            return;
        getView().translateUpTallanoLogo();
    }

    public void onShowingWelcomeView() {
        SplashView views = getView();
        if (views == null) {
            return;
        }
    }

    public void onVersionNameIsReady(String versionName, String commitHash) {
        // Stops when the view has no Context, because the label text below is read from string
        // resources.
        if (getView() == null || getView().getContext() == null) {
            return;
        }
        getView().showVersionName();

        // Builds the label from the version resource formatted with an empty argument, then
        // appends the version and the hash. For version "5.1" and hash "abc", the result is the
        // prefix followed by "5.1", a newline, then "abc". A null version gives the prefix, a
        // newline and "abc".
        String result = ViewResourcesKt.getString(getView(), R.string.version, "");
        if (versionName != null) {
            result = result + versionName;
        }
        if (commitHash != null) {
            result = result + "\n" + commitHash;
        }

        getView().setVersionName(result);
    }

    public void setStatusBarColor() {
        if (getView() == null)
            return;

        // The status bar color is set only when the view's Context is an Activity. With any other
        // Context, nothing is changed.
        if (getView().getContext() instanceof Activity)
            AndroidUtilsKt.setStatusBarColorRes((Activity) getView().getContext(), R.color.colorAccent);
    }

    public void onReadyForFirstTime() {
        gplayClickListener = new GplayClickListener(this);
        retryClickListener = new RetryClickListener(this);
        welcomeClickListener = new WelcomeClickListener(this);
    }

    public void showGplaySericeNotInstalled() {
        if (getView() == null)
            return;

        getView().showGplayServiceUpdateDialog();

        // Sends the "PlayServiceAlertShow" event under the "playServices" key each time the dialog
        // is shown.
        org.json.JSONObject analyticsEvent = new JsonBuilder().addKeyValue("PlayServiceDialog", "PlayServiceAlertShow").build();

        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(
                "playServices", analyticsEvent);

    }

    public void slideUpAnimationEnded() {
        // Starting initialization is tied to the end of the slide-up animation. The same call is
        // the retry path in onTryAgainButtonClicked.
        SplashInteractor interactor = getInteractor();
        if (interactor != null) {
            interactor.initialize();
        }
    }

    public void downloadGplayClicked() {
        if (getInteractor() == null)
            return;
        // Send Analytics of GPLAY Service
        org.json.JSONObject analyticsEvent = new JsonBuilder().addKeyValue("PlayServiceDialog", "PlayServiceAlertUpdate").build();
        // The "PlayServiceAlertUpdate" event is sent before the download is requested, and only
        // when an interactor is attached.
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("playServices", analyticsEvent);
        // download Gplay
        getInteractor().downloadGplayService();
    }

    public void onSubmitQeInformation(DynamicEndpointEntity entity) {
        if (getInteractor() != null) {
            getInteractor().handleQeEndpoints(entity);
        }
    }

    public void onGetConfigFailed() {
        SplashView splashView = getView();
        if (splashView == null)
            return;

        splashView.showTryAgainButton();
    }

    public void onNoInternetConnection() {
        if (getView() == null || getView().getContext() == null)
            return;
        NoInternetDialog noInternetDialog = new NoInternetDialog(getView().getContext());
        // The view is checked again on dismiss, since it may have been detached while the dialog
        // was open.
        noInternetDialog.showNoInternetDialog(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (getView() != null)
                    getView().showTryAgainButton();
            }
        });
    }

    public void showInputDialogForQAEndpoints(DynamicEndpointEntity entity) {
        if (getView() != null)
            getView().showQAEndpointDialog(entity);
    }

    public void onTryAgainButtonClicked() {
        // Initialization is restarted before the button is hidden. Both steps are guarded
        // separately, so either one can happen without the other.
        SplashInteractor interactor = getInteractor();
        if (interactor != null) {
            interactor.initialize();
        }

        SplashView view = getView();
        if (view != null) {
            view.hideTryAgainButton();
        }
    }

    public void onVersionClicked() {

    }

    /**
     * Drops this presenter's references to the three listeners. They are created again only by
     * another onReadyForFirstTime call.
     */
    public void releaseResources() {
        if (gplayClickListener != null) {
            gplayClickListener = null;
        }
        if (retryClickListener != null) {
            retryClickListener = null;
        }
        if (welcomeClickListener != null) {
            welcomeClickListener = null;
        }
    }
}
