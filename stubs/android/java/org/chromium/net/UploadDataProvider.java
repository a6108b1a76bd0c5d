// Our stand-in for Cronet's request-body source (org.chromium.net, cronet-api is not served by Maven
// Central): the body's length and its bytes, read in chunks into the engine's buffer.
package org.chromium.net;

import java.nio.ByteBuffer;

public abstract class UploadDataProvider {

    public abstract long getLength();

    /** Copies the next bytes of the body into the buffer; returns false once all were read. */
    public abstract boolean read(ByteBuffer byteBuffer);
}
