/* Our stand-in for the chat SDK's avatar loader (the SDK is not served by Maven Central; its image
 * service can't be had): there is no avatar to fetch, so each load reports a failure and the
 * caller keeps its placeholder. */
package im.crisp.client.internal.loader;

import android.graphics.Bitmap;

public final class ImageLoader {
    private ImageLoader() { }

    public static void loadAvatar(ImageLoadListener listener, String operatorId) {
        listener.onFailed(new UnsupportedOperationException("no avatar service for operator " + operatorId));
    }

    public static void loadWebsiteAvatar(ImageLoadListener listener) {
        listener.onFailed(new UnsupportedOperationException("no avatar service for the website"));
    }

    public interface ImageLoadListener {
        void onLoaded(Bitmap bitmap);

        void onFailed(Throwable throwable);
    }
}
