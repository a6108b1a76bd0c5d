/*
 * Carries a ride's payment state as two int codes, read from "payment_status" and "status", plus a
 * text. Missing keys leave both codes at 0, so a missing status reads the same as
 * STATUS_INSUFFICIENT.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class RidePaymentStatusResponse extends SnappNetworkResponseModel {

    /**
     * PAYMENT_STATUS_SUFFICIENT and STATUS_SUFFICIENT share the value 1, so one switch cannot list
     * both as separate cases.
     */
    public static final int PAYMENT_STATUS_SUFFICIENT = 1;
    public static final int STATUS_SUFFICIENT = 1;
    public static final int PAYMENT_STATUS_DONE = 4;
    public static final int PAYMENT_STATUS_INSUFFICIENT = 2;
    public static final int PAYMENT_STATUS_CASH = 5;
    /**
     * Zero is also Java's default int, so a "status" key absent from the JSON is indistinguishable
     * from this value.
     */
    public static final int STATUS_INSUFFICIENT = 0;
    /**
     * ERROR and LOADING sit below zero, apart from every other code in this class.
     */
    public static final int ERROR = -1;
    public static final int LOADING = -2;

    @SerializedName("payment_status") private int paymentStatus;
    @SerializedName("status") private int status;
    @SerializedName("text") private String text;

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "RidePaymentStatusResponse{" +
                "status=" + status +
                ", text='" + text + '\'' +
                ", paymentStatus=" + paymentStatus +
                '}';
    }
}
