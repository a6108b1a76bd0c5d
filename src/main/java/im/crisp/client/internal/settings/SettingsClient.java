package im.crisp.client.internal.settings;

import im.crisp.client.internal.data.PreludeResponse;
import im.crisp.client.internal.errors.ConfigurationException;
import im.crisp.client.internal.errors.EmptyResponseError;
import im.crisp.client.internal.errors.NetworkError;
import im.crisp.client.internal.errors.SocketDisabledError;
import im.crisp.client.internal.event.MessageListEvent;
import im.crisp.client.internal.network.NetworkConfig;
import im.crisp.client.internal.json.GsonProvider;
import im.crisp.client.internal.ui.DisplayUtils;

import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Fetches the website settings from the settings API and delivers them to a listener.
 */
public final class SettingsClient {

    private static final String SETTINGS_TAG = "CrispSettingsREST";

    private static final String BASE_URL = "https://settings.crisp.chat/client/website/";
    /**
     * Built on the first call to getApi and reused for every later request.
     */
    private static SettingsApi api;

    /**
     * Lazily instantiates a {@code SettingsApi} instance.
     *
     * @return The {@code SettingsApi} instance
     */
    private static SettingsApi getApi() {
        // The Retrofit instance, and with it the HTTP client and Gson converter, is built once;
        // later calls do not read NetworkConfig.getHttpClient again.
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(NetworkConfig.getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                    .build()
                    .create(SettingsApi.class);
        }
        return api;
    }

    /**
     * Fetches the website settings for the configured website identifier and notifies the given
     * listener about the result.
     *
     * @param listener The listener to notify about the result of the fetch operation
     */
    public static void fetchSettingsDefault(final Listener listener) {
        try {
            // getWebsiteId may throw ConfigurationException. It is passed to the listener instead
            // of being thrown to the caller.
            fetchPrelude(NetworkConfig.getWebsiteId(), listener);
        } catch (ConfigurationException e) {
            listener.onError(e);
        }
    }

    /**
     * Fetches the website settings for the specified {@code websiteID} and notifies the given
     * listener about the result.
     *
     * @param websiteID   The identifier of the website
     * @param fingerprint The fingerprint
     * @param url         The URL attached to the fetched settings
     * @param listener    The listener to notify about the result of the fetch operation
     */
    public static void fetchSettings(final String websiteID,
                                     final long fingerprint,
                                     final URL url,
                                     final Listener listener) {
        // Skips the prelude request, so the caller must supply the fingerprint and URL that the
        // prelude would otherwise provide.
        fetchWebsiteSettings(websiteID, fingerprint, url, listener);
    }

    /**
     * Fetches the prelude ({@code GET {websiteID}/prelude/}) for the specified {@code websiteID}
     * and then delegates to {@link #fetchSettings(String, long, URL, Listener)}.
     *
     * @param websiteID The identifier of the website
     * @param listener  The listener to notify about the result of the fetch operation
     */
    private static void fetchPrelude(final String websiteID, final Listener listener) {
        // The request is enqueued, and the listener is notified later from the callback once the
        // request completes.
        getApi().getPrelude(websiteID, DisplayUtils.getDeviceInfo()).enqueue(new Callback<PreludeResponse>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<PreludeResponse> call, Response<PreludeResponse> response) {
                // An HTTP error status, an empty body, a disabled socket and a missing URL all end
                // in the same SocketDisabledError, so the listener cannot tell them apart.
                if (response.isSuccessful()) {
                    final PreludeResponse body = response.body();
                    if (body != null && body.isSocketEnabled()) {
                        final URL url = body.getUrl();
                        if (url != null) {
                            // The settings request is keyed by the fingerprint from the prelude,
                            // and the prelude URL is attached to the resulting settings.
                            fetchSettings(websiteID, body.getFingerprint(), url, listener);
                        } else {
                            listener.onError(new SocketDisabledError("Socket disabled"));
                        }
                    } else {
                        listener.onError(new SocketDisabledError("Socket disabled"));
                    }
                } else {
                    listener.onError(new SocketDisabledError("Socket disabled"));
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<PreludeResponse> call, Throwable throwable) {
                // Transport or conversion failures are reported as NetworkError, not
                // SocketDisabledError.
                listener.onError(new NetworkError(throwable));
            }
        });
    }

    /**
     * Fetches the website settings ({@code GET {websiteID}/}) for the specified {@code websiteID}.
     * If the request succeeds with a body, the {@code listener} is notified with the website
     * settings; an unsuccessful or empty response yields an {@link EmptyResponseError} and a
     * failed request a {@link NetworkError}.
     *
     * @param websiteID   The identifier of the website
     * @param fingerprint The fingerprint
     * @param url         The URL attached to the fetched settings
     * @param listener    The listener to notify about the result of the fetch operation
     */
    private static void fetchWebsiteSettings(final String websiteID,
                                             final long fingerprint,
                                             final URL url,
                                             final Listener listener) {
        getApi().getWebsiteSettings(websiteID, fingerprint).enqueue(new Callback<MessageListEvent>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<MessageListEvent> call, Response<MessageListEvent> response) {
                if (response.isSuccessful()) {
                    MessageListEvent websiteMessage = response.body();
                    if (websiteMessage != null) {
                        // Stamps the event with the requested websiteID and the prelude URL before
                        // the listener sees it.
                        websiteMessage.setWebsiteId(websiteID);
                        websiteMessage.setUrl(url);
                        listener.onSuccess(websiteMessage);
                    } else {
                        listener.onError(new EmptyResponseError("Empty response"));
                    }
                } else {
                    // A non-2xx status gives the same EmptyResponseError as a 2xx response with no
                    // body.
                    listener.onError(new EmptyResponseError("Empty response"));
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<MessageListEvent> call, Throwable throwable) {
                listener.onError(new NetworkError(throwable));
            }
        });
    }

    /**
     * Listener used to notify about the result of the fetch settings operation
     */
    public interface Listener {
        /**
         * Each fetch ends in exactly one call to either onSuccess or onError.
         */
        void onSuccess(MessageListEvent event);

        /**
         * error is a ConfigurationException, SocketDisabledError, EmptyResponseError or
         * NetworkError.
         */
        void onError(Throwable error);
    }

}
