/*
 * Holds one service type's price as Gson reads it from a JSON object. Each field is filled from
 * the key named in its SerializedName annotation, not from the field's own name. The nested
 * service_type and texts objects are parsed the same way into ServiceTypeModel and PriceTexts. The
 * getters and setters only read and write these fields, with no checks or derived values.
 */
package cab.snapp.passenger.data.models.price;

import cab.snapp.passenger.data.models.ServiceTypeModel;

import com.google.gson.annotations.SerializedName;

/**
 * The price of one service type, with the keys of the price list.
 */
public class PriceModel {
    /**
     * The amount is read from the JSON key "final". Renaming the field is harmless, but changing
     * the annotation breaks parsing. If the key is missing, the field stays 0.
     */
    @SerializedName("final")
    private int totalPrice;
    @SerializedName("is_surged")
    private boolean surged;
    @SerializedName("is_post_price")
    private boolean postPrice;
    @SerializedName("is_free_ride")
    private boolean freeRide;
    @SerializedName("is_discounted_price")
    private boolean discountedPrice;
    /**
     * The voucher type is stored as the raw int received, and nothing here checks its range.
     */
    @SerializedName("voucher_type")
    private int voucherType;
    @SerializedName("service_type")
    private ServiceTypeModel service;
    /**
     * This field is null when the response has no "texts" object, so anything reading
     * getPriceTexts must handle null before reaching the strings.
     */
    @SerializedName("texts")
    private PriceTexts priceTexts;

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isSurged() {
        return surged;
    }

    public void setSurged(boolean surged) {
        this.surged = surged;
    }

    public boolean isPostPrice() {
        return postPrice;
    }

    public void setPostPrice(boolean postPrice) {
        this.postPrice = postPrice;
    }

    public boolean isFreeRide() {
        return freeRide;
    }

    public void setFreeRide(boolean freeRide) {
        this.freeRide = freeRide;
    }

    public boolean isDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(boolean discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public ServiceTypeModel getService() {
        return service;
    }

    public void setService(ServiceTypeModel service) {
        this.service = service;
    }

    public PriceTexts getPriceTexts() {
        return priceTexts;
    }

    public void setPriceTexts(PriceTexts priceTexts) {
        this.priceTexts = priceTexts;
    }
}
