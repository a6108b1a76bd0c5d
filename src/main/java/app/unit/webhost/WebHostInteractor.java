/*
 * Loads a web page inside an over-the-map unit and decides how link clicks and back presses
 * behave. onUnitCreated reads the arguments bundle and passes the raw contentUrl to the presenter.
 * It then appends flag-selected query parameters, stores the result back in contentUrl and tells
 * the presenter that the URL and the top-bar state are ready. While the unit is shown,
 * RootActivity's own back handling is turned off; finish turns it back on and navigates up.
 * handleOnUrlClick, reached through the web view client, dials tel: links, closes the unit and
 * opens deeplinks externally, and loads everything else in the same web view.
 */
package app.unit.webhost;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.activities.root.RootActivity;

import app.deeplink.DeepLinkManager;
import app.deeplink.LocaleManager;
import app.deeplink.NoInternetDialog;
import app.deeplink.CrashReporter;
import app.ui.animation.ActivityStarter;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;

import javax.inject.Inject;

public class WebHostInteractor extends BaseInteractor<WebHostRouter, WebHostPresenter> {

    public static final String CONTENT_URL_KEY = "CONTENT_URL_KEY";
    public static final String IS_TOP_BAR_HIDDEN = "IS_TOP_BAR_HIDDEN";
    public static final String FLAG_HIDE_LOADING_BY_JS_BRIDGE_READY = "FLAG_HIDE_LOADING_BY_JS_BRIDGE_READY";
    public static final String IS_FROM_INBOX = "IS_FROM_INBOX";
    public static final String FLAG_NEED_APP_VERSION = "FLAG_NEED_APP_VERSION";
    public static final String FLAG_LOAD_FROM_NATIVE = "FLAG_LOAD_FROM_NATIVE";
    public static final String FLAG_NEED_SKIP_AUTH = "FLAG_NEED_SKIP_AUTH";
    public static final String FLAG_NEED_LOCALE = "FLAG_NEED_LOCALE";

    /**
     * Holds the raw URL from the arguments until onUnitCreated replaces it with the extended one;
     * the chrome client compares geolocation origins against it.
     */
    public String contentUrl;

    @Inject
    public LocaleManager localeManager;

    /**
     * Adds one already-encoded name=value pair to the raw query, joining with & when a query
     * exists. Example: a base ending ?a=1 with platform=android gives ?a=1&platform=android, and a
     * base with no query gives ?platform=android.
     */
    public final String appendQueryParam(String baseUrl, String paramNameAndValue) throws URISyntaxException,
            UnsupportedEncodingException {

        // java.net.URI reads the raw query and throws URISyntaxException on malformed input, which
        // the caller catches.
        URI oldUri = new URI(baseUrl);

        String newQuery = oldUri.getRawQuery();

        if (newQuery == null) {
            newQuery = paramNameAndValue;
        } else {
            newQuery = newQuery + "&" + paramNameAndValue;
        }

        // buildUpon keeps scheme, authority, path and fragment and swaps only the query, which is
        // set as already encoded, so nothing in the pair is escaped here.
        return Uri.parse(baseUrl).buildUpon().encodedQuery(newQuery).build().toString();
    }

    @SuppressLint("LongMethodIssue")
    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Returning before injection leaves localeManager unset and the presenter uninitialised.
        if (getActivity() == null) {
            return;
        }
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getPresenter() == null) {
            return;
        }
        // Turns RootActivity's own back handling off while this unit is active; finish turns it
        // back on.
        if (getActivity() != null && getActivity() instanceof RootActivity) {
            ((RootActivity) getActivity()).setShouldHandleBack(false);
        }
        if (getController() != null && getRouter() != null) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
        // The bundle is dereferenced with no null check, so arguments must be supplied.
        Bundle arguments = getArguments();
        boolean isTopBarHidden = hasBooleanArgument(arguments, IS_TOP_BAR_HIDDEN);
        boolean hideLoadingByJsBridgeReady = hasBooleanArgument(arguments, FLAG_HIDE_LOADING_BY_JS_BRIDGE_READY);
        boolean isFromInbox = hasBooleanArgument(arguments, IS_FROM_INBOX);
        // A missing or null CONTENT_URL_KEY leaves contentUrl unchanged.
        if (arguments.containsKey(CONTENT_URL_KEY) && arguments.getString(CONTENT_URL_KEY) != null) {
            contentUrl = arguments.getString(CONTENT_URL_KEY);
        }

        // The presenter gets the URL before any query parameters are added.
        getPresenter().onInitialize(contentUrl, isFromInbox, hideLoadingByJsBridgeReady, getActivity());

        String url = contentUrl;
        try {
            // Appends run in a fixed order: platform first, then build number, opened_via,
            // skip_auth and meta, each only when its flag is true. Example: with only
            // FLAG_NEED_SKIP_AUTH set, a URL ending ?id=7 becomes
            // ?id=7&platform=android&skip_auth=true.
            url = appendQueryParam(url, "platform=android");

            if (hasBooleanArgument(arguments, FLAG_NEED_APP_VERSION)) {
                url = appendQueryParam(url, "build_number=80");
            }

            if (hasBooleanArgument(arguments, FLAG_LOAD_FROM_NATIVE)) {
                url = appendQueryParam(url, "opened_via=acme-native");
            }

            if (hasBooleanArgument(arguments, FLAG_NEED_SKIP_AUTH)) {
                url = appendQueryParam(url, "skip_auth=true");
            }

            if (hasBooleanArgument(arguments, FLAG_NEED_LOCALE)) {
                // The meta value is JSON built from the current locale language and added
                // unescaped, for example meta={"lang":"en"}.
                url = appendQueryParam(url, String.format("meta={\"lang\":\"%s\"}", localeManager.getCurrentActiveLocaleLanguageString()));
            }

        } catch (Exception ex) {
            // url is updated step by step, so after a failure it keeps the appends made before it,
            // and loading continues with that partial URL.
            CrashReporter.getInstance().logNonfatalException(ex);
        }

        // From here on contentUrl holds the final URL that the chrome client checks origins
        // against.
        contentUrl = url;
        getPresenter().onUrlReady(contentUrl, hideLoadingByJsBridgeReady);
        getPresenter().onIsTopBarHiddenReady(isTopBarHidden);
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
        // Reapplied on every resume so the flag is off again whenever this unit comes back.
        if (getActivity() instanceof RootActivity) {
            ((RootActivity) getActivity()).setShouldHandleBack(false);
        }
    }

    /**
     * Closes the keyboard, re-enables RootActivity back handling and navigates up. The activity
     * must be a RootActivity because the cast is unchecked.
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

    @Override
    public void onApplicationRootBackPressed() {
        if (getPresenter() != null) {
            // The presenter first tries to go back inside the web view; the unit closes only when
            // that returns false.
            if (!getPresenter().onCheckAndBackWebview()) {
                if (getActivity() != null && getActivity() instanceof RootActivity) {
                    finish();
                }
            }
        } else {
            if (getActivity() != null && getActivity() instanceof RootActivity) {
                finish();
            }
        }
    }

    /**
     * Returns true only for tel: links and deeplinks, which are handled outside the web view;
     * other URLs are passed to loadUrl and false is returned.
     */
    public boolean handleOnUrlClick(WebView webView, String url) {
        if (url == null) {
            return false;
        }
        if (getActivity() == null) {
            return false;
        }
        // tel: links open the dialer with the number filled in instead of loading in the page.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            ActivityStarter.startSafeActivity(getActivity(), intent);
            return true;
        }

        if (DeepLinkManager.isUniversalDeeplink(url) || DeepLinkManager.isSuperAppServicesDeeplink(url)) {
            if (getActivity() != null && getActivity() instanceof RootActivity) {
                // The unit is closed first, and the deeplink is then opened externally.
                finish();
            }
            if (getActivity() != null) {
                NoInternetDialog.openExternalLink(getActivity(), url);
            }
            return true;
        } else {
            webView.loadUrl(url);
        }
        return false;
    }

    /**
     * True only when the key exists and its boolean is true; an absent key reads as false.
     */
    public final boolean hasBooleanArgument(Bundle bundle, String key) {
        return bundle.containsKey(key) && bundle.getBoolean(key);
    }
}
