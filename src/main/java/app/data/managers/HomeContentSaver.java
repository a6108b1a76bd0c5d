/*
 * Parses a raw network response into a HomeResponse using the same section deserializer the cache
 * path uses. It sets that as the manager's current content and saves it together with the fetch
 * timestamp.
 */
package app.data.managers;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import app.bundle.deserializer.ServiceItemDeserializer;
import app.superapp.syribex.HomeResponse;
import app.superapp.syribex.HomeSection;

import com.google.gson.GsonBuilder;

import io.reactivex.functions.Consumer;

public final class HomeContentSaver
implements Consumer {
    public final HomeContentManager homeManager;
    public final long timestamp;

    public HomeContentSaver(HomeContentManager homeManager, long timestamp) {
        this.homeManager = homeManager;
        this.timestamp = timestamp;
    }

    @Override
    public final void accept(Object object) {
        SnappNetworkResponseModel model = (SnappNetworkResponseModel) object;
        String homeContentString = model.getRawResponse();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(HomeSection.class, new ServiceItemDeserializer());
        // Parsing the raw string here, instead of using an already-mapped object, lets the same
        // exact string be stored by save below.
        HomeResponse homeContent = gsonBuilder.create().fromJson(homeContentString, HomeResponse.class);
        this.homeManager.homeContent = homeContent;
        homeContent.save(timestamp, homeContentString);
    }
}
