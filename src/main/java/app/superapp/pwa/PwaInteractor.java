package app.superapp.pwa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import app.account.TallanoAccountManager;
import app.data.managers.HomeContentManager;
import app.data.managers.TallanoLocationDataManager;
import app.deeplink.ReportManagerHelper;
import app.rider.passenger.BaseApplication;
import app.syribex.model.BaseServicePresentation;
import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.activities.super_app.SuperAppActivity;

/**
 * Logic of the PWA screen: reads the page and service from the arguments the router passed
 * (CONTENT_URL_KEY, SERVICE_ITEM_KEY, IS_TOP_BAR_HIDDEN), loads the page through the presenter,
 * and keeps the last shown instance so a deep link to the same service reuses the open page.
 */
public class PwaInteractor extends BaseInteractor<PwaRouter, PwaPresenter> {
    public static final int FILE_CHOOSER_REQUEST_CODE = 1009;

    /** The PWA screen now or last shown; read by the services deep-link handler. */
    public static WeakReference<PwaInteractor> lastPwaInstance;

    @Inject public ReportManagerHelper reportManagerHelper;
    @Inject public TallanoLocationDataManager locationDataManager;
    @Inject public TallanoAccountManager tallanoAccountManager;
    @Inject public HomeContentManager superAppDataManager;

    /** Which token the page gets on load: 1 the access token, 2 the super-app token, else none. */
    public int tokenType;

    private BaseServicePresentation service;
    private ValueCallback<Uri[]> filePathCallback;
    private String pageHost;

    public BaseServicePresentation getService() {
        return service;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        if (getActivity() == null) {
            return;
        }
        BaseApplication.get().getDataManagerComponent().inject(this);
        lastPwaInstance = new WeakReference<>(this);
        if (getController() != null && getRouter() != null) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
        PwaPresenter presenter = getPresenter();
        if (presenter == null) {
            return;
        }
        presenter.onInitialize();
        presenter.onSetupTheme(getActivity());
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        service = arguments.getParcelable("SERVICE_ITEM_KEY");
        if (service != null && service.getPwa() != null) {
            tokenType = service.getPwa().getTokenType();
        }
        presenter.onIsTopBarHiddenReady(arguments.getBoolean("IS_TOP_BAR_HIDDEN", service != null
                && service.getPwa() != null && service.getPwa().isTopBarHidden()));
        if (service != null && service.getTitle() != null) {
            presenter.onPwaIsInitializedFromService(service.getTitle());
        } else {
            presenter.onNoTitlePwa();
        }
        String url = arguments.getString("CONTENT_URL_KEY");
        if (url == null && service != null) {
            url = service.getReferralLink();
        }
        if (url != null) {
            pageHost = Uri.parse(url).getHost();
            presenter.onUrlReady(url);
        }
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
        if (getActivity() instanceof SuperAppActivity) {
            ((SuperAppActivity) getActivity()).setShouldHandleBack(false);
        }
        if (getPresenter() != null) {
            getPresenter().updateStatusBarColor();
        }
    }

    /** Leaving the page, the club points are fetched again; the answer and any error are dropped. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (superAppDataManager.isLoyaltyEnabled()) {
            addDisposable(superAppDataManager.fetchAndRefreshUserTallanoClubPoints()
                    .subscribe(WalletEventConsumer.INSTANCE, ErrorConsumer.INSTANCE));
        }
    }

    @Override
    public void onApplicationRootBackPressed() {
        if (getPresenter() == null || !getPresenter().onCheckAndBackWebview()) {
            finish();
        }
    }

    public void finish() {
        if (getPresenter() != null) {
            getPresenter().closeKeyboardIfNeeded();
        }
        if (getActivity() instanceof SuperAppActivity) {
            ((SuperAppActivity) getActivity()).setShouldHandleBack(true);
        }
        if (getRouter() != null) {
            getRouter().navigateUp();
        }
    }

    /** Loads a link in the open page (a deep link to the service already shown). */
    public void handleOnUrlClick(String url) {
        if (url != null && getPresenter() != null) {
            pageHost = Uri.parse(url).getHost();
            getPresenter().onUrlReady(url);
        }
    }

    /** Web links stay in the page; other schemes (tel:, intent links) are handed to the system. */
    public boolean handleOnUrlClick(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
            return false;
        }
        if (getActivity() != null) {
            try {
                getActivity().startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /** Grants what it asks for only to the origin of the loaded page; Android still asks the user for runtime permissions. */
    public void onPermissionRequest(PermissionRequest request) {
        Uri origin = request.getOrigin();
        if (pageHost != null && origin != null && pageHost.equalsIgnoreCase(origin.getHost())) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }

    public void startFileChooserIntent(ValueCallback<Uri[]> filePathCallback) {
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        if (getRouter() != null && getActivity() != null
                && getController() instanceof cab.tallano.arch.protocol.BaseController) {
            getRouter().startFileChooserIntent(getActivity(),
                    (cab.tallano.arch.protocol.BaseController<?, ?, ?, ?>) getController(), FILE_CHOOSER_REQUEST_CODE);
        }
    }

    /** The chooser's answer goes to the page's upload: the chosen file, or none when it was cancelled. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && filePathCallback != null) {
            Uri chosen = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            filePathCallback.onReceiveValue(chosen != null ? new Uri[]{chosen} : null);
            filePathCallback = null;
        }
    }
}
