/* Our stand-in for the performance-monitoring SDK's URL instrumentation (not in the build): it hands
 * the connection back as it is, measuring nothing. */
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() { }

    public static Object instrument(URLConnection connection) {
        return connection;
    }
}
