/*
 * Holds an arrival estimate that Gson fills from the JSON keys status, text and time, exposed
 * through plain getters and setters. Keys missing from the JSON leave the Java defaults: null for
 * both strings and 0 for time.
 */
package cab.tallano.passenger.data.models;

import com.google.gson.annotations.SerializedName;

public class Eta {

    @SerializedName("status")
    private String status;

    @SerializedName("text")
    private String text;

    @SerializedName("time")
    private int time;

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public int getTime() {
        return time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "LocationInfo{" +
                "time=" + time +
                ", text=" + text +
                ", status=" + status +
                '}';
    }
}
