/*
 * Gson model of the home screen response, holding voucher, promotion and loyalty blocks, a list of
 * typed sections, browser URLs and a deep-link whitelist. getAllServices flattens promotions and
 * sections into one presentation list through PresentationMapper. save writes the raw JSON to the
 * local DBFlow cache in a background transaction. The whitelist is normalised on the first getter
 * call, and the result replaces the deserialized set.
 */
package app.superapp.syribex;

import app.storage.CacheEntry;
import app.storage.DatabaseConfig;
import app.bundle.PresentationMapper;
import app.syribex.model.BaseServicePresentation;
import app.syribex.model.ServicePresentation;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;
import cab.tallano.superapp.data.network.home.LoyaltyResponse;
import cab.tallano.superapp.data.network.home.PromotionSectionResponse;
import cab.tallano.superapp.data.network.home.VoucherCenterResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeResponse extends SnappNetworkResponseModel {
    @SerializedName("token")
    private String token;
    @SerializedName("voucher_center")
    private VoucherCenterResponse voucherCenterResponse;
    @SerializedName("promotions")
    private PromotionSectionResponse promotions;
    @SerializedName("loyalty")
    private LoyaltyResponse loyalty;
    /**
     * getAllServices casts each element by its type string, so an element whose runtime class does
     * not match its type throws ClassCastException.
     */
    @SerializedName("sections")
    private ArrayList<? extends HomeSection> sections;
    @SerializedName("back_url")
    private String webhostBackUrl;
    @SerializedName("open_in_browser_url")
    private String openInBrowserUrl;

    @SerializedName("deeplink_whitelist")
    private Set<String> deepLinkWhitelist;

    /**
     * Transient and excluded from Gson, so a freshly parsed response always starts unprocessed and
     * its whitelist is lowercased once.
     */
    @Expose(serialize = false, deserialize = false)
    private transient boolean deepLinkWhitelistProcessed = false;

    /**
     * SaveResponseTask writes the same key and type, so the two write paths have to change
     * together.
     */
    private final String DATABASE_KEY = "TALLANO_GROUP_RESPONSE_JEK2";

    public String getToken() {
        return token;
    }

    public VoucherCenterResponse getVoucherCenterResponse() {
        return voucherCenterResponse;
    }

    public PromotionSectionResponse getPromotions() {
        return promotions;
    }

    public LoyaltyResponse getLoyalty() {
        return loyalty;
    }

    public ArrayList<? extends HomeSection> getSections() {
        return sections;
    }

    public String getWebHostBackUrl() {
        return webhostBackUrl;
    }

    public Set<String> getDeepLinkWhitelist() {
        // The first call builds a lowercased copy, dropping null entries and merging case
        // variants, e.g. {"Foo", "foo", null} becomes {"foo"}; later calls return that copy.
        if (!deepLinkWhitelistProcessed) {
            Set<String> tempSet = new HashSet<>();
            for (String item : deepLinkWhitelist) {
                if (item != null)
                    tempSet.add(item.toLowerCase());
            }
            deepLinkWhitelistProcessed = true;
            deepLinkWhitelist = tempSet;
        }
        return deepLinkWhitelist;
    }

    public String getOpenInBrowserUrl() {
        return openInBrowserUrl;
    }

    /**
     * Returns at once; the write runs as a DBFlow asynchronous transaction, so the entry may not
     * be stored yet when save returns.
     */
    public void save(final long timestamp, final String json) {
        FlowManager.getDatabase(DatabaseConfig.class)
                .beginTransactionAsync(real -> {
                    saveToDatabase(timestamp, json, real);
                })
                .build().execute();
    }

    /**
     * Stores the caller's JSON string, not this object, with the given timestamp under the fixed
     * key and type 1003.
     */
    private void saveToDatabase(long timestamp, String json, DatabaseWrapper real) {
        CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.setKey(DATABASE_KEY);
        cacheEntry.setLastModificationTimestamp(timestamp);
        cacheEntry.setType(1003);
        cacheEntry.setJsonString(json);
        cacheEntry.save(real);
    }

    /**
     * Output order is promotion parents, then their children, then for each section in order its
     * parents and children or its banners; children are taken one level deep only.
     */
    public List<BaseServicePresentation> getAllServices() {
        List<BaseServicePresentation> items = new ArrayList<>();
        List<ServicePresentation> mainServices;
        // Promotions count only when enabled and holding at least one item; e.g. parents A and B,
        // where A has children a1 and a2, yield A, B, a1, a2.
        if (getPromotions() != null && getPromotions().isEnabled() && getPromotions().getItems() != null && !getPromotions().getItems().isEmpty()) {
            mainServices = PresentationMapper.toServicePresentation(getPromotions().getItems());
            items.addAll(mainServices);
            for (ServicePresentation presentation : mainServices) {
                if (presentation.getServices() != null) {
                    items.addAll(presentation.getServices());
                }
            }
        }

        if (sections != null && !sections.isEmpty()) {
            for (HomeSection section : sections) {
                // Sections with a null type are skipped, and unknown types add nothing.
                if (section == null || section.getType() == null) continue;
                if ("service".equals(section.getType())) {
                    ServiceSection serviceSection = (ServiceSection) section;
                    if (serviceSection.getServices() != null) {
                        mainServices = PresentationMapper.toServicePresentation(serviceSection.getServices());
                        items.addAll(mainServices);
                        for (ServicePresentation presentation : mainServices) {
                            if (presentation.getServices() != null) {
                                items.addAll(presentation.getServices());
                            }
                        }
                    }
                } else if ("banner".equals(section.getType())) {
                    BannerSection bannerSection = (BannerSection) section;
                    if (bannerSection.getBanners() != null) {
                        items.addAll(PresentationMapper.toBannerPresentation(bannerSection.getBanners()));
                    }
                }
                // Slider sections contribute banner presentations the same way banner sections do.
                if ("slider".equals(section.getType())) {
                    BannerPagerSectionResponse pagerSectionResponse = (BannerPagerSectionResponse) section;
                    if (pagerSectionResponse.getBanners() != null) {
                        items.addAll(PresentationMapper.toBannerPresentation(pagerSectionResponse.getBanners()));
                    }
                }
            }
        }
        return items;
    }
}
