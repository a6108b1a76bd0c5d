/*
 * Carries ZaltaRex items, the offered PackageSort options and the sort currently chosen, which
 * Gson maps from the "packages", "sorts" and "currentSort" keys. Setters let callers replace any
 * of them after parsing.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.PackageSort;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InternetPackagesResponse extends SnappNetworkResponseModel {

    /**
     * This key is camelCase, unlike the snake_case keys in the other responses, so a
     * "current_sort" key would not bind here.
     */
    @SerializedName("currentSort") private PackageSort currentSort;
    @SerializedName("packages") private ArrayList<ZaltaRex> packages;
    @SerializedName("sorts") private ArrayList<PackageSort> sorts;

    public PackageSort getCurrentSort() {
        return currentSort;
    }

    /**
     * Returns the stored list itself, not a copy made here, and null when the key was absent.
     */
    public ArrayList<ZaltaRex> getPackages() {
        return packages;
    }

    public ArrayList<PackageSort> getSorts() {
        return sorts;
    }

    public void setCurrentSort(PackageSort currentSort) {
        this.currentSort = currentSort;
    }

    public void setPackages(ArrayList<ZaltaRex> packages) {
        this.packages = packages;
    }

    public void setSorts(ArrayList<PackageSort> sorts) {
        this.sorts = sorts;
    }
}
