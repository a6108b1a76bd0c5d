/*
 * Configures and controls the feedback web view: enables JavaScript and storage, exposes a bridge
 * that the page calls with JSON messages, and answers location prompts. Bridge calls arrive off
 * the main thread, so each action is posted to the view instead of run directly. It also swaps the
 * loading indicator, steps back through web history, loads the content URL and sets the status bar
 * color.
 */
package pwa.mapfeedback;

import android.app.Activity;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import shared.json.AnalyticsEvent;
import app.galdeto.passenger.R;
import app.deeplink.CrashLogger;

import app.ui.animation.AndroidUtilsKt;
import app.ui.animation.KeyboardKt;
import app.ui.animation.ViewResourcesKt;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.passenger.units.map_feedback.MapFeedbackHostView;

import org.json.JSONException;

public class PwaPresenter extends BasePresenter<MapFeedbackHostView, PwaInteractor> {
    /**
     * Values the page sends in a bridge message's type field.
     */
    public static final String CLOSE = "close";
    public static final String READY = "ready";
    public static final String READY_FOR_AUTH = "readyForAuth";

    public final void hideKeyboard() {
        if (getView() != null && getView().webView != null && getView().webView.getContext() != null) {
            KeyboardKt.hideSoftKeyboard(getView());
        }
    }

    public void closeKeyboardIfNeeded() {
        hideKeyboard();
    }

    public void hideLoading() {
        if (getView() != null) {
            getView().webView.setVisibility(View.VISIBLE);
            getView().tallanoLoading.setVisibility(View.GONE);
        }
    }

    public void onBackButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().onApplicationRootBackPressed();
        }
    }

    /**
     * Returns true when the web view went back one page and so took the back press. It returns
     * false when there is no view or no history, which lets the interactor finish the screen.
     */
    public boolean onCheckAndBackWebview() {
        if (getView() == null) {
            return false;
        }
        hideKeyboard();
        if (!getView().webView.canGoBack()) {
            return false;
        }
        getView().webView.goBack();
        return true;
    }

    public void onInitialize() {
        if (getView() != null) {
            // JavaScript must be on for the bridge and the injected token script to run; DOM
            // storage and the database setting let the page keep its own data.
            getView().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            getView().webView.getSettings().setJavaScriptEnabled(true);
            getView().webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            getView().webView.getSettings().setDatabaseEnabled(true);
            getView().webView.getSettings().setDomStorageEnabled(true);
            getView().webView.addJavascriptInterface(new Object() {
                // The page posts JSON messages whose "type" field selects the action.
                @JavascriptInterface
                public void postMessage(String message) {
                    // If parsing fails the exception is logged and type keeps this initial value,
                    // which matches no case, so the message is ignored.
                    String type = "";
                    try {
                        type = new AnalyticsEvent(message).getString("type");
                    } catch (JSONException e) {
                        CrashLogger.getInstance().logNonfatalException(e);
                    }
                    switch (type) {
                        case PwaPresenter.READY_FOR_AUTH: {
                            // The token script is built only when the page reports it is ready for
                            // auth. It is loaded on the view's thread through LoadUrlRunnable,
                            // which checks the page origin again.
                            String tokensScript = getInteractor().getTokensScript();
                            if (tokensScript != null && getView() != null) {
                                getView().post(new LoadUrlRunnable(PwaPresenter.this, tokensScript));
                            }
                            break;
                        }
                        case PwaPresenter.CLOSE:
                            if (getInteractor() != null && getView() != null) {
                                // Closing goes through the interactor on the view's thread, and
                                // the interactor finishes the screen only inside the root
                                // activity.
                                getView().post(getInteractor()::onCloseMessage);
                            }
                            break;
                        case PwaPresenter.READY:
                            if (getInteractor() != null && getView() != null) {
                                // Once the page reports ready, hideLoading shows the web view and
                                // hides the loading indicator.
                                getView().post(new HideLoadingRunnable(PwaPresenter.this));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }, "pwaJSBridge");
            getView().webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    // Location is allowed only for the content URL's origin and is not remembered
                    // (the last argument is false), so each later request runs this check again;
                    // other origins are refused.
                    callback.invoke(origin, getInteractor() != null && LoadUrlRunnable.sameOrigin(origin, getInteractor().contentUrl), false);
                }
            });
        }
    }

    public void onLoadUrl(String url) {
        if (getView() != null) {
            getView().webView.loadUrl(url);
        }
    }

    public void onSetupTheme(Activity activity) {
        if (getView() == null) {
            return;
        }
        // The status bar gets the white color from the view's resources; a null activity skips it.
        int color = ViewResourcesKt.getColor(getView(), R.color.white);
        if (activity != null) {
            AndroidUtilsKt.setStatusBarColor(activity, color);
        }
    }
}
