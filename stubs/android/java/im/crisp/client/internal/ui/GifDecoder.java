/* Our stand-in for the chat SDK's GIF decoder (the SDK is not served by Maven Central): it reads the
 * image's first frame only (no animation). read answers 0 when decoded, 1 for a format error and
 * 2 when the stream can't be read. */
package im.crisp.client.internal.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class GifDecoder {
    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    public static final int STATUS_OPEN_ERROR = 2;

    private Bitmap frame;

    public int read(InputStream in, int length) {
        if (in == null || length <= 0) return STATUS_OPEN_ERROR;
        try {
            byte[] data = new byte[length];
            int read = 0;
            while (read < length) {
                int n = in.read(data, read, length - read);
                if (n < 0) break;
                read += n;
            }
            frame = BitmapFactory.decodeByteArray(data, 0, read);
            return frame == null ? STATUS_FORMAT_ERROR : STATUS_OK;
        } catch (IOException e) {
            return STATUS_OPEN_ERROR;
        }
    }

    public Bitmap getFrame() { return frame; }
    public int getWidth() { return frame == null ? 0 : frame.getWidth(); }
    public int getHeight() { return frame == null ? 0 : frame.getHeight(); }
}
