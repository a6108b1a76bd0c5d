/*
 * Drives a WebView that shows a progressive web app. onUrlReady records the origin of the starting
 * URL and loads it. That origin then decides whether a page may get geolocation and whether a
 * login token is passed to the page's getParams function once it finishes loading. onInitialize
 * must run first, because it enables JavaScript and storage, registers the bridge object and
 * installs the chrome and page clients. Permission, file-chooser and link decisions go to the
 * interactor. Every entry point checks for a null view or interactor and does nothing if one is
 * missing.
 */
package app.superapp.pwa;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.galdeto.passenger.R;

import app.ui.animation.AndroidUtilsKt;
import app.ui.animation.KeyboardKt;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.superapp.units.pwa.PwaView;

import java.util.Locale;

public class PwaPresenter extends BasePresenter<PwaView, PwaInteractor> {

    /**
     * Static, so it is shared by every instance. onUrlReady clears it and any finished page sets
     * it. While it is true, onPageStarted no longer shows the loading view, so the spinner covers
     * only the first load after each onUrlReady.
     */
    public static boolean pageLoaded;

    /**
     * Null until onUrlReady runs. While it is null, isPwaOrigin is false for every URL.
     */
    private String pwaOrigin;

    private static String originOf(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        return uri.getScheme().toLowerCase(Locale.US) + "://" + uri.getHost().toLowerCase(Locale.US) + ":" + uri.getPort();
    }

    /**
     * True only when the URL has a parsable origin that equals the one recorded by onUrlReady.
     */
    private boolean isPwaOrigin(String url) {
        String origin = originOf(url);
        return origin != null && origin.equals(pwaOrigin);
    }

    public final void hideKeyboard() {
        if (getView() != null && getView().webView != null && getView().webView.getContext() != null) {
            KeyboardKt.hideSoftKeyboard(getView().webView);
        }
    }

    public void closeKeyboardIfNeeded() {
        hideKeyboard();
    }

    /**
     * get WebView
     *
     * @return its webView in main view
     */
    public WebView getWebView() {
        if (getView() == null) {
            return null;
        }
        return getView().webView;
    }

    /**
     * Back button is clicked.
     */
    public void onBackButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().onApplicationRootBackPressed();
        }
    }

    /**
     * check if webView can goBack then goBack
     * @return if webView can Go Back then goBack and return true,else return false.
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
     * Home button is clicked.
     */
    public void onHomeButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().finish();
        }
    }

    public void onInitialize() {
        if (getView() == null) {
            return;
        }
        getView().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getView().webView.getSettings().setJavaScriptEnabled(true);
        getView().webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        getView().webView.getSettings().setDatabaseEnabled(true);
        getView().webView.getSettings().setDomStorageEnabled(true);
        // Exposes a PwaBridge to page scripts under the JavaScript name "bridge".
        getView().webView.addJavascriptInterface(new PwaBridge(getView().getContext()), "bridge");
        getView().webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Grants location only to the recorded PWA origin. Retain is false, so the answer
                // is not remembered and the next request prompts again.
                callback.invoke(origin, isPwaOrigin(origin), false);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (getInteractor() == null) {
                    return;
                }

                // On API levels below 23 the request is neither granted nor denied here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getInteractor().onPermissionRequest(request);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means the interactor now owns filePathCallback and must complete
                // it. False lets the WebView handle the chooser itself.
                if (getInteractor() != null) {
                    getInteractor().startFileChooserIntent(filePathCallback);
                    return true;
                }
                return false;
            }


        });

        getView().webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Marks the page as loaded even when it is a later navigation rather than the
                // first page.
                if (getView() != null) {
                    ViewExtensions.gone(getView().tallanoLoading);
                    PwaPresenter.pageLoaded = true;
                }

                /*
                 pass the access token or the super app token to the page's getParams function
                 */
                if (getInteractor() != null && isPwaOrigin(url)) {
                    // Only pages on the recorded origin get a token. tokenType 1 sends accessToken
                    // from the account manager, 2 sends superAppToken from the data manager, and
                    // any other value leaves params empty so nothing is sent. For type 2 the
                    // script becomes javascript:getParams('{"superAppToken":"…"}'). Any exception,
                    // such as a null manager or a JSON error, is caught and dropped.
                    PwaInteractor interactor = getInteractor();
                    try {
                        org.json.JSONObject params = new org.json.JSONObject();
                        int tokenType = interactor.tokenType;
                        if (tokenType == 1) {
                            params.put("accessToken", interactor.tallanoAccountManager.getAuthToken());
                        } else if (tokenType == 2) {
                            params.put("superAppToken", interactor.superAppDataManager.getToken());
                        }
                        if (params.length() != 0) {
                            String script = "javascript:getParams('" + params.toString() + "')";
                            if (interactor.getPresenter() != null) {
                                interactor.getPresenter().getWebView().loadUrl(script);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shows the spinner only until the first page finishes after onUrlReady.
                if (getView() != null && !PwaPresenter.pageLoaded) {
                    ViewExtensions.visible(getView().tallanoLoading);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (getInteractor() != null && url != null && view != null) {
                    // The interactor decides. A true result stops the WebView from loading the URL
                    // itself. Without an interactor, the WebView loads the URL normally.
                    return getInteractor().handleOnUrlClick(view, url);
                }
                return false;
            }
        });
    }


    public void onIsTopBarHiddenReady(Boolean isTopBarHidden) {
        if (getView() == null) {
            return;
        }
        getView().changeTopBarVisibility(isTopBarHidden);
    }

    public void onNoTitlePwa() {
        if (getView() == null) {
            return;
        }

        getView().setTitle("");
    }

    /**
     * onPwaIsInitializedFromService
     *
     * @param title title of pwa items
     */
    public void onPwaIsInitializedFromService(String title) {
        if (getView() == null) {
            return;
        }
        /*
        in this method we show homeImageButton and set the title
         */
        ViewExtensions.visible(getView().homeImageButton);

        if (getView() != null) {
            getView().setTitle(title);
        }
    }

    public void onSetupTheme(Activity activity) {
        if (getView() == null) {
            return;
        }

        // The status bar is always painted with the white color resource, and is left unchanged
        // when activity is null.
        int statusBarColor = ViewResourcesKt.getColor(getView(), R.color.white);

        if (activity != null) {
            AndroidUtilsKt.setStatusBarColor(activity, statusBarColor);
        }
    }

    /**
     * in this function,url loaded with webView
     *
     * @param url is url of SuperApp webPage
     */
    public void onUrlReady(String url) {
        if (getView() == null) {
            return;
        }
        // The origin is recorded and pageLoaded is reset before loading, so the callbacks for this
        // load compare against the new origin and show the spinner again.
        pwaOrigin = originOf(url);
        pageLoaded = false;
        getView().webView.loadUrl(url);
    }

    public void updateStatusBarColor() {
        if (getView() != null) {
            getView().updateStatusBarColor();

        }
    }

}
