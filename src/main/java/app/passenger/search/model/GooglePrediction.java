/*
 * Gson-mapped autocomplete prediction: full description, distance, place id, reference, type list
 * and structured formatting. The convenience getters flatten the nested parts: primary and
 * secondary text are read from the structured formatting, and the single type is the first entry
 * of the list. Each of these getters returns null when its source is missing. toString labels the
 * object GoogleAutocompletePrediction, not the class name.
 */
package app.passenger.search.model;

import cab.snapp.map.search.domain.PredictionStructuredFormatting;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Prediction result
 */
public class GooglePrediction {

    @SerializedName("description")
    private String fullAddress;

    /**
     * -1 marks a missing distance_meters, since Gson leaves the field initializer's value in place
     * when the key is absent.
     */
    @SerializedName("distance_meters")
    private int distance = -1;

    @SerializedName("place_id")
    private String placeId;

    @SerializedName("reference")
    private String reference;

    @SerializedName("types")
    private List<String> types;

    @SerializedName("structured_formatting")
    private PredictionStructuredFormatting structuredFormatting;

    /**
     * The -1 default depends on this constructor: without a no-argument constructor Gson can
     * create the object without running field initializers, which would leave distance at 0.
     */
    public GooglePrediction() {
    }

    public int getDistance() {
        return distance;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPrimaryText() {
        if (structuredFormatting != null) {
            return structuredFormatting.getPrimaryText();
        }
        return null;
    }

    public String getReference() {
        return reference;
    }

    public String getSecondaryText() {
        if (structuredFormatting != null) {
            return structuredFormatting.getSecondaryText();
        }
        return null;
    }

    public PredictionStructuredFormatting getStructuredFormatting() {
        return structuredFormatting;
    }

    public String getType() {
        // Example: types [a, b] gives a; a null or empty list gives null.
        if (types != null && !types.isEmpty()) {
            return types.get(0);
        } else {
            return null;
        }
    }

    public List<String> getTypes() {
        return types;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setStructuredFormatting(PredictionStructuredFormatting structuredFormatting) {
        this.structuredFormatting = structuredFormatting;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GoogleAutocompletePrediction{");
        sb.append("fullAddress='").append(fullAddress).append('\'');
        sb.append(", distance=").append(distance);
        sb.append(", placeId='").append(placeId).append('\'');
        sb.append(", reference='").append(reference).append('\'');
        sb.append(", types=").append(types);
        sb.append(", structuredFormatting=").append(structuredFormatting);
        sb.append('}');
        return sb.toString();
    }
}
