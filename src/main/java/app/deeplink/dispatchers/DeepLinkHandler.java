/*
 * Defines the template for deep-link dispatchers: handleDeepLink asks the subclass's canHandle and
 * calls its route only on a match, returning whether it matched.
 */
package app.deeplink.dispatchers;

import cab.tallano.arch.protocol.BaseRouter;

import app.link.DeepLink;

public abstract class DeepLinkHandler {

    public <T extends BaseRouter> boolean handleDeepLink(T t, DeepLink deepLink, String source) {
        boolean canHandle = canHandle(deepLink);
        if (canHandle) {
            route(t, deepLink, source);
        }
        return canHandle;
    }

    public abstract <T extends BaseRouter> void route(T t, DeepLink deepLink, String source);

    public abstract boolean canHandle(DeepLink deepLink);

}
