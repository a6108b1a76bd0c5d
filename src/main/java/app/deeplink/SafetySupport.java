/*
 * Decides by service type number whether safety features apply, with a static method forwarding to
 * the Companion singleton.
 */
package app.deeplink;

public final class SafetySupport {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * E.g. 1 and 3 give true; 2, 5 and 0 give false.
         */
        public final boolean isSafetySupportedForServiceType(int serviceType) {
            // Only service types 1 and 3 support safety.
            return serviceType == 1 || serviceType != 2 && serviceType == 3;
        }
    }

    public static final boolean isSafetySupportedForServiceType(int serviceType) {
        return Companion.isSafetySupportedForServiceType(serviceType);
    }
}
