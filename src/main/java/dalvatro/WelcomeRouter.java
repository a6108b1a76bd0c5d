/*
 * Router for the welcome screen that adds nothing to BaseRouter's navigation.
 */
package dalvatro;

import cab.snapp.arch.protocol.BaseRouter;

public class WelcomeRouter extends BaseRouter<WelcomeInteractor> {

    public WelcomeRouter() {
        super();
    }
}
