/*
 * Carries the display strings that go with a price, parsed by Gson from the object under a
 * PriceModel's "texts" key. Each field is filled from the snake_case key in its annotation, so the
 * JSON names and the Java names can differ freely. The getters and setters only store and return
 * the strings, with no defaulting, trimming or formatting.
 */
package cab.snapp.passenger.data.models.price;

import com.google.gson.annotations.SerializedName;

/**
 * The texts shown with a price: discount, free ride, promotion and surge, each with its footer.
 */
public class PriceTexts {
    /**
     * Any of these strings is null when its key is absent or JSON null. A view that shows one must
     * check for null, not only for an empty string.
     */
    @SerializedName("discounted_text")
    private String discountedText;
    @SerializedName("discounted_footer_text")
    private String discountedFooterText;
    @SerializedName("free_ride_text")
    private String freeRideText;
    @SerializedName("free_ride_footer_text")
    private String freeRideFooterText;
    /**
     * The promotion pair breaks the naming pattern of the others. Its keys say "message" instead
     * of "text", and the footer key ends in "_footer" rather than "_footer_text". Aligning these
     * annotations with the other keys would stop them from parsing.
     */
    @SerializedName("promotion_message")
    private String promotionMessage;
    @SerializedName("promotion_message_footer")
    private String promotionMessageFooter;
    @SerializedName("surge_text")
    private String surgeText;
    @SerializedName("surge_footer_text")
    private String surgeFooterText;

    public String getDiscountedText() {
        return discountedText;
    }

    public void setDiscountedText(String discountedText) {
        this.discountedText = discountedText;
    }

    public String getDiscountedFooterText() {
        return discountedFooterText;
    }

    public void setDiscountedFooterText(String discountedFooterText) {
        this.discountedFooterText = discountedFooterText;
    }

    public String getFreeRideText() {
        return freeRideText;
    }

    public void setFreeRideText(String freeRideText) {
        this.freeRideText = freeRideText;
    }

    public String getFreeRideFooterText() {
        return freeRideFooterText;
    }

    public void setFreeRideFooterText(String freeRideFooterText) {
        this.freeRideFooterText = freeRideFooterText;
    }

    public String getPromotionMessage() {
        return promotionMessage;
    }

    public void setPromotionMessage(String promotionMessage) {
        this.promotionMessage = promotionMessage;
    }

    public String getPromotionMessageFooter() {
        return promotionMessageFooter;
    }

    public void setPromotionMessageFooter(String promotionMessageFooter) {
        this.promotionMessageFooter = promotionMessageFooter;
    }

    public String getSurgeText() {
        return surgeText;
    }

    /**
     * A setter replaces the parsed value, so later getter calls return the new string. Nothing
     * here validates it.
     */
    public void setSurgeText(String surgeText) {
        this.surgeText = surgeText;
    }

    public String getSurgeFooterText() {
        return surgeFooterText;
    }

    public void setSurgeFooterText(String surgeFooterText) {
        this.surgeFooterText = surgeFooterText;
    }
}
