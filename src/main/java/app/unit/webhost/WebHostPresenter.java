package app.unit.webhost;

import android.app.Activity;
import android.webkit.WebSettings;

import app.ui.animation.KeyboardKt;
import app.ui.animation.ViewExtensions;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.units.webhost.WebHostView;

/**
 * Presents the web host: sets up the WebView with its clients and JS bridge, loads the page, and
 * acts on the messages the page posts ("ready" shows the page, "close" closes the unit).
 */
public class WebHostPresenter extends BasePresenter<WebHostView, WebHostInteractor> {
    public static final String CLOSE = "close";
    public static final String READY = "ready";
    public static final String JS_BRIDGE_NAME = "webHostJSBridge";

    /** What the page posts through the JS bridge. */
    public interface JsMessageListener {
        void postMessage(String message);
    }

    public boolean isFromInbox;

    public void onInitialize(String url, boolean isFromInbox, boolean hideLoadingByJsBridgeReady, Activity activity) {
        this.isFromInbox = isFromInbox;
        if (getView() == null) {
            return;
        }
        WebSettings settings = getView().webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        getView().webView.setWebViewClient(new WebHostViewClient(this));
        getView().webView.setWebChromeClient(new WebHostChromeClient(this));
        getView().webView.addJavascriptInterface(new JsBridge(this), JS_BRIDGE_NAME);
    }

    /** Loads the page; a page that tells when it is ready stays hidden, behind the loading, until then. */
    public void onUrlReady(String url, boolean hideLoadingByJsBridgeReady) {
        if (getView() == null || url == null) {
            return;
        }
        if (hideLoadingByJsBridgeReady) {
            getView().post(new WebViewGoneRunnable(getView()));
            getView().post(new LoadingVisibleRunnable(getView()));
        }
        getView().webView.loadUrl(url);
    }

    public void onIsTopBarHiddenReady(boolean isTopBarHidden) {
        if (getView() == null) {
            return;
        }
        if (isTopBarHidden) {
            ViewExtensions.gone(getView().topBar);
        } else {
            ViewExtensions.visible(getView().topBar);
        }
    }

    public void handleTheReceivedMessageType(String type) {
        if (getView() == null) {
            return;
        }
        if (READY.equals(type)) {
            getView().post(new LoadingGoneRunnable(getView()));
            getView().post(new WebViewVisibleRunnable(getView()));
        } else if (CLOSE.equals(type) && getInteractor() != null) {
            getView().post(() -> getInteractor().finish());
        }
    }

    public void onBackClicked() {
        if (getInteractor() != null) {
            getInteractor().onApplicationRootBackPressed();
        }
    }

    public void closeKeyboardIfNeeded() {
        if (getView() != null) {
            KeyboardKt.hideSoftKeyboard(getView().webView);
        }
    }

    /** True when the WebView went back in its history, so the unit stays. */
    public boolean onCheckAndBackWebview() {
        if (getView() == null) {
            return false;
        }
        closeKeyboardIfNeeded();
        if (getView().webView.canGoBack()) {
            getView().webView.goBack();
            return true;
        }
        return false;
    }
}
