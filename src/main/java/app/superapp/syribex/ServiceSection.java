/*
 * Home section whose items are deserialized as ServiceResponse objects;
 * HomeResponse.getAllServices maps them to service presentations when the section type is
 * "service".
 */
package app.superapp.syribex;

import cab.tallano.superapp.data.network.home.ServiceResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceSection extends HomeSection {
    @SerializedName("items")
    private ArrayList<ServiceResponse> services;

    public ArrayList<ServiceResponse> getServices() {
        return services;
    }

    public void setServices(ArrayList<ServiceResponse> services) {
        this.services = services;
    }
}
