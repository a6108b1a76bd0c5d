/*
 * Gson-bound home section holding a list of banner items and an optional see-more service;
 * section_size and banner_width fall back to 2 and 3 when the JSON omits them, because Gson runs
 * field initializers on classes with a no-arg constructor.
 */
package app.superapp.syribex;

import cab.tallano.superapp.data.network.home.ServiceResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BannerSection extends HomeSection {
    @SerializedName("items")
    private ArrayList<HomeItem> banners;
    @SerializedName("see_more")
    private ServiceResponse seeMore;
    @SerializedName("section_size")
    private int sectionSize = 2;
    @SerializedName("banner_width")
    private int bannerWidth = 3;

    public int getBannerWidth() {
        return bannerWidth;
    }

    public ArrayList<HomeItem> getBanners() {
        return banners;
    }

    public int getSectionSize() {
        return sectionSize;
    }

    public ServiceResponse getSeeMore() {
        return seeMore;
    }

    public void setBanners(ArrayList<HomeItem> banners) {
        this.banners = banners;
    }
}
