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

/**
 * Rows of the search results: places (name, address and an add-to-favorites button) or cities.
 * Clicks go to the search presenter.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ViewHolder> {
    private final SearchController presenter;
    private final List<Place> places = new ArrayList<>();
    private final List<City> cities = new ArrayList<>();

    public SearchResultsAdapter(SearchController presenter) {
        this.presenter = presenter;
    }

    public void showPlaces(List<Place> results) {
        cities.clear();
        places.clear();
        places.addAll(results);
        notifyDataSetChanged();
    }

    public void showCities(List<City> results) {
        places.clear();
        cities.clear();
        cities.addAll(results);
        notifyDataSetChanged();
    }

    public void clear() {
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
        if (!cities.isEmpty()) {
            City city = cities.get(position);
            holder.title.setText(city.getName());
            holder.subtitle.setText(city.getDescription());
            holder.favorite.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> presenter.onCityClicked(city));
            return;
        }
        Place place = places.get(position);
        holder.title.setText(place.getName() != null ? place.getName() : place.getDescription());
        holder.subtitle.setText(place.getDescription());
        holder.favorite.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(v -> presenter.onPlaceClicked(place));
        holder.favorite.setOnClickListener(v -> presenter.onAddToFavoritesClicked(place));
    }

    @Override
    public int getItemCount() {
        return cities.isEmpty() ? places.size() : cities.size();
    }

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
