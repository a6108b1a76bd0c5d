package app.pritatec.request;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

/**
 * Log body posted by logPritatecSelectCity. action starts at 3. city_id goes out as 0 unless
 * setCityId is called before posting.
 */
public class SelectCityLogRequest extends BaseRequestModel {

    @SerializedName("action")
    private int action = 3;

    @SerializedName("city_id")
    private int cityId;

    public int getAction() {
        return action;
    }

    public int getCityId() {
        return cityId;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public String toString() {
        return "PritatecSelectCityLogRequest{" +
                "action=" + action +
                ", cityId='" + cityId + '\'' +
                '}';
    }
}
