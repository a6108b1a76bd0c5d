// Our stand-in for Cronet's request failure (org.chromium.net, cronet-api is not served by Maven
// Central).
package org.chromium.net;

import java.io.IOException;

public abstract class CronetException extends IOException {

    protected CronetException(String message, Throwable cause) {
        super(message, cause);
    }
}
