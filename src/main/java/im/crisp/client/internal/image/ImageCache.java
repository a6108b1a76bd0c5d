package im.crisp.client.internal.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.jakewharton.disklrucache.DiskLruCache;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.content.Attachment;
import im.crisp.client.internal.loader.ImageLoader;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.ui.AvatarPlaceholderDrawable;
import im.crisp.client.internal.ui.DrawableImageView;
import im.crisp.client.internal.ui.GifDecoder;
import im.crisp.client.internal.ui.RoundedBitmapDrawable;
import im.crisp.client.internal.ui.ThemeStyles;
import im.crisp.client.internal.widget.MatrixImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.net.ssl.HttpsURLConnection;

/**
 * <p>
 * Crisp SDK app icons and images cache handler.
 * </p>
 *
 * <p>
 * This class caches each image on the cache directory, in order
 * to embed them later on future calls.
 * </p>
 *
 * <p>
 * In case of constant entries (such as a website logo changes), the
 * caller should use removeWebsiteAvatar() method to remove previously
 * cached entries.
 * </p>
 */
public final class ImageCache {
    /**
     * Identifier used on logs for the image cache
     */
    private static final String CACHE_TAG = "CrispImageCache";

    /**
     * Path used for the disk storage, relative
     * to the parent application cache directory.
     */
    private static final String CACHE_DIR
            = "/im.crisp.client/cache/img";

    /**
     * Disk cache key for website avatar entries
     */
    private static final String AVATAR_WEBSITE_KEY
            = "avatar_website";

    /**
     * Disk cache key prefix for operator avatar entries
     */
    private static final String AVATAR_OPERATOR_KEY_PREFIX
            = "avatar_operator_";

    /**
     * Disk cache key prefix for GIF entries
     */
    private static final String GIF_KEY_PREFIX
            = "gif_";

    /**
     * Disk cache key prefix for files preview entries
     */
    private static final String PREVIEW_KEY_PREFIX
            = "preview_";

    /**
     * Disk cache maximum size
     */
    private static final int MAX_CACHE_SIZE
            = 20 * 1024 * 1024;

    /**
     * Disk cache version
     */
    private static final int CACHE_VERSION
            = 1;

    /**
     * The image cache instance
     */
    private static ImageCache instance;

    /**
     * The disk cache of the current context
     */
    private DiskLruCache diskCache;

    /**
     * Concurrent queue of running GIF download tasks
     */
    private ConcurrentLinkedQueue<GifDownloadTask> pendingTasks = new ConcurrentLinkedQueue<>();

    /**
     * Create a new disk image cache.
     *
     * @param context Context of the image cache, used to retrieve the parent
     *                application cache directory.
     */
    private ImageCache(final Context context) {
        final File baseDir = context.getCacheDir();

        try {
            // Builds the canonical cache directory path followed by "/im.crisp.client/cache/img".
            // If this or the open fails, diskCache stays null: every read then returns null, and
            // every write and remove returns false.
            final String dirPath = baseDir.getCanonicalPath() + CACHE_DIR;

            // MAX_CACHE_SIZE is 20 * 1024 * 1024 = 20,971,520. Every read and write in this class
            // uses index 0 of an entry.
            this.diskCache = DiskLruCache.open(new File(dirPath), CACHE_VERSION, 1, MAX_CACHE_SIZE);
        } catch (IOException ignored) {
            /*
             * Keep the application flow without a disk cache
             */
        }
    }

    /**
     * Create a new image cache, if no instance is found, and return it.
     *
     * @param context Context used to retrieve the parent application
     *                cache directory.
     *
     * @return the instance of the image cache.
     */
    public static ImageCache getInstance(final Context context) {
        // Only the first call's context builds the cache. Later calls return the existing instance
        // whatever context they pass.
        if (ImageCache.instance == null) {
            ImageCache.instance = new ImageCache(context);
        }

        return ImageCache.instance;
    }

    /**
     * <p>
     * Return built instance of the current image cache.
     * </p>
     *
     * <p>
     * Note that getInstance() should be called first in order
     * to return an actual image cache instance, otherwise this
     * will always return null.
     * </p>
     *
     * @return an instance of the current image cache.
     */
    public static ImageCache getCurrentInstance() {
        // Returns null until getInstance has run once. Both download tasks call this and use the
        // result without a null check.
        return ImageCache.instance;
    }

    /**
     * Fetch an avatar image and display it on the given ImageView or
     * cache the avatar image and trigger the render.
     *
     * @param context Context used to fetch the device resources.
     * @param view    ImageView receiving the avatar image.
     * @param size    Size of the ImageView, in order to draw the placeholder
     *                at the right dimensions.
     * @param avatar  Wrapper containing platform avatar or website logo.
     */
    public void loadAvatar(final Context context, final AppCompatImageView view, final int size, final Operator avatar) {
        final boolean isWebsite = avatar.isWebsite();
        Bitmap avatarBitmap;

        if (isWebsite) {
            avatarBitmap = this.readWebsiteAvatar();
        } else {
            avatarBitmap = this.loadAvatarBitmap(avatar);
        }

        // A cached bitmap that fails isValidBitmap is not applied, and the placeholder is shown
        // instead. The entry stays in the cache.
        if (avatarBitmap != null) {
            /*
             * Avatar found on cache
             */
            if (!this.applyScaled(view, size, -1.0F,
                    ImageView.ScaleType.FIT_XY, avatarBitmap)) {
                this.showPlaceholderAsync(context, view, size);
            }
        } else {
            /*
             * Avatar not found in the cache, render placeholder
             * while waiting for caching
             */
            this.showPlaceholderAsync(context, view, size);

            if (isWebsite) {
                this.loadWebsiteAvatar(view, size);
            } else {
                // Each callback posts its view changes to the UI thread through applyScaled or
                // showPlaceholderAsync, so none of them depends on the thread the listener runs
                // on.
                ImageLoader.loadAvatar(new ImageLoader.ImageLoadListener() {
                    @Override
                    public void onLoaded(final Bitmap bitmap) {
                        // Only bitmaps passing isValidBitmap are displayed and cached. Otherwise
                        // the placeholder posted before the download stays in place.
                        if (ImageCache.this.isValidBitmap(bitmap)) {
                            ImageCache.this.applyScaled(view, size, -1.0F,
                                    ImageView.ScaleType.FIT_XY, bitmap);

                            // Stored after the display is posted. The next call finds it under
                            // "avatar_operator_" plus the operator id, e.g. id abc gives
                            // "avatar_operator_abc".
                            ImageCache.this.storeAvatar(bitmap, avatar);
                        }
                    }

                    @Override
                    public void onFailed(final Throwable throwable) {
                        /*
                         * Failed to load avatar with the given URL,
                         * display the placeholder
                         */
                        throwable.toString();

                        // Posts the placeholder again. It was already posted before the download,
                        // so a failed load leaves it showing.
                        ImageCache.this.showPlaceholderAsync(context, view, size);
                    }
                }, avatar.id);
            }
        }
    }

    /**
     * <p>
     * Fetch a sticker GIF and dispatch it to the caller or cache the GIF
     * resource and trigger the preview.
     * </p>
     *
     * <p>
     * Note that there can be more than one concurrent GIF download, which
     * will be stored in a queue for later use.
     * </p>
     *
     * @param attachment Wrapper containing the GIF URL.
     * @param callback   Interface implemented by the caller in order to return
     *                   the download result.
     */
    public synchronized void loadGifAsync(final Attachment attachment, final GifCallback callback) {
        final URL gifUrl = attachment.getUrl();

        // Answers synchronously on the calling thread, unlike downloaded GIFs, which answer on the
        // UI thread from onPostExecute.
        if (gifUrl == null) {
            /*
             * Could not parse the GIF file URL; graceful
             * failure and callback
             */
            callback.onGifFailed();

            return;
        }

        // Runs on the calling thread while holding this object's lock. Until the disk read and GIF
        // decoding finish, cancelAll and other loadGifAsync calls wait.
        final GifDecoder gifDecoder = this.readGif(gifUrl);
        if (gifDecoder != null) {
            /*
             * GIF from the cache; continue to the callback
             */
            callback.onGifLoaded(gifDecoder);
        } else {
            /*
             * GIF not on cache; needs to be fetched from the URL and then
             * the caller will receive the callback
             */
            final GifDownloadTask gifDownloadTask = new GifDownloadTask(callback);
            // Queued before execute, so cancelAll can reach the task from the moment it starts.
            this.pendingTasks.add(gifDownloadTask);

            // execute() uses AsyncTask's default serial executor, so GIF and preview downloads run
            // one at a time in submission order.
            gifDownloadTask.execute(gifUrl);
        }

    }

    /**
     * Fetch a file preview and display it on the given ImageView or
     * cache the file preview and trigger the render.
     *
     * @param view ImageView receiving the preview image.
     * @param blob URL of the file to preview.
     */
    public void displayPreview(final DrawableImageView view, final URL blob) {
        final Bitmap previewBitmap = this.readPreview(blob);

        if (previewBitmap != null) {
            /*
             * Preview found on cache
             */

            final ImageView.ScaleType scaleType;
            final float radius;
            final int desiredSize;
            final int maxWidth = view.getMeasuredWidth();

            // A MatrixImageView receives the bitmap unscaled through setBitmap, so the width check
            // and the size do not apply here.
            if (view instanceof MatrixImageView) {
                scaleType = ImageView.ScaleType.MATRIX;
                desiredSize = view.getMeasuredHeight();
                radius = 0;
            } else {
                // Nothing is drawn and no download starts in this case, since the preview is
                // already cached.
                if (maxWidth <= 0) {
                    /*
                     * Layout not ready yet; the view should restart
                     * its logic when it's ready.
                     */
                    return;
                }

                scaleType = ImageView.ScaleType.CENTER_CROP;
                desiredSize = RoundedBitmapDrawable.DEFAULT_SIZE;
                radius = RoundedBitmapDrawable.DEFAULT_RADIUS;
            }

            this.applyScaledAsync(view, maxWidth, desiredSize, radius, scaleType, previewBitmap);
        } else {
            /*
             * File preview not in the cache, ask to display it
             */
            final PreviewDownloadTask previewDownloadTask = new PreviewDownloadTask(view);

            // Preview tasks are not put in pendingTasks, so cancelAll does not cancel them.
            previewDownloadTask.execute(blob);
        }
    }

    /**
     * Remove the configured website avatar from the cache.
     *
     * @return true if avatar was correctly removed, false otherwise.
     */
    public boolean removeWebsiteAvatar() {
        // Returns false when diskCache is null, on an I/O error, or when no entry was removed.
        return this.removeEntry(AVATAR_WEBSITE_KEY);
    }

    /**
     * Cancel all queued image tasks, usually as a consequence
     * of an instance suspension or contextual state change.
     */
    public synchronized void cancelAll() {
        final Iterator<GifDownloadTask> iterator = this.pendingTasks.iterator();

        while (iterator.hasNext()) {
            // cancel(true) returns false for a task that already finished or was already
            // cancelled. Such a task stays queued here and leaves later through removeTask, which
            // both onPostExecute and onCancelled call on the UI thread.
            if (iterator.next().cancel(true)) {
                iterator.remove();
            }
        }
    }

    /**
     * Remove a finished or cancelled GIF download task from the queue.
     *
     * @param task Task to remove.
     */
    private synchronized void removeTask(final GifDownloadTask task) {
        // Uses the same lock as cancelAll, so a task cannot leave the queue while cancelAll walks
        // it.
        this.pendingTasks.remove(task);
    }

    /**
     * Fetch an avatar image as a bitmap from the cache.
     *
     * @param avatar Wrapper containing platform avatar identifier.
     * @return avatar image as a bitmap, or null if could not be found or loaded.
     */
    private Bitmap loadAvatarBitmap(final Operator avatar) {
        final String avatarKey
                = AVATAR_OPERATOR_KEY_PREFIX + avatar.id;

        return this.readBitmap(avatarKey);
    }

    /**
     * Fetch the website avatar as a bitmap from the cache.
     *
     * @return website avatar as a bitmap, or null if could not be found or loaded.
     */
    private Bitmap readWebsiteAvatar() {
        return this.readBitmap(AVATAR_WEBSITE_KEY);
    }

    /**
     * Fetch the website avatar and render it into the given view.
     *
     * @param view ImageView to render the avatar into.
     * @param size Pixel size of the given view (will be squared).
     */
    private void loadWebsiteAvatar(final AppCompatImageView view, final int size) {
        Bitmap avatarImage = this.readWebsiteAvatar();

        if (avatarImage != null) {
            /*
             * Website avatar was already cached
             */
            this.applyScaled(view, size, -1.0F,
                    ImageView.ScaleType.FIT_XY, avatarImage);
        } else {
            /*
             * Website avatar need to be downloaded.
             */
            ImageLoader.loadWebsiteAvatar(new ImageLoader.ImageLoadListener() {
                @Override
                public void onLoaded(final Bitmap bitmap) {
                    if (ImageCache.this.isValidBitmap(bitmap)) {
                        /*
                         * Display the avatar and save it for later use
                         */
                        ImageCache.this.applyScaled(view, size, -1.0F,
                                ImageView.ScaleType.FIT_XY, bitmap);

                        // Stored under "avatar_website", the one key that removeWebsiteAvatar
                        // deletes.
                        ImageCache.this.storeWebsiteAvatar(bitmap);
                    }
                }

                @Override
                public void onFailed(final Throwable throwable) {
                    /*
                     * Failed to load the website avatar; the
                     * placeholder stays displayed
                     */
                    throwable.toString();
                }
            });
        }
    }

    /**
     * Show the avatar placeholder in the given view, on the UI thread.
     *
     * @param context Context used to fetch the device resources.
     * @param view    ImageView receiving the placeholder image.
     * @param size    Size of the ImageView, in order to draw the placeholder
     *                at the right dimensions.
     */
    private void showPlaceholderAsync(final Context context,
                                      final AppCompatImageView view, final int size) {
        Crisp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageCache.applyPlaceholder(view, size, context);
            }
        });
    }

    /**
     * Show the avatar placeholder directly in the given view.
     *
     * @param view    ImageView receiving the placeholder image.
     * @param size    Size of the ImageView, in order to draw the placeholder
     *                at the right dimensions.
     * @param context Context used to fetch the device resources.
     */
    private static void applyPlaceholder(final AppCompatImageView view, final int size, final Context context) {
        /*
         * Display the pre-rendered avatar placeholder onto
         * the custom colored drawable.
         */
        final AvatarPlaceholderDrawable placeholderDrawable
                = new AvatarPlaceholderDrawable(ThemeStyles.ThemeColor.getThemeColor().getShade600(), size);
        // Set as the background rather than the image, so applyBitmap can clear it with
        // setBackgroundResource while it sets the real image.
        view.setBackground(placeholderDrawable);

        /*
         * Create a bitmap containing the placeholder image from
         * the resources, scaled to the requested size.
         */
        final Bitmap nativeBitmap
                = BitmapFactory.decodeResource(context.getResources(), R.drawable.crisp_avatar_placeholder);
        // createScaledBitmap throws for a size of zero or less, so callers must pass a positive
        // size. The resource is decoded again on every call.
        final Bitmap scaledBitmap
                = Bitmap.createScaledBitmap(nativeBitmap, size, size, false);

        view.setImageDrawable(new RoundedBitmapDrawable(scaledBitmap, -1.0F));
    }

    /**
     * <p>
     * Apply a bitmap to an ImageView, after scaling and cropping it.
     * </p>
     *
     * <p>
     * This implies pre-processing of the bitmap to fit the type
     * of ScaleType configured on the ImageView, since it's not
     * manipulated directly by Android due to BitmapDrawable usage.
     * </p>
     *
     * @param view        ImageView to apply the bitmap.
     * @param scaleType   ScaleType used to process the bitmap.
     * @param previewImg  Bitmap for applying.
     * @param maxWidth    Current width of the display area, in pixels.
     * @param maxHeight   Current height of the display area, in pixels.
     * @param borderWidth Border width for the generated Drawable.
     */
    private static void applyBitmap(final AppCompatImageView view, final ImageView.ScaleType scaleType,
                                    final Bitmap previewImg, final int maxWidth, final int maxHeight, final float borderWidth) {
        // Clears the placeholder drawable that applyPlaceholder set as the background, so it does
        // not show around or behind the new image.
        view.setBackgroundResource(android.R.color.transparent);

        switch (scaleType) {
            case MATRIX:
                // MATRIX is only chosen when the view is a MatrixImageView, so this cast holds for
                // the callers in this class. The size arguments are not used on this path.
                final MatrixImageView matrixView = (MatrixImageView) view;
                matrixView.setBitmap(previewImg);
                break;
            // The result goes to setDrawable on a DrawableImageView. displayPreview and
            // PreviewDownloadTask only choose CENTER_CROP for such views.
            case CENTER_CROP:
                final int origWidth = previewImg.getWidth();
                final int origHeight = previewImg.getHeight();
                // Taking the larger ratio scales the image to cover both dimensions, so one side
                // gets cropped rather than padded. For a 200x100 area and a 400x400 bitmap the
                // ratios are 0.5 and 0.25, so ratio is 0.5.
                final float ratio = Math.max(
                        (float) maxWidth / (float) origWidth,
                        (float) maxHeight / (float) origHeight
                );

                final Matrix matrix = new Matrix();
                matrix.setScale(ratio, ratio);

                // Size of the source region that fills the display area after scaling. In the
                // example, 200 / 0.5 = 400 and 100 / 0.5 = 200. A 400x200 region starting at x 0,
                // y 100 is taken, and the matrix scales it to 200x100.
                int croppedWidth = (int) Math.floor(maxWidth / ratio);
                int croppedHeight = (int) Math.floor(maxHeight / ratio);

                // Bitmap.createBitmap throws for a zero width or height, which floor can produce
                // when the display area is tiny next to the ratio; one pixel is the smallest
                // region allowed.
                croppedWidth = Math.max(1, croppedWidth);
                croppedHeight = Math.max(1, croppedHeight);

                Bitmap croppedBitmap = Bitmap.createBitmap(previewImg,
                        (origWidth - croppedWidth) / 2, (origHeight - croppedHeight) / 2,
                        croppedWidth, croppedHeight, matrix, false);

                ((DrawableImageView) view).setDrawable(new RoundedBitmapDrawable(croppedBitmap, borderWidth));
                break;
            default:
                // Reached with FIT_XY for avatars. The bitmap is stretched to exactly maxWidth by
                // maxHeight without keeping its aspect ratio; applyScaled passes size for both, so
                // the result is square.
                final Bitmap scaledBitmap = Bitmap.createScaledBitmap(previewImg, maxWidth, maxHeight, false);

                view.setImageDrawable(new RoundedBitmapDrawable(scaledBitmap, borderWidth));
                break;
        }
    }

    /**
     * Asynchronously applies a bitmap to ImageView and scales
     * the result.
     *
     * @param size        Intended size of the Drawable.
     * @param borderWidth Border width for the generated Drawable.
     * @param bitmap      Bitmap for applying.
     * @return true if bitmap was applicable, false if bitmap was corrupted.
     */
    private boolean applyScaled(final AppCompatImageView view,
                                final int size, final float borderWidth, final ImageView.ScaleType scaleType,
                                final Bitmap bitmap) {
        return this.applyScaledAsync(view, size, size, borderWidth, scaleType, bitmap);
    }

    /**
     * Asynchronously applies a bitmap to ImageView and scales
     * the result.
     *
     * @param maxWidth    Max allowed width for the display area, in pixels.
     * @param maxHeight   Max allowed height for the display area, in pixels.
     * @param previewImg  Bitmap for applying.
     * @param borderWidth Border width for the generated Drawable.
     * @param scaleType   ScaleType used to process the bitmap.
     * @return true if bitmap was applicable, false if bitmap was corrupted.
     */
    private boolean applyScaledAsync(final AppCompatImageView view, final int maxWidth, final int maxHeight,
                                     final float borderWidth, final ImageView.ScaleType scaleType, final Bitmap previewImg) {
        if (!this.isValidBitmap(previewImg)) {
            /*
             * Do not attempt to apply an empty Bitmap
             */
            return false;
        }

        // applyBitmap changes the view, so it must run on the UI thread. true is returned once the
        // work is posted, before the image is actually displayed.
        Crisp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageCache.applyBitmap(view, scaleType, previewImg, maxWidth, maxHeight, borderWidth);
            }
        });

        return true;
    }

    /**
     * Check if the given Bitmap is larger than a single pixel.
     *
     * @param bitmap Bitmap instance to check for.
     * @return true if the Bitmap is correct, false if it's empty.
     */
    private boolean isValidBitmap(final Bitmap bitmap) {
        // Both sides must be at least 2 pixels, so a 1x100 or 100x1 bitmap counts as empty. The
        // bitmap must not be null.
        return (bitmap.getHeight() > 1 && bitmap.getWidth() > 1);
    }

    /**
     * Check if the given GIF is larger than a single pixel.
     *
     * @param gifDecoder Decoded GIF to check for.
     * @return true if the GIF is correct, false if it's empty.
     */
    private boolean isValidGif(final GifDecoder gifDecoder) {
        // Same 2-pixel minimum as isValidBitmap, applied to the decoded GIF dimensions.
        return (gifDecoder.getHeight() > 1 && gifDecoder.getWidth() > 1);
    }

    /**
     * <p>
     * Cache an avatar image as a bitmap on the disk cache.
     * </p>
     *
     * @param bitmap Bitmap wrapping the avatar image.
     * @param avatar Wrapper containing platform avatar identifier.
     * @return true if operation was successful.
     */
    private boolean storeAvatar(final Bitmap bitmap, final Operator avatar) {
        final String avatarKey
                = AVATAR_OPERATOR_KEY_PREFIX + avatar.id;

        return this.writeBitmap(bitmap, avatarKey);
    }

    /**
     * <p>
     * Cache a website avatar image as a bitmap on the disk cache.
     * </p>
     *
     * @param avatar Bitmap wrapping the avatar image.
     * @return true if operation was successful.
     */
    private boolean storeWebsiteAvatar(final Bitmap avatar) {
        return this.writeBitmap(avatar, AVATAR_WEBSITE_KEY);
    }

    /**
     * <p>
     * Fetch an image as a bitmap from the cache.
     * </p>
     *
     * @param key Disk cache identifier key.
     * @return image as a bitmap, or null if could not be found or loaded.
     */
    private Bitmap readBitmap(final String key) {
        try {
            final DiskLruCache.Snapshot snapshot
                    = this.diskCache != null ? this.diskCache.get(key) : null;

            if (snapshot == null) {
                return null;
            }

            // decodeStream returns null for data it cannot decode, so a corrupt entry looks the
            // same as a cache miss.
            try {
                return BitmapFactory.decodeStream(snapshot.getInputStream(0));
            } finally {
                snapshot.close();
            }
        } catch (final IOException ignored) {
            return null;
        }
    }

    /**
     * <p>
     * Fetch a stored GIF from the disk cache.
     * </p>
     *
     * @param key URL of the GIF.
     * @return a decoded GIF wrapper, or null if could not be found or decoded.
     */
    private GifDecoder readGif(final URL key) {
        final GifDecoder gifDecoder;

        // Keys are the prefix plus the URL hash, e.g. a hash of -12345 gives "gif_-12345".
        // readGif, removeGif and GifDownloadTask must build the key the same way, or downloaded
        // GIFs are never found or removed.
        try {
            /*
             * Fetch GIF from the disk cache entry
             */
            final DiskLruCache.Snapshot snapshot
                    = this.diskCache != null ? this.diskCache.get(GIF_KEY_PREFIX + key.hashCode()) : null;

            if (snapshot == null) {
                return null;
            }

            /*
             * Parse GIF input stream from the snapshot's input
             * stream.
             */
            gifDecoder = new GifDecoder();
            final InputStream gifInputStream = snapshot.getInputStream(0);

            /*
             * Read GIF bytes from the stream into the decoder
             */
            final int gifStatus;
            try {
                gifStatus = gifDecoder.read(gifInputStream, gifInputStream.available());
            } finally {
                snapshot.close();
            }
            // Only status 0 returns a decoder. Every other status, and any IOException, gives
            // null, which callers treat as a miss or a failure.
            switch (gifStatus) {
                /*
                 * GIF correctly loaded
                 */
                case 0:
                    return gifDecoder;

                /*
                 * Couldn't decode the GIF correctly
                 */
                case 1:
                    String.format("GIF: Error decoding %s", key);
                    break;

                /*
                 * Couldn't open the GIF file
                 */
                case 2:
                    String.format("GIF: Unable to open %s", key);
                    break;

                default:
                    break;
            }

            return null;
        } catch (final IOException ignored) {
            return null;
        }
    }

    /**
     * <p>
     * Remove a stored GIF from the disk cache.
     * </p>
     *
     * @param gifIdentifier GIF identifier.
     * @return true if operation was successful.
     */
    private boolean removeGif(final URL gifIdentifier) {
        return this.removeEntry(GIF_KEY_PREFIX + gifIdentifier.hashCode());
    }

    /**
     * <p>
     * Fetch the preview of a message's blob as a bitmap
     * from the cache.
     * </p>
     *
     * @param blob Blob identifier key.
     * @return preview bitmap of the blob, or null if couldn't be found or loaded.
     */
    private Bitmap readPreview(final URL blob) {
        final String previewKey
                = PREVIEW_KEY_PREFIX + blob.hashCode();

        return this.readBitmap(previewKey);
    }

    /**
     * <p>
     * Remove the given preview from the cache.
     * </p>
     *
     * @param blob Blob identifier for the bitmap preview.
     */
    private void removePreview(final URL blob) {
        final String previewKey
                = PREVIEW_KEY_PREFIX + blob.hashCode();

        this.removeEntry(previewKey);
    }

    /**
     * <p>
     * Stores a bitmap in the cache from a Bitmap instance.
     * </p>
     *
     * @param bitmap   Bitmap to store.
     * @param cacheKey Disk cache identifier key.
     * @return true if operation was successful.
     */
    private boolean writeBitmap(final Bitmap bitmap, final String cacheKey) {
        try {
            final DiskLruCache.Editor editor
                    = this.diskCache != null ? this.diskCache.edit(cacheKey) : null;

            if (editor == null) {
                return false;
            }

            /*
             * Flush the bitmap into an output stream
             * bound to the disk cache.
             */
            final OutputStream outputStream = editor.newOutputStream(0);

            // PNG is lossless and ignores the quality value of 100. The entry is committed only
            // after compress has written into it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();

            editor.commit();

            return true;
        } catch (final IOException ignored) {
            return false;
        }
    }

    /**
     * <p>
     * Deletes an entry from the disk cache.
     * </p>
     *
     * @param cacheKey Disk cache identifier key.
     * @return true if operation was successful.
     */
    private boolean removeEntry(final String cacheKey) {
        boolean removeStatus = false;

        try {
            // The && short-circuit keeps remove from being called when diskCache is null.
            removeStatus = this.diskCache != null && this.diskCache.remove(cacheKey);
        } catch (final IOException ignored) {
            /*
             * Silently fail
             */
        }

        return removeStatus;
    }

    /**
     * Callback interface used to notify callers when the GIF has been
     * loaded.
     */
    public interface GifCallback {
        /**
         * On a cache hit or a null URL this is called synchronously from loadGifAsync. After a
         * download it is called on the UI thread.
         */
        void onGifLoaded(final GifDecoder gifDecoder);

        void onGifFailed();
    }

    /**
     * <p>
     * Async task used to fetch the file preview of the given blob
     * and store it in the disk cache.
     * </p>
     */
    public static final class PreviewDownloadTask extends AsyncTask<URL, Integer, URL> {
        /**
         * Weak reference to the parent view that will be rendered.
         */
        private final WeakReference<DrawableImageView> viewRef;

        /**
         * Construct a new PreviewDownloadTask
         *
         * @param view View which is requesting the preview
         */
        private PreviewDownloadTask(final DrawableImageView view) {
            this.viewRef = new WeakReference<>(view);
        }

        /**
         * Download the file from the web and create the associated
         * disk cache entry. Return the preview URL; it's up to the
         * caller to use that identifier, in order to invalidate it
         * if the file format is not recognized.
         *
         * @param blobUrls URL of the blob to fetch.
         * @return successful preview URL, or null if the download failed.
         */
        @Override
        public URL doInBackground(final URL... blobUrls) {
            /*
             * Don't check if number of entries is valid; don't attempt
             * to recover in case of error
             */
            final URL blobUrl = blobUrls[0];

            /*
             * Open an editable snapshot of the disk cache and then
             * flush the downloaded preview into the disk cache entry.
             */
            InputStream inputStream = null;
            OutputStream outputStream = null;
            HttpsURLConnection connection = null;
            DiskLruCache.Editor editor = null;
            boolean committed = false;

            try {
                final ImageCache imageCache = ImageCache.getCurrentInstance();
                // Must match the key built in readPreview and removePreview ("preview_" plus the
                // URL hash), since onPostExecute reads the entry back through readPreview.
                final String componentKey = PREVIEW_KEY_PREFIX + blobUrl.hashCode();

                editor
                        = imageCache.diskCache != null ? imageCache.diskCache.edit(componentKey) : null;

                if (editor == null) {
                    return null;
                }

                outputStream = editor.newOutputStream(0);

                // Requires an https URL, because the instrumented connection is cast to
                // HttpsURLConnection.
                connection
                        = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(blobUrl.openConnection());
                connection.connect();

                // Only 200 counts as success. Any other status returns null before the entry is
                // committed.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }

                inputStream = connection.getInputStream();

                /*
                 * Copy bytes from the input stream to the cache's
                 * output stream, in chunks.
                 */
                int bytesRead;
                // Copies in 4096-byte chunks. read may return fewer bytes than asked for, so a
                // 10,000-byte body takes at least three reads (4096, 4096, 1808).
                final byte[] dataBuffer = new byte[4096];

                while ((bytesRead = inputStream.read(dataBuffer)) != -1) {
                    outputStream.write(dataBuffer, 0, bytesRead);
                }

                editor.commit();
                committed = true;

                /*
                 * Return the successful URL if the whole operation succeeded
                 */
                return blobUrl;
            } catch (final IOException ignored) {
                /*
                 * Mapped stream failed, fail gracefully and
                 * clear associated resources
                 */
            } finally {
                // Runs on every exit, including the early returns above. On success, the cache
                // output stream is closed after commit.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (editor != null && !committed) {
                        editor.abort();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (final IOException ignored) {
                    /*
                     * IO underlying error detected, but not actionable
                     */
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }

            // Reached only after an IOException.
            return null;
        }

        /**
         * Display the recently downloaded file preview inside the
         * given view, or delete the disk cache entry if the stored
         * bitmap is not valid.
         *
         * @param blob Location of the downloaded file preview, for
         *             retrieving it from the disk cache. If null,
         *             nothing is done.
         */
        @Override
        public void onPostExecute(final URL blob) {
            if (blob == null) {
                return;
            }

            final ImageCache imageCache = ImageCache.getCurrentInstance();
            // Runs on the UI thread and decodes the just-written entry from disk again.
            final Bitmap previewImage = imageCache.readPreview(blob);

            if (previewImage == null) {
                /*
                 * Could not load the preview bitmap, don't call
                 * the view and return early.
                 */
                return;
            }

            // The bad entry is removed, so the next displayPreview misses the cache and downloads
            // again instead of reusing it.
            if (!imageCache.isValidBitmap(previewImage)) {
                imageCache.removePreview(blob);

                return;
            }

            // The view is held weakly. If it was collected during the download, the entry stays
            // cached but nothing is drawn.
            final DrawableImageView previewView = this.viewRef.get();
            if (previewView == null) {
                return;
            }

            final ImageView.ScaleType scaleType;
            final float radius;
            final int desiredSize;
            final int maxWidth = previewView.getMeasuredWidth();

            if (previewView instanceof MatrixImageView) {
                scaleType = ImageView.ScaleType.MATRIX;
                desiredSize = previewView.getMeasuredHeight();
                radius = 0;
            } else {
                if (maxWidth <= 0) {
                    /*
                     * Layout not ready yet; the view should restart
                     * its logic when it's ready.
                     */
                    return;
                }

                scaleType = ImageView.ScaleType.CENTER_CROP;
                desiredSize = RoundedBitmapDrawable.DEFAULT_SIZE;
                radius = RoundedBitmapDrawable.DEFAULT_RADIUS;
            }

            imageCache.applyScaledAsync(previewView, maxWidth, desiredSize, radius, scaleType, previewImage);
        }
    }

    /**
     * <p>
     * Async task used to fetch the content of the given GIF
     * URL and store it in the disk cache.
     * </p>
     */
    public static final class GifDownloadTask extends AsyncTask<URL, Integer, URL> {
        /**
         * Interface used to notify the GIF has been fetched and
         * decoded successfully.
         */
        private final GifCallback callback;

        /**
         * Construct a new GifDownloadTask.
         *
         * @param callback Callback to dispatch the result downloaded GIF.
         */
        private GifDownloadTask(final GifCallback callback) {
            this.callback = callback;
        }

        /**
         * Download the GIF from the web and create the associated
         * disk cache entry. Return the GIF URL; it's up to the caller
         * to use that identifier, in order to invalidate it if the GIF
         * is not on a valid format.
         *
         * @param gifUrls URL of the GIF to fetch.
         * @return GIF URL if downloaded or cancelled while downloading,
         * null if the download failed.
         */
        @Override
        public URL doInBackground(final URL... gifUrls) {
            /*
             * Don't check if number of entries is valid; don't attempt
             * to recover in case of error
             */
            final URL gifUrl = gifUrls[0];

            /*
             * Open an editable snapshot of the disk cache and then
             * flush the downloaded GIF into the disk cache entry.
             */
            InputStream inputStream = null;
            OutputStream outputStream = null;
            HttpsURLConnection connection = null;
            DiskLruCache.Editor editor = null;
            boolean committed = false;

            try {
                final ImageCache imageCache = ImageCache.getCurrentInstance();
                // Same key format as readGif and removeGif.
                final String componentKey = GIF_KEY_PREFIX + gifUrl.hashCode();
                editor
                        = imageCache.diskCache != null ? imageCache.diskCache.edit(componentKey) : null;

                if (editor == null) {
                    return null;
                }

                outputStream = editor.newOutputStream(0);

                connection
                        = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(gifUrl.openConnection());
                connection.connect();

                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }

                inputStream = connection.getInputStream();

                /*
                 * Copy bytes from the input stream to the cache's
                 * output stream, in chunks.
                 */
                int bytesRead;
                final byte[] dataBuffer = new byte[4096];

                while ((bytesRead = inputStream.read(dataBuffer)) != -1) {
                    // Checked after each read and before the matching write, so a cancelled task
                    // writes nothing more and never reaches commit. Once a task is cancelled,
                    // AsyncTask passes this return value to onCancelled instead of onPostExecute.
                    // onCancelled only removes the GIF entry when the value is non-null.
                    if (this.isCancelled()) {
                        /*
                         * Abort the storage as soon as it's cancelled and
                         * return the URL, so the partial entry gets removed
                         */
                        return gifUrl;
                    }
                    outputStream.write(dataBuffer, 0, bytesRead);
                }

                editor.commit();
                committed = true;

                /*
                 * Return the successful URL if the whole operation succeeded
                 */
                return gifUrl;
            } catch (final IOException ignored) {
                /*
                 * Mapped stream failed, fail gracefully and
                 * clear associated resources
                 */
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (editor != null && !committed) {
                        editor.abort();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (final IOException ignored) {
                    /*
                     * IO underlying error detected, but not actionable
                     */
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }

            return null;
        }

        /**
         * Notify the caller of the failure and delete the disk cache
         * entry of the cancelled download.
         *
         * @param gifUrl Location of the downloaded GIF
         */
        @Override
        public void onCancelled(final URL gifUrl) {
            final ImageCache imageCache = ImageCache.getCurrentInstance();
            // Runs on the UI thread, like onPostExecute. The task leaves the queue before the
            // callback runs.
            imageCache.removeTask(this);

            this.callback.onGifFailed();

            // Null when doInBackground returned null. Only a non-null URL gives a key to remove.
            if (gifUrl != null) {
                imageCache.removeGif(gifUrl);
            }
        }

        /**
         * Decode the recently downloaded GIF and dispatch it to the
         * caller, then delete the disk cache entry if the GIF is
         * not valid.
         *
         * @param gifUrl Location of the downloaded GIF
         */
        @Override
        public void onPostExecute(final URL gifUrl) {
            final ImageCache imageCache = ImageCache.getCurrentInstance();
            imageCache.removeTask(this);

            // Null covers a missing disk cache, an unavailable editor, a non-200 response and an
            // IOException.
            if (gifUrl == null) {
                this.callback.onGifFailed();

                return;
            }

            /*
             * GIF downloaded successfully, try to fetch it as a decoder
             * and callback
             */
            final GifDecoder gifDecoder = imageCache.readGif(gifUrl);

            if (gifDecoder == null) {
                this.callback.onGifFailed();

                return;
            }

            if (!imageCache.isValidGif(gifDecoder)) {
                this.callback.onGifFailed();
                // Removed so the next loadGifAsync for this URL downloads it again instead of
                // reading the bad entry.
                imageCache.removeGif(gifUrl);

                return;
            }

            this.callback.onGifLoaded(gifDecoder);
        }
    }
}
