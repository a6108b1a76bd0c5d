/*
 * Holds the home-screen content and serves it from a local cache entry or from the super-app
 * repository. The parsed HomeResponse lives in homeContent, which the feature flags and getters
 * read and return false or null for while it is empty. Loyalty points and return-to-home events
 * pass through behavior subjects that expose only read views. Each locale change signal resets the
 * cache and the in-memory content, so the next fetch goes to the server.
 */
package app.data.managers;

import android.annotation.SuppressLint;

import app.deeplink.CrashReporter;
import app.data.managers.settings.SettingsInteractor;
import app.storage.CacheEntry;
import app.storage.HomeContentTable;
import app.bundle.deserializer.ServiceItemDeserializer;
import app.superapp.SuperAppRepository;
import app.superapp.syribex.SyriBexResponse;
import app.superapp.syribex.HomeResponse;
import app.superapp.syribex.HomeSection;
import app.superapp.syribex.PointsResponse;

import cab.snapp.passenger.data_access_layer.network.requests.CreditRequest;
import cab.snapp.passenger.data_access_layer.network.responses.CreditResponse;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Set;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * class used to fetch home content
 */
public class HomeContentManager {
    /**
     * Set by a cache hit in fetchHomeContent or by HomeContentSaver after a network fetch. Cleared
     * by reset.
     */
    public HomeResponse homeContent;
    /**
     * A behavior subject keeps the latest points, so new subscribers get them at once and
     * getLoyaltyPoint can read them at any time.
     */
    public final BehaviorSubject<PointsResponse> loyaltyPointSubject = BehaviorSubject.create();
    public final BehaviorSubject<Boolean> returnToHomeSubject = BehaviorSubject.create();
    public final SuperAppRepository remoteDataSource;
    public final TallanoCreditDataManager creditManager;
    public final TallanoLocationDataManager locationManager;


    public boolean superAppEnabled = false;

    @SuppressLint("CheckResult")
    @Inject public HomeContentManager(SuperAppRepository remoteDataSource, TallanoCreditDataManager creditManager, TallanoLocationDataManager locationManager, SettingsInteractor settingsInteractor) {
        this.remoteDataSource = remoteDataSource;
        this.creditManager = creditManager;
        this.locationManager = locationManager;

        // Every locale change signal calls reset() through LocaleChangeConsumer, for as long as
        // this subscription lives.
        settingsInteractor.getLocaleChangeSignals().subscribe(new LocaleChangeConsumer(this));
    }

    /**
     * fetch home content
     *
     * @param lastFetchTimeStamp last fetch time
     * @return return response model
     */
    public Observable<SnappNetworkResponseModel> fetchHomeContent(long lastFetchTimeStamp) {
        // A parsed cache entry is always stored in homeContent, even when its timestamp is stale.
        // It is returned only when its stored timestamp equals lastFetchTimeStamp: with 500 and
        // 500 the cached copy is emitted, while with 400 and 500 the entry is deleted and the
        // server is queried.
        CacheEntry cacheEntry = SQLite.select().from(CacheEntry.class).where(HomeContentTable.type.is(1003)).querySingle();
        if (cacheEntry != null) {
            Observable responseObservable = null;
            Gson gson = new GsonBuilder().registerTypeAdapter(HomeSection.class, new ServiceItemDeserializer()).create();
            // A parse failure is logged and leaves responseObservable null, so the entry is
            // deleted and the server is asked again.
            try {
                responseObservable = Observable.just(homeContent = gson.fromJson(cacheEntry.getJsonString(), HomeResponse.class));
            } catch (Exception e) {
                CrashReporter.getInstance().logNonfatalException(e);
            }
            if (responseObservable != null) {
                if (cacheEntry.getLastModificationTimestamp() == lastFetchTimeStamp) {
                    return responseObservable;
                }
            }

            cacheEntry.delete();
        }

        // The saver parses each network response into homeContent and saves it with
        // lastFetchTimeStamp.
        return remoteDataSource.fetchHomeContentNewDesign().doOnNext(new HomeContentSaver(this, lastFetchTimeStamp));
    }

    public Observable<SyriBexResponse> getHomePageDynamicCards(String raidId, int page) {
        // Coordinates stay 0.0 when there is no location manager, no saved location, or only the
        // default location.
        double latitude = 0.0;
        double longitude = 0.0;
        if (locationManager != null && locationManager.getSavedLocation() != null && !locationManager.isDefaultLocation(locationManager.getSavedLocation())) {
            latitude = locationManager.getSavedLocation().getLatitude();
            longitude = locationManager.getSavedLocation().getLongitude();
        }
        return remoteDataSource.fetchHomePageDynamicCards(raidId, page, latitude, longitude);
    }

    public Observable<CreditResponse> fetchAndRefreshCredit(CreditRequest.PLACE callingPlace) {
        return creditManager.fetchAndRefreshCredit(callingPlace);
    }

    public Observable<CreditResponse> getCreditObservable() {
        return creditManager.getCreditObservable();
    }

    public String getToken() {
        return (homeContent != null) ? homeContent.getToken() : null;
    }

    public String getWebHostBackUrl() {
        return (homeContent != null) ? homeContent.getWebHostBackUrl() : null;
    }

    public void setSuperAppEnabled(boolean superAppEnabled) {
        this.superAppEnabled = superAppEnabled;
    }

    public boolean isSuperAppEnabled() {
        // The non-short-circuit & still evaluates both sides. The result is true only when the
        // flag is set and homeContent has at least one section, so the flag alone with no sections
        // gives false.
        return (superAppEnabled & ((homeContent != null) && (homeContent.getSections() != null) && (homeContent.getSections().size() > 0)));
    }

    public Set<String> getDeepLinkWhitelist() {
        return (homeContent != null) ? homeContent.getDeepLinkWhitelist() : null;
    }

    public void reset() {
        // Deletes every CacheEntry row, not just the home-content type queried in
        // fetchHomeContent.
        Delete.table(CacheEntry.class);
        homeContent = null;
    }

    public boolean isPromotionSectionEnabled() {
        return (homeContent != null) && (homeContent.getPromotions() != null) && homeContent.getPromotions().isEnabled();
    }

    public boolean isVoucherCenterEnabled() {
        return (homeContent != null) && (homeContent.getVoucherCenterResponse() != null) && (homeContent.getVoucherCenterResponse().getBottomBarResponse() != null) && homeContent.getVoucherCenterResponse().getBottomBarResponse().isEnabled();
    }

    public boolean isSuperAppNewDesignEnabled() {
        return true;
    }

    public boolean isLoyaltyBottomBarEnabled() {
        return (homeContent != null) && (homeContent.getLoyalty() != null) && (homeContent.getLoyalty().getBottomBarResponse() != null) && homeContent.getLoyalty().getBottomBarResponse().isEnabled();
    }

    public boolean isLoyaltyEnabled() {
        return (homeContent != null) && (homeContent.getLoyalty() != null) && homeContent.getLoyalty().isEnabled();
    }

    public String getOpenInBrowserUrl() {
        return (homeContent != null) ? homeContent.getOpenInBrowserUrl() : null;
    }

    public Observable<PointsResponse> fetchAndRefreshUserTallanoClubPoints() {
        // Successful points go to loyaltyPointSubject. On error, an empty PointsResponse is pushed
        // only if no point is known yet.
        return remoteDataSource.fetchUserPoints().doOnNext(new LoyaltyPointConsumer(this)).doOnError(new LoyaltyErrorConsumer(this));
    }

    public Observable<PointsResponse> getLoyaltyPointObservable() {
        return loyaltyPointSubject.hide();
    }

    public Long getLoyaltyPoint() {
        // Returns null both when no value has been emitted and when the latest value carries a
        // null point.
        return loyaltyPointSubject.getValue() != null ? loyaltyPointSubject.getValue().getPoint() : null;
    }

    public HomeResponse getHomeContent() {
        return this.homeContent;
    }

    public void updateReturnToHomePublishSubject() {
        returnToHomeSubject.onNext(true);
    }

    public Observable<Boolean> getReturnToObservable() {
        return returnToHomeSubject.hide();
    }
}
