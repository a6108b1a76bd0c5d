/*
 * Handles universal links that start with TALLANO_UNIVERSAL_DEEP_LINK and carry a
 * "superapp_service" query parameter, reusing the parent's lookup, whitelist, token and PWA
 * helpers. route always clears to the empty destination first. It then treats superapp_service as
 * a handlePath name, or else as a numeric service id, and takes the target page from an optional
 * "superapp_url" parameter. Unlike the parent, it checks the super-app flag and whitelist only
 * after finding a numeric id, and it injects the token before the trip-and-room check.
 */
package app.deeplink.dispatchers;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import cab.tallano.arch.protocol.BaseRouter;

import app.bundle.ServiceBundleFactory;
import app.data.managers.HomeContentManager;
import app.data.managers.TallanoConfigDataManager;
import app.data.managers.TallanoRideDataManager;
import app.deeplink.CrashLogger;
import app.syribex.model.BaseServicePresentation;
import app.link.DeepLink;
import app.superapp.home.ui.AppRouter;

public class SuperAppDeepLinkHandler extends ServicesDeepLinkHandler {
    /**
     * canHandle tests this prefix with a plain startsWith, so the case and scheme must match
     * exactly.
     */
    public static final String TALLANO_UNIVERSAL_DEEP_LINK = "https://deeplink.example";

    public SuperAppDeepLinkHandler(Context context, HomeContentManager session, TallanoRideDataManager rideStatus, TallanoConfigDataManager config) {
        super(context, session, rideStatus, config);
    }

    @Override
    public <T extends BaseRouter> void route(T t, DeepLink deepLink, String source) {
        boolean isAppRouter = t instanceof AppRouter;
        if (isAppRouter) {
            ((AppRouter) t).routeToEmpty();

            String rawAppUrl = deepLink.getRawData();
            Uri uri = Uri.parse(rawAppUrl);

            // Everything after "superapp_url=" is the target page, including its own query
            String appLink = null;
            try {
                if(uri.getQueryParameter("superapp_url") != null) {
                    appLink = rawAppUrl.substring(rawAppUrl.indexOf("superapp_url=")+13);
                    Uri parsedUrl = Uri.parse(appLink);

                    if(parsedUrl != null && parsedUrl.getScheme() == null)
                        appLink = "http://" + appLink;
                }
            }
            catch (Exception e) {
            }

            // Only services is refreshed here; the whitelist is loaded later, just before it is
            // checked.
            services = session.getHomeContent() != null ? session.getHomeContent().getAllServices() : null;

            int serviceId = -1;
            try {
                Uri deepLinkUri = Uri.parse(deepLink.getRawData());
                String serviceIdString = deepLinkUri.getQueryParameter("superapp_service");

                if (serviceIdString != null) {

                    // A name such as "charge" is routed by handlePath and ends the call. Any other
                    // value must parse as an int; a parse failure is logged and leaves serviceId
                    // at -1, so nothing further happens.
                    if (this.handlePath((AppRouter) t, serviceIdString)) {
                        return;
                    }
                    serviceId = Integer.parseInt(serviceIdString);
                }
            } catch (NumberFormatException nfe) {
                CrashLogger.getInstance().logNonfatalException(nfe);
            }

            if (serviceId != -1) {
                if(!session.isSuperAppEnabled()){
                    return;
                }
                deepLinkWhitelist  = session.getDeepLinkWhitelist();
                // A null appLink skips the whitelist check, just as the parent allows a null url.
                if(appLink != null && !isWhitelistedUrl(appLink)){
                    return;
                }
                if (appLink != null) {
                    appLink = injectToken(appLink);
                }

                if (tryRouteTripOrRoom((AppRouter) t, appLink, serviceId, source)) {
                    return;
                }

                BaseServicePresentation service = findService(serviceId);
                if (service != null) {
                    if (appLink != null) {
                        service.setReferralLink(appLink);
                    }
                    if (isAppRouter) {
                        // Ids 4, 16 and 18 go to their native screens when listed and return
                        // either way. Unlike handlePath, id 16 has no fallback to id 30.
                        switch ((int)service.getId())
                        {
                            case 4:
                                if (hasService(4)){
                                    ((AppRouter) t).popAndRouteToDorraToController();
                                }
                                return;
                            case 16:
                                if (hasService(16)){
                                    Bundle bundleIsIB = new Bundle();
                                    bundleIsIB.putBoolean("EXTRA_IS_INTERNET_PACKAGE", true);
                                    ((AppRouter) t).popAndRouteToZaltaRexController(bundleIsIB);
                                }
                                return;
                            case 18:
                                if(hasService(18)){
                                    ((AppRouter) t).routeToEmpty();
                                    ((AppRouter) t).routeToTallanoBillPaymentController();
                                }
                                return;
                        }

                        // Type 5 opens the flight or hotel activity for ids 2 and 12, both with
                        // the referral link. Other type-5 ids do nothing, and other types open as
                        // a PWA.
                        switch (service.getType()) {
                            case 5:
                                switch ((int)service.getId()) {
                                    case 2:
                                        ((AppRouter) t).routeToFlightActivity(ServiceBundleFactory.createFlightBundle(session.getToken(), (int) service.getId(), source, service.getReferralLink()));
                                        break;
                                    case 12:
                                        ((AppRouter) t).routeToHotelActivity(ServiceBundleFactory.createHotelBundle(session.getToken(), (int) service.getId(), source, service.getReferralLink()));
                                }
                                break;
                            default:
                                openService(service, (AppRouter) t);
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean canHandle(DeepLink deepLink) {
        // Returns false without parsing when ride state makes the super app unavailable. A parse
        // failure is logged and also yields false.
        boolean isAvailable = isSuperAppAvailable();
        if ((isAvailable)) {
            try {
                String rawAppUrl = deepLink.getRawData();
                Uri parsedDeepLink = Uri.parse(deepLink.getRawData());
                String serviceIdString = parsedDeepLink.getQueryParameter("superapp_service");
                return rawAppUrl.startsWith(SuperAppDeepLinkHandler.TALLANO_UNIVERSAL_DEEP_LINK) && serviceIdString != null;
            } catch (Exception e) {
                CrashLogger.getInstance().logNonfatalException(e);
            }

            return false;
        }
        return false;
    }

}
