/*
 * Holds one voucher read from JSON by Gson, including its promotion code, venture title and icon,
 * an active flag, a numeric category and an optional badge; getters return the fields, and the
 * text getters trim them.
 */
package app.superapp.data.vouchers;

import cab.tallano.superapp.data.network.home.BadgeResponse;

import com.google.gson.annotations.SerializedName;

public class VoucherResponse {
    @SerializedName("id")
    private long id;
    @SerializedName("body")
    private String body;
    @SerializedName("time_to_use")
    private String timeToUse;
    @SerializedName("promotion_code")
    private String promotionCode;
    @SerializedName("venture_title")
    private String ventureTitle;
    @SerializedName("venture_icon")
    private String ventureIcon;
    /**
     * If the JSON has no is_active key, this keeps the boolean default, false, so the voucher
     * reads as inactive.
     */
    @SerializedName("is_active")
    private boolean active;
    @SerializedName("category")
    private int category;
    @SerializedName("badge")
    private BadgeResponse badge;

    public BadgeResponse getBadge() {
        return badge;
    }

    /**
     * Trims surrounding whitespace, so "  20% off \n" becomes "20% off"; a missing body stays
     * null.
     */
    public String getBody() {
        return body != null ? body.trim() : null;
    }

    public int getCategory() {
        return category;
    }

    public long getId() {
        return id;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    /**
     * Trimmed the same way as the body; null is passed through unchanged.
     */
    public String getTimeToUse() {
        return timeToUse != null ? timeToUse.trim() : null;
    }

    public String getVentureIcon() {
        return ventureIcon;
    }

    public String getVentureTitle() {
        return ventureTitle;
    }

    public boolean isActive() {
        return active;
    }
}
