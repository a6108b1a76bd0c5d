/*
 * Plain holder for one geocoded place: address, string id, coordinates and name, with getters,
 * setters and a readable toString. It carries no serialization annotations, so any mapping by name
 * uses the field names as written.
 */
package app.passenger.search.model;

import cab.snapp.passenger.data.models.PlaceLatLng;

public class GeoCodeModel {

    public String address;
    public String id;
    public PlaceLatLng latLng;
    public String name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PlaceLatLng getLatLng() {
        return latLng;
    }

    /**
     * The parameter name is capitalized, but it is assigned to the lowercase latLng field.
     */
    public void setLatLng(PlaceLatLng LatLng) {
        this.latLng = LatLng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GeoCodeModel{");
        sb.append("id='").append(id).append('\'');
        sb.append(", address='").append(address).append('\'');
        sb.append(", latLng=").append(latLng);
        sb.append(", name='").append(name).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
