/*
 * Runs a web page screen shown over the map. On creation it sets up the presenter, reads the
 * content URL and two tokens from the unit arguments, and loads the URL. The page later asks for
 * the tokens through getTokensScript and can ask to close the screen. A back press first steps
 * back in the web history and leaves the screen only when there is none. While the screen is open
 * the root activity does not handle back itself, and finish hands that back.
 */
package pwa.mapfeedback;

import android.os.Bundle;

import shared.json.AnalyticsEvent;
import app.deeplink.CrashLogger;
import app.deeplink.LocaleUtils;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.activities.root.RootActivity;

public class PwaInteractor extends BaseInteractor<PwaRouter, PwaPresenter> {
    public static final String CONTENT_URL_KEY = "CONTENT_URL_KEY";
    public static final String PWA_REFRESH_TOKEN = "pwa_refresh_token";
    public static final String PWA_TOKEN = "pwa_token";
    /**
     * Set from the arguments in onUnitCreated; it is also the origin a page must match before
     * scripts are injected or location is granted.
     */
    public String contentUrl;
    public String pwaToken;
    public String pwaRefreshToken;

    /**
     * Hides the keyboard, hands back handling to the root activity, then navigates up. The cast
     * needs a RootActivity, and each caller here checks that first.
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
     * Builds a call to the page's updatePWATokens with both tokens as JSON text inside single
     * quotes. It returns null when the object is empty or building it throws, and the throw is
     * logged as non-fatal.
     */
    public String getTokensScript() {
        try {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent();
            analyticsEvent.put("accessToken", this.pwaToken);
            analyticsEvent.put("refreshToken", this.pwaRefreshToken);
            if (analyticsEvent.length() != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("javascript:updatePWATokens('");
                sb.append(analyticsEvent.toString());
                sb.append("')");
                return sb.toString();
            }
        } catch (Exception e) {
            CrashLogger.getInstance().logNonfatalException(e);
        }
        return null;
    }

    @Override
    public void onApplicationRootBackPressed() {
        if (getPresenter() != null) {
            // The web view takes the press when it can go back; only otherwise does the screen
            // finish.
            if (!getPresenter().onCheckAndBackWebview() && getActivity() != null && (getActivity() instanceof RootActivity)) {
                finish();
            }
        } else if (getActivity() != null && (getActivity() instanceof RootActivity)) {
            finish();
        }
    }

    public void onCloseMessage() {
        if (getActivity() != null && (getActivity() instanceof RootActivity)) {
            finish();
        }
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        if (getActivity() != null) {
            if (getPresenter() != null) {
                if (getActivity() != null && (getActivity() instanceof RootActivity)) {
                    ((RootActivity) getActivity()).setShouldHandleBack(false);
                }
                if (!(getController() == null || getRouter() == null)) {
                    getRouter().setNavigationController(getController().getOvertheMapNavigationController());
                }
                getPresenter().onInitialize();
                getPresenter().onSetupTheme(getActivity());
                LocaleUtils.changeAppLocaleFromSharedPrefIfNeeded(getActivity(), false);
                Bundle arguments = getArguments();
                // A missing or null argument keeps the field's earlier value, so the content URL
                // can stay null and is still passed to onLoadUrl.
                if (arguments.containsKey("CONTENT_URL_KEY") && arguments.getString("CONTENT_URL_KEY") != null) {
                    this.contentUrl = arguments.getString("CONTENT_URL_KEY");
                }
                if (arguments.containsKey("pwa_token") && arguments.getString("pwa_token") != null) {
                    this.pwaToken = arguments.getString("pwa_token");
                }
                if (arguments.containsKey(PWA_REFRESH_TOKEN) && arguments.getString(PWA_REFRESH_TOKEN) != null) {
                    this.pwaRefreshToken = arguments.getString(PWA_REFRESH_TOKEN);
                }
                getPresenter().onLoadUrl(this.contentUrl);
            }
        }
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
        if (getActivity() instanceof RootActivity) {
            ((RootActivity) getActivity()).setShouldHandleBack(false);
        }
    }
}
