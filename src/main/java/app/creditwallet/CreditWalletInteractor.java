/*
 * Drives a unit that shows a configured web app inside a WebView and handles its navigation and
 * back behaviour. On creation it injects its managers, reads the page URL and two URL schemes from
 * the remote config, and turns off the root activity's own back handling. It then has the
 * presenter set up the WebView, appends locale and app version query parameters, and asks the
 * presenter to load the page. The presenter's WebViewClient sends link clicks to handleOnUrlClick
 * and same-origin page loads to onPageLoadingFinished. That method passes the access token and
 * locale into the page through a JavaScript call. Back presses use WebView history first and close
 * the unit only when it has none.
 */
package app.creditwallet;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.account.TallanoAccountManager;
import app.data.managers.TallanoConfigDataManager;
import app.deeplink.DeepLinkManager;
import app.deeplink.LocaleUtils;
import app.deeplink.NoInternetDialog;
import app.ui.animation.ActivityStarter;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.activities.root.RootActivity;
import cab.tallano.passenger.data.models.CreditWalletInfo;

import java.net.URI;
import java.net.URISyntaxException;

import javax.inject.Inject;

public class CreditWalletInteractor extends BaseInteractor<CreditWalletRouter, CreditWalletPresenter> {
    @Inject
    public TallanoConfigDataManager configDataManager;
    @Inject
    public TallanoAccountManager accountManager;
    /**
     * Set from config in onUnitCreated and then extended with query parameters. The presenter
     * compares finished pages against its scheme, host and port.
     */
    public String pwaUrl;
    /**
     * Null when config has none; handleOnUrlClick then falls back to a built-in prefix. The same
     * holds for the next field.
     */
    public String pwaBackUrlScheme;
    public String openInBrowserUrlScheme;

    public static String appendQueryParam(String url, String queryParameter) throws URISyntaxException {

        URI oldUri = new URI(url);

        String newQuery = oldUri.getQuery();
        if (newQuery == null) {
            newQuery = queryParameter;
        } else {
            newQuery = newQuery + "&" + queryParameter;
        }

        // The five-argument URI constructor rebuilds the URL and quotes characters that are not
        // legal in a query.
        URI newUri = new URI(oldUri.getScheme(), oldUri.getAuthority(),
            oldUri.getPath(), newQuery, oldUri.getFragment());

        return newUri.toString();
    }


    /**
     * Casts the activity to RootActivity without a check, so it must run only while hosted by one.
     * It hides the keyboard and hands back handling to the root activity before navigating up.
     */
    public void finish() {
        if (getPresenter() != null) {
            getPresenter().closeKeyboardIfNeeded();
        }
        ((RootActivity) getActivity()).setShouldHandleBack(true);
        if (getRouter() != null) {
            getRouter().navigateUp();
        }
    }

    /**
     * Checks the URL in a fixed order: back prefix, open-in-browser prefix, tel:, universal deep
     * link, and otherwise loads it in the same WebView. It returns false only when the URL or
     * activity is null, which lets the WebView load the URL itself.
     */
    public boolean handleOnUrlClick(WebView webView, String url) {
        if (url == null || getActivity() == null)
            return false;

        String backUrl = pwaBackUrlScheme != null ? pwaBackUrlScheme : "snpjekhomepage://";
        String openInBrowserUrl = openInBrowserUrlScheme != null ? openInBrowserUrlScheme : "openinbrowser://";
        if (url.startsWith(backUrl)) {
            if (getActivity() != null && getActivity() instanceof RootActivity) {
                finish();
            }
            return true;
        }

        if (url.startsWith(openInBrowserUrl)) {
            if (getActivity() != null) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace(openInBrowserUrl, "")));
                getActivity().startActivity(browserIntent);
            }
            return true;
        }

        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            // Opens the dialer with the number filled in instead of placing a call.
            ActivityStarter.startSafeActivity(getActivity(), intent);
            return true;
        }

        if (DeepLinkManager.isUniversalDeeplink(url)) {
            if (getActivity() != null && getActivity() instanceof RootActivity) {
                // The unit is closed before the link is handed off, so the external link opens
                // from the screen underneath.
                finish();
            }
            if (getActivity() != null) {
                NoInternetDialog.openExternalLink(getActivity(), url);
            }
            return true;
        }
        // Loads the URL directly and returns true, so the WebView does not also load it.
        webView.loadUrl(url);
        return true;
    }

    @Override
    public void onApplicationRootBackPressed() {
        if (getPresenter() != null) {
            if (!getPresenter().onCheckAndBackWebview() && getActivity() != null
                && getActivity() instanceof RootActivity) {
                finish();
            }
        } else if (getActivity() != null && getActivity() instanceof RootActivity) {
            finish();
        }
    }

    /**
     * Builds {"accessToken":…, "locale":…} and loads javascript:getParams('<json>') so the page
     * function receives both values. Any exception, such as a JSON error, is dropped and nothing
     * is sent.
     */
    public void onPageLoadingFinished() {
        try {
            org.json.JSONObject analyticsEvent = new org.json.JSONObject();
            analyticsEvent.put("accessToken", accountManager.getAuthToken());
            analyticsEvent.put("locale", LocaleUtils.getCurrentActiveLocaleString());
            String url = "javascript:getParams('" + analyticsEvent.toString() + "')";
            if (getPresenter() != null) {
                getPresenter().onUrlReady(url);
            }
        } catch (Exception ignore) {
            // ignore
        }
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        //if getActivity or getPresenter is null, return
        if (getActivity() == null)
            return;
        if (getPresenter() == null)
            return;

        // Injection has to come before the read of configDataManager on the next line, which is
        // why the early returns above skip it entirely.
        BaseApplication.get().getDataManagerComponent().inject(this);
        CreditWalletInfo info = configDataManager.getConfig().getCreditWalletInfo();
        if (info != null) {
            pwaBackUrlScheme = info.getPwaBackUrlScheme();
            openInBrowserUrlScheme = info.getOpenInBrowserUrlScheme();
            pwaUrl = info.getPwaUrl();
        }
        // Keeps the root activity from consuming back presses while this unit is shown; finish
        // turns it back on.
        if (getActivity() != null && getActivity() instanceof RootActivity) {
            ((RootActivity) getActivity()).setShouldHandleBack(false);
        }
        if (getController() != null
            && getRouter() != null) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
        // Installs the WebViewClient and settings before any URL is loaded.
        getPresenter().onInitialize();

        if (pwaUrl != null) {

                getPresenter().onSetupTheme(getActivity());

                // update locale of app if needed
                LocaleUtils.changeAppLocaleFromSharedPrefIfNeeded(getActivity(), false);
                try {
                    pwaUrl = appendQueryParam(pwaUrl, "locale=" + LocaleUtils.getCurrentActiveLocaleString());
                    pwaUrl = appendQueryParam(pwaUrl, "app_version=1.1.0");
                } catch (URISyntaxException ignore) {
                    // no action required
                }
            
        }
        getPresenter().onUrlReady(pwaUrl);
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
        // Reapplies the back-handling flag each time the unit resumes.
        if (getActivity() instanceof RootActivity)
            ((RootActivity) getActivity()).setShouldHandleBack(false);
    }
}
