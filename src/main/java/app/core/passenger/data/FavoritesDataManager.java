/*
 * Keeps the passenger's favorite places in three places: in memory, as JSON in a private
 * preferences file, and in a subject that replays the latest list. The constructor loads the
 * stored list. Each server call (fetch, add, edit, remove) runs its answer through a consumer that
 * is given this manager, before the caller sees it. setFavoriteList stores the list and then
 * publishes it. Frequent points are held and published but never stored.
 */
package app.core.passenger.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.data.managers.FavoriteAddConsumer;
import app.data.managers.FavoriteEditConsumer;
import app.data.managers.FavoriteListConsumer;
import app.data.managers.FavoriteModelMapper;
import app.data.managers.FavoriteRemovalConsumer;
import app.data.managers.TrueMapper;

import cab.snapp.passenger.data.models.FavoriteModel;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.snapp.passenger.data_access_layer.network.responses.FavoriteResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RemoveFavoriteResponse;
import cab.tallano.passenger.data.models.FrequentPointModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The passenger's saved places and frequent points: fetched, added, edited and removed through the
 * data layer, kept in memory and in the app's preferences, and published to observers on each change.
 */
public class FavoritesDataManager {
    /**
     * Changing the file name or key makes the next start find no stored favorites.
     */
    private static final String PREFS = "favorites";
    private static final String KEY_FAVORITES = "favorite_list";

    public final Application application;
    public final TallanoDataLayer dataLayer;
    public final ConfigDataManager configDataManager;
    private final Gson gson = new Gson();
    /**
     * Starts empty: the list loaded in the constructor is not published, so observers get nothing
     * until the first setFavoriteList or notifyFavoritesChanged.
     */
    private final BehaviorSubject<List<FavoriteModel>> favoritesSubject = BehaviorSubject.create();
    private final BehaviorSubject<List<FrequentPointModel>> frequentPointsSubject = BehaviorSubject.create();

    public List<FavoriteModel> favoriteList;
    public List<FrequentPointModel> frequentPointList = new ArrayList<>();

    public FavoritesDataManager(Application application, TallanoDataLayer dataLayer, ConfigDataManager configDataManager) {
        this.application = application;
        this.dataLayer = dataLayer;
        this.configDataManager = configDataManager;
        // With nothing stored, getString returns null, Gson turns null into null, and the list
        // falls back to an empty one. The TypeToken keeps the element type, which a plain List
        // class would lose.
        List<FavoriteModel> stored = gson.fromJson(prefs().getString(KEY_FAVORITES, null),
                new TypeToken<List<FavoriteModel>>() { }.getType());
        this.favoriteList = stored != null ? stored : new ArrayList<>();
    }

    private SharedPreferences prefs() {
        return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Fetches the places and frequent points from the server and keeps them. */
    public Observable<FavoriteResponse> fetchAndRefreshData() {
        // Nothing is requested until a caller subscribes. The consumer runs on each response
        // before it reaches the subscriber.
        return dataLayer.getFavorites().doOnNext(new FavoriteListConsumer(this));
    }

    public Observable<FavoriteModel> add(String lat, String lng, String name, String detailAddress) {
        // The mapper is given the arguments passed in here, and the add consumer sees the
        // resulting model before the caller does.
        return dataLayer.saveFavorite(lat, lng, name, detailAddress)
                .map(new FavoriteModelMapper(lat, lng, name, detailAddress))
                .map(model -> (FavoriteModel) model)
                .doOnNext(new FavoriteAddConsumer(this));
    }

    public Observable<Boolean> edit(int id, String name, String detailAddress) {
        // The edit consumer is handed the id, name and address passed in here. The caller then
        // receives only the Boolean mapped from the response.
        return dataLayer.editFavorite(id, name, detailAddress)
                .doOnNext(new FavoriteEditConsumer(this, id, name, detailAddress))
                .map(TrueMapper.instance);
    }

    public Observable<RemoveFavoriteResponse> remove(int id) {
        return dataLayer.removeFavorite(id).doOnNext(new FavoriteRemovalConsumer(this, id));
    }

    /**
     * This returns the live list, not a copy. A caller that changes it must also call
     * persistFavorites and notifyFavoritesChanged, or the change is neither stored nor seen by
     * observers.
     */
    public List<FavoriteModel> getCachedFavorites() {
        return favoriteList;
    }

    public List<FrequentPointModel> getCachedFrequentPoints() {
        return frequentPointList;
    }

    public Observable<List<FavoriteModel>> observeFavorites() {
        return favoritesSubject;
    }

    public Observable<List<FrequentPointModel>> observeFrequentPoints() {
        return frequentPointsSubject;
    }

    /**
     * The list is kept by reference and written out before it is published, so observers only see
     * a list that is already stored.
     */
    public void setFavoriteList(List<FavoriteModel> favoriteList) {
        this.favoriteList = favoriteList;
        persistFavorites();
        notifyFavoritesChanged();
    }

    /**
     * Frequent points are not persisted, so after a restart they stay empty until fetched again.
     */
    public void setFrequentPointList(List<FrequentPointModel> frequentPointList) {
        this.frequentPointList = frequentPointList;
        frequentPointsSubject.onNext(frequentPointList);
    }

    public void persistFavorites() {
        // The whole list is serialized again on each call, and apply writes it to disk in the
        // background.
        prefs().edit().putString(KEY_FAVORITES, gson.toJson(favoriteList)).apply();
    }

    public void notifyFavoritesChanged() {
        favoritesSubject.onNext(favoriteList);
    }
}
