/*
 * Owns the WebView for the unit: it configures its settings, shows or hides a loading view around
 * page loads, loads URLs handed over by the interactor, and hides the keyboard. A WebViewClient
 * installed in onInitialize sends every link navigation to the interactor's handleOnUrlClick. It
 * calls onPageLoadingFinished only for pages on the same origin as the configured URL. Back
 * handling steps through WebView history and reports whether it consumed the press.
 */
package app.creditwallet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.galdeto.passenger.R;

import app.ui.animation.AndroidUtilsKt;
import app.ui.animation.KeyboardKt;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.passenger.units.credit_wallet_pwa.CreditWalletPWAView;

public class CreditWalletPresenter extends BasePresenter<CreditWalletPWAView, CreditWalletInteractor> {

    /**
     * Hides the keyboard only when the view, its WebView and that WebView's context all exist.
     */
    public final void hideKeyboard() {
        if (getView() != null &&
            getView().webView != null &&
            getView().webView.getContext() != null) {
            KeyboardKt.hideSoftKeyboard(getView().webView);
        }
    }

    public void closeKeyboardIfNeeded() {
        hideKeyboard();
    }

    /**
     * Returns true when it stepped back in history; false tells the interactor to close the unit.
     * Note that it does not null-check webView, unlike hideKeyboard.
     */
    public boolean onCheckAndBackWebview() {
        if (getView() == null) {
            return false;
        }
        hideKeyboard();
        if (getView().webView.canGoBack()) {
            getView().webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Closes the unit directly, skipping any WebView history.
     */
    public void onHomeButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().finish();
        }
    }

    public void onInitialize() {
        if (getView() != null) {
            getView().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // JavaScript must be on for the javascript:getParams call that the interactor loads.
            getView().webView.getSettings().setJavaScriptEnabled(true);
            getView().webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            getView().webView.getSettings().setAppCacheEnabled(true);
            getView().webView.getSettings().setDatabaseEnabled(true);
            getView().webView.getSettings().setDomStorageEnabled(true);
            getView().webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (getView() != null) {
                        ViewExtensions.gone(getView().tallanoLoading);
                    }
                    // Only pages on the configured origin trigger sending the access token into
                    // the page.
                    if (getInteractor() != null && isPwaOrigin(url)) {
                        getInteractor().onPageLoadingFinished();
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (getView() != null) {
                        ViewExtensions.visible(getView().tallanoLoading);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returns the interactor's decision. False lets the WebView load the URL
                    // normally.
                    if (getInteractor() != null && url != null && view != null) {
                        return getInteractor().handleOnUrlClick(view, url);
                    }
                    return false;
                }

            });
        }
    }

    private boolean isPwaOrigin(String url) {
        if (url == null || getInteractor() == null || getInteractor().pwaUrl == null) {
            return false;
        }
        Uri pageUri = Uri.parse(url);
        Uri pwaUri = Uri.parse(getInteractor().pwaUrl);
        return pwaUri.getScheme() != null && pwaUri.getScheme().equalsIgnoreCase(pageUri.getScheme())
            && pwaUri.getHost() != null && pwaUri.getHost().equalsIgnoreCase(pageUri.getHost())
            && pwaUri.getPort() == pageUri.getPort();
    }

    public void onSetupTheme(Activity activity) {
        if (getView() == null) {
            return;
        }
        // Sets the status bar to the white colour resource.
        int accentColor = ViewResourcesKt.getColor(getView(), R.color.white);
        if (activity != null) {
            AndroidUtilsKt.setStatusBarColor(activity, accentColor);
        }
    }

    /**
     * Accepts both page URLs and javascript: URLs.
     */
    public void onUrlReady(String url) {
        if (getView() != null) {
            getView().webView.loadUrl(url);
        }
    }
}
