// Our stand-in for Cronet's request-body factory (org.chromium.net, cronet-api is not served by Maven
// Central), with the one member the app calls: a body held in a byte array.
package org.chromium.net;

import java.nio.ByteBuffer;

public final class UploadDataProviders {

    private UploadDataProviders() {
    }

    public static UploadDataProvider create(final byte[] data) {
        return new UploadDataProvider() {
            private int position;

            @Override
            public long getLength() {
                return data.length;
            }

            @Override
            public boolean read(ByteBuffer byteBuffer) {
                int count = Math.min(byteBuffer.remaining(), data.length - position);
                byteBuffer.put(data, position, count);
                position += count;
                return position < data.length;
            }
        };
    }
}
