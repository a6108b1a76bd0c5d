/*
 * Feeds one list of search rows from one of three sources: frequent points, cities or places. Each
 * show method clears the other two, so only one source fills the list at a time. Binding and
 * counting check frequent points first, then cities, then places. Frequent points are shown two at
 * a time until expanded, and a trailing "more" row stands for the rest.
 */
package app.frequent.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.galdeto.passenger.R;
import app.passenger.search.model.City;
import app.passenger.search.router.SearchController;
import app.tallano.geo.model.Place;
import cab.snapp.passenger.data.models.GeocodeMasterModel;
import cab.tallano.passenger.data.models.FrequentPointModel;

/**
 * Rows of the search results: places (name, address and an add-to-favorites button) or cities;
 * before anything is typed, the passenger's frequent points (the first two, all once expanded).
 * Clicks go to the search presenter.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ViewHolder> {
    /** Rows of frequent points shown before the list is expanded. */
    public static final int COLLAPSED_FREQUENT_POINTS = 2;

    /** Picks of a frequent point: as the result, or to add to the favorites. */
    public interface Listener {
        void onItemClick(GeocodeMasterModel point);

        void onAddFrequentPointAsAFavoriteClick(GeocodeMasterModel point);
    }

    /**
     * Starts as the presenter, so frequent-point picks reach it unless the field is replaced.
     */
    public Listener listener;
    /**
     * Reset to false by each showFrequentPoints, so a new set starts collapsed.
     */
    public boolean expanded;
    private final SearchController presenter;
    private final List<Place> places = new ArrayList<>();
    private final List<City> cities = new ArrayList<>();
    private final List<FrequentPointModel> frequentPoints = new ArrayList<>();

    public SearchResultsAdapter(SearchController presenter) {
        this.presenter = presenter;
        this.listener = presenter;
    }

    public void showFrequentPoints(List<FrequentPointModel> points) {
        places.clear();
        cities.clear();
        frequentPoints.clear();
        frequentPoints.addAll(points);
        expanded = false;
        notifyDataSetChanged();
    }

    /**
     * With 5 points, collapsed gives 2 and expanded gives 5; a single point gives 1 either way.
     */
    private int visibleFrequentPoints() {
        return expanded ? frequentPoints.size() : Math.min(COLLAPSED_FREQUENT_POINTS, frequentPoints.size());
    }

    public void showPlaces(List<Place> results) {
        frequentPoints.clear();
        cities.clear();
        places.clear();
        places.addAll(results);
        notifyDataSetChanged();
    }

    public void showCities(List<City> results) {
        frequentPoints.clear();
        places.clear();
        cities.clear();
        cities.addAll(results);
        notifyDataSetChanged();
    }

    public void clear() {
        frequentPoints.clear();
        places.clear();
        cities.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (!frequentPoints.isEmpty()) {
            // The position just past the visible points is the "more" row. It exists only while
            // some points are hidden.
            if (position == visibleFrequentPoints()) {
                holder.title.setText(R.string.search_more_frequent_points);
                holder.subtitle.setText(null);
                holder.favorite.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new ExpandClickListener(this));
                return;
            }
            FrequentPointModel point = frequentPoints.get(position);
            holder.title.setText(point.getShortName());
            holder.subtitle.setText(point.getAddress());
            holder.favorite.setVisibility(View.VISIBLE);
            // Frequent-point clicks go through the listener classes; city and place clicks call
            // the presenter directly.
            holder.itemView.setOnClickListener(new ItemClickListener(this, point));
            holder.favorite.setOnClickListener(new FavoriteClickListener(this, point));
            return;
        }
        if (!cities.isEmpty()) {
            City city = cities.get(position);
            holder.title.setText(city.getName());
            holder.subtitle.setText(city.getDescription());
            holder.favorite.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> presenter.onCityClicked(city));
            return;
        }
        Place place = places.get(position);
        // The description stands in for the title when a place has no name.
        holder.title.setText(place.getName() != null ? place.getName() : place.getDescription());
        holder.subtitle.setText(place.getDescription());
        holder.favorite.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(v -> presenter.onPlaceClicked(place));
        holder.favorite.setOnClickListener(v -> presenter.onAddToFavoritesClicked(place));
    }

    @Override
    public int getItemCount() {
        if (!frequentPoints.isEmpty()) {
            // With 5 points, collapsed gives 2 + 1 = 3 rows and expanded gives 5 + 0 = 5. Two or
            // fewer points never add the "more" row.
            return visibleFrequentPoints() + (visibleFrequentPoints() < frequentPoints.size() ? 1 : 0);
        }
        // Cities take precedence; when there are none, the count is the number of places, which is
        // 0 after clear.
        return cities.isEmpty() ? places.size() : cities.size();
    }

    /**
     * One layout serves every row kind. The favorite button is hidden for cities and for the
     * "more" row.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;
        final View favorite;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_search_result_title);
            subtitle = view.findViewById(R.id.item_search_result_subtitle);
            favorite = view.findViewById(R.id.item_search_result_favorite);
        }
    }
}
