/*
 * Declares the two Retrofit GET calls of the settings service; the WEBSITE_ID path segment is
 * filled from websiteID and both paths resolve against the Retrofit base URL.
 */
package im.crisp.client.internal.settings;

import im.crisp.client.internal.data.PreludeResponse;
import im.crisp.client.internal.event.MessageListEvent;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Settings API
 */
public interface SettingsApi {

    @GET("{WEBSITE_ID}/prelude/")
    Call<PreludeResponse> getPrelude(@Path("WEBSITE_ID") String websiteID, @Query("") String deviceInfo);

    /**
     * Returns a Call, so nothing is sent until it is executed or enqueued.
     */
    @GET("{WEBSITE_ID}/")
    Call<MessageListEvent> getWebsiteSettings(@Path("WEBSITE_ID") String websiteID, @Query("") long fingerprint);

}
