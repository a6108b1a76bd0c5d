/*
 * Handles Open links whose first path segment is "services" by opening super-app services on an
 * AppRouter. route first tries the named shortcuts in handlePath. It then falls back to a numeric
 * service id from the last path segment: it checks an optional "url" parameter against the session
 * whitelist, tries the trip-and-room launcher, injects the session token, and opens a flight,
 * hotel or PWA screen. The services list and whitelist are instance fields refreshed from the
 * session on each route call, and the helper methods read them. The subclass reuses these helpers.
 */
package app.deeplink.dispatchers;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseRouter;

import app.bundle.PresentationMapper;
import app.bundle.ServiceBundleFactory;
import app.data.managers.HomeContentManager;
import app.data.managers.TallanoConfigDataManager;
import app.data.managers.TallanoRideDataManager;
import app.deeplink.CrashLogger;
import app.syribex.model.BaseServicePresentation;
import app.link.DeepLink;
import app.link.MapLink;
import app.link.types.DeepLinkHost;
import app.superapp.home.ui.AppRouter;
import app.superapp.pwa.PwaInteractor;

import java.util.List;
import java.util.Set;

public class ServicesDeepLinkHandler extends DeepLinkHandler {

    public static final String OPEN_JEK_DEEP_LINK = "exampleapp://open/services";
    public static final String OPEN_CHARGE_DEEP_LINK_PATH2 = "charge";
    public static final String OPEN_CHARGE_DEEP_LINK = OPEN_JEK_DEEP_LINK + "/" + OPEN_CHARGE_DEEP_LINK_PATH2;
    public static final String OPEN_INTERNET_PACKAGE_DEEP_LINK_PATH2 = "package";
    public static final String OPEN_INTERNET_PACKAGE_DEEP_LINK = OPEN_JEK_DEEP_LINK + "/" + OPEN_INTERNET_PACKAGE_DEEP_LINK_PATH2;
    public static final String BILL_PAYMENT_DEEP_LINK_PATH2 = "bill";
    public static final String OPEN_BILL_PAYMENT_DEEP_LINK = OPEN_JEK_DEEP_LINK + "/" + BILL_PAYMENT_DEEP_LINK_PATH2;
    /**
     * The PATH2 values also serve as case labels in handlePath, where they are matched against the
     * lower-cased second segment.
     */
    public static final String OPEN_VOUCHER_CENTER_DEEP_LINK_PATH2 = "vouchers";
    public static final String OPEN_CLUB_DEEP_LINK_PATH2 = "club";

    public HomeContentManager session;
    public TallanoConfigDataManager config;

    public final TallanoRideDataManager rideStatus;

    /**
     * Written at the start of route and read by the helpers. While they are null, hasService,
     * findService and tryRouteTripOrRoom find nothing, and isWhitelistedUrl rejects any non-null
     * url.
     */
    public List<BaseServicePresentation> services;
    public Set<String> deepLinkWhitelist;

    public ServicesDeepLinkHandler(Context context, HomeContentManager session, TallanoRideDataManager rideStatus, TallanoConfigDataManager config) {
        this.rideStatus = rideStatus;
        this.session = session;
        this.config = config;
    }

    @Override
    public <T extends BaseRouter> void route(T router, DeepLink deepLink, String source) {
        MapLink path2 = deepLink.getPath2();
        // A bare services link with no second segment only clears to the empty destination.
        if (path2 == null) {
            if (router instanceof AppRouter) {
                ((AppRouter) router).routeToEmpty();
            }
            return;
        }

        if (!(router instanceof AppRouter)) return;

        // Refreshes the shared caches before handlePath, which depends on services through
        // hasService.
        deepLinkWhitelist = session.getDeepLinkWhitelist();
        services = session.getHomeContent() != null ? session.getHomeContent().getAllServices() : null;

        AppRouter appRouter = (AppRouter) router;

        // Named shortcuts such as "bill" or "charge" take precedence. If handlePath declines,
        // because the name is unknown or the service is not listed, the numeric routing below
        // still runs.
        boolean handled = handlePath(appRouter, path2 != null ? path2.getValue() : "");
        if (handled) return;

        Uri uri = Uri.parse(deepLink.getRawData());

        // Everything after "url=" is the target page, including its own query
        String url = null;
        // A failure while extracting is swallowed, leaving url with whatever value it held at that
        // point.
        try {
            if(uri.getQueryParameter("url") != null) {
                url = uri.toString();
                url = url.substring(url.indexOf("url=")+4);
                Uri parsedUrl = Uri.parse(url);
                if(parsedUrl != null && parsedUrl.getScheme() == null)
                    url = "http://" + url;
            }
        }
        catch (Exception e) {
        }

        // The id comes from the last path segment. A name that handlePath declined, such as
        // "charge", fails to parse and yields 0.
        int serviceId = parseServiceId(uri);
        BaseServicePresentation service = findService(parseServiceId(uri));

        // A missing url passes this check, but a present one must match a whitelisted host or
        // routing stops. The super-app flag is checked afterwards.
        if (!isWhitelistedUrl(url)) {
            return;
        }
        if(!session.isSuperAppEnabled()){
            return;
        }

        if (tryRouteTripOrRoom(appRouter, url, serviceId, source)) {
            return;
        }

        // When there is both a service and a url, the token-injected url becomes the service's
        // referral link. With no url, the service keeps its existing link, and with no service
        // nothing opens.
        if (service != null && url != null) {
            url = injectToken(url);
            service.setReferralLink(url);
        } else if (service == null) {
            return;
        }
        if (router instanceof AppRouter) {
            // Type 5 opens native activities only for ids 2 and 12; other type-5 ids navigate
            // nowhere. The flight bundle gets url, which may be null, while the hotel bundle gets
            // the referral link. All other types open as a PWA.
            switch (service.getType()) {
                case 5:
                    switch ((int) service.getId()) {
                        case 2:
                            appRouter.routeToFlightActivity(ServiceBundleFactory.createFlightBundle(session.getToken(), (int) service.getId(), source, url));
                            break;
                        case 12:
                            appRouter.routeToHotelActivity(ServiceBundleFactory.createHotelBundle(session.getToken(), (int) service.getId(), source, service.getReferralLink()));
                            break;
                    }
                    break;
                default:
                    openService(service, appRouter);
                    break;
            }
        }
    }


    @Override
    public boolean canHandle(DeepLink deepLink) {
        // Unlike the main handler, this also requires isSuperAppAvailable, so ride state can leave
        // a matching link unhandled.
        return deepLink.getHost() != null && deepLink.getHost().equals(DeepLinkHost.Open) && deepLink.getPath1() != null && deepLink.getPath1().getValue().equals("services") && isSuperAppAvailable();
    }

    /**
     * Returns true only when it navigated, and false tells route to fall back to numeric routing;
     * path2 must be non-null. The bill, voucher and club cases clear to the empty destination
     * first, while the package and charge cases use pop-and-route calls.
     */
    public boolean handlePath(AppRouter appRouter, String path2) {
        switch (path2.toLowerCase()) {
            case BILL_PAYMENT_DEEP_LINK_PATH2:
                if (hasService(18)) {
                    appRouter.routeToEmpty();
                    appRouter.routeToTallanoBillPaymentController();
                    return true;
                }
                return false;
            case OPEN_INTERNET_PACKAGE_DEEP_LINK_PATH2:
                // Service 16 takes precedence over service 30 when both are listed.
                if (hasService(16)) {
                    Bundle bundleIsIB = new Bundle();
                    bundleIsIB.putBoolean("EXTRA_IS_INTERNET_PACKAGE", true);
                    appRouter.popAndRouteToZaltaRexController(bundleIsIB);
                    return true;
                }
                else if (hasService(30)) {
                    appRouter.popAndRouteToZaltaRexV2ٰٰٰController();
                    return true;
                }
                return false;
            case OPEN_CHARGE_DEEP_LINK_PATH2:
                if (hasService(4)) {
                    appRouter.popAndRouteToDorraToController();
                    return true;
                }
                return false;
            case OPEN_VOUCHER_CENTER_DEEP_LINK_PATH2:
                if (session != null && session.isVoucherCenterEnabled()) {
                    appRouter.routeToEmpty();
                    appRouter.routeToVoucherCenter();
                    return true;
                }
                return false;
            case OPEN_CLUB_DEEP_LINK_PATH2:
                // Opens the club's bottom-bar screen when that is enabled, and otherwise opens the
                // loyalty entry as a PWA service. If neither is enabled, it returns false.
                if (session != null && session.getHomeContent() != null && session.getHomeContent().getLoyalty() != null) {
                    if (session.getHomeContent().getLoyalty().getBottomBarResponse() != null && session.getHomeContent().getLoyalty().getBottomBarResponse().isEnabled()) {
                        appRouter.routeToEmpty();
                        appRouter.routeToClub();
                        return true;
                    } else if (session.getHomeContent().getLoyalty().isEnabled()) {
                        BaseServicePresentation service = PresentationMapper.toPresentation(session.getHomeContent().getLoyalty().getAsService(), null);
                        openService(service, appRouter);
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }


    /**
     * Returns 0 for a missing or non-numeric last segment and logs the parse failure without
     * crashing. For example, ".../services/42" gives 42.
     */
    public final int parseServiceId(Uri uri) {
        String queryParameter = uri.getLastPathSegment();
        if (queryParameter == null) return 0;
        try {
            return Integer.parseInt(queryParameter);
        } catch (NumberFormatException nf) {
            CrashLogger.getInstance().logNonfatalException(nf);
        }
        return 0;
    }

    /**
     * Only ids 8 and 12 are diverted, and only when service 33 is in the cached list. The launcher
     * bundle receives the session token and the page url, which may be null.
     */
    public boolean tryRouteTripOrRoom(AppRouter appRouter, String pageUrl, int serviceId, String source) {
        if (serviceId == 8 || serviceId == 12) {
            boolean hasTripRoom = false;
            if (services != null) {
                for (int i = 0; i < services.size(); i++) {
                    if (33 == (services.get(i).getId())) {
                        hasTripRoom = true;
                        break;
                    }
                }
            }
            if (hasTripRoom) {
                appRouter.routeToTripAndRoomLauncherActivity(ServiceBundleFactory.createTripRoomLauncherBundle(session.getToken(), serviceId, source, pageUrl));
                return true;
            }
        }
        return false;
    }

    public boolean isSuperAppAvailable() {
        // During a ride the config flag decides. Otherwise any ride state except 3 allows
        // super-app links.
        return rideStatus.isInRide() ? config.getConfig().isSuperAppEnabledInRide() : rideStatus.getCurrentState() != 3;
    }

    public String injectToken(String url) {
        String token = session.getToken();
        // Every "$token" placeholder is replaced case-insensitively; with token "abc",
        // "p?t=$TOKEN" becomes "p?t=abc". A null or empty token leaves the url untouched.
        return (token != null && !token.isEmpty() && url != null) ? url.replaceAll("(?i)\\$token", token) : url;
    }


    /**
     * True only when the nav controller is on the PWA destination and the last PWA instance is
     * still present and shows the same service id.
     */
    public final boolean isPwaShowingService(AppRouter appRouter, int serviceId) {
        return appRouter.getNavigationController().getCurrentDestination() != null &&
                appRouter.getNavigationController().getCurrentDestination().getId() == R.id.pwaController &&
                PwaInteractor.lastPwaInstance != null &&
                PwaInteractor.lastPwaInstance.get() != null &&
                PwaInteractor.lastPwaInstance.get().getService() != null &&
                PwaInteractor.lastPwaInstance.get().getService().getId() == serviceId;
    }


    public boolean hasService(int serviceId) {
        boolean hasIntendedService = false;
        if (services != null) {
            for (int i = 0; i < services.size(); i++) {
                if (serviceId == services.get(i).getId()) {
                    hasIntendedService = true;
                    break;
                }
            }
        }
        return hasIntendedService;
    }

    public boolean isWhitelistedUrl(String url) {
        if (url == null) return true;
        try {
            Uri aUri = Uri.parse(url);
            if (deepLinkWhitelist == null) return false;
            String urlHost = aUri.getHost();
            for (String allowedLink : deepLinkWhitelist) {
                Uri uri = Uri.parse(allowedLink);
                if (uri == null) continue;
                String host = uri.getHost();
                // Whitelist entries may be bare hosts without a scheme
                if (host == null && uri.toString().equalsIgnoreCase(urlHost)) {
                    return true;
                }
                if (host != null && host.equalsIgnoreCase(urlHost)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any parse error is logged, and the url is then rejected.
            CrashLogger.getInstance().logNonfatalException(e);
        }
        return false;
    }

    /**
     * Returns the first cached service with a matching id, or null.
     */
    public BaseServicePresentation findService(int serviceId) {
        if (services == null) return null;
        for (BaseServicePresentation presentation : services) {
            if (presentation.getId() == serviceId) {
                return presentation;
            }
        }
        return null;
    }


    /**
     * If the PWA screen already shows this service, the referral link loads in place, using the
     * service's token type when it has PWA settings. Otherwise a new PWA screen opens with the
     * link, the service and its top-bar flag.
     */
    public void openService(BaseServicePresentation service, AppRouter appRouter) {
        try {
            if (isPwaShowingService(appRouter, (int) service.getId())) {
                if (service.getPwa() != null) {
                    PwaInteractor.lastPwaInstance.get().setTokenType(service.getPwa().getTokenType());
                }
                PwaInteractor.lastPwaInstance.get().handleOnUrlClick(service.getReferralLink());
                return;
            }
        } catch (Exception ignored) {
        }

        // Clears to the empty destination before pushing the new PWA screen.
        appRouter.routeToEmpty();

        Bundle bundle = new Bundle();
        bundle.putString("CONTENT_URL_KEY", service.getReferralLink());
        bundle.putParcelable("SERVICE_ITEM_KEY", service);
        if (service.getPwa() != null) {
            bundle.putBoolean("IS_TOP_BAR_HIDDEN", service.getPwa().isTopBarHidden());
        }

        appRouter.routeToPwa(bundle);

    }

}
