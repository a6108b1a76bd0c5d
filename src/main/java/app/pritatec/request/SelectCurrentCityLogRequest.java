package app.pritatec.request;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

/**
 * Log body posted by logPritatecSelectCurrentCity. It carries only action, which starts at 4.
 */
public class SelectCurrentCityLogRequest extends BaseRequestModel {

    @SerializedName("action")
    private int action = 4;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "PritatecSelectCurrentCityLogRequest{" +
                "action=" + action +
                '}';
    }
}
