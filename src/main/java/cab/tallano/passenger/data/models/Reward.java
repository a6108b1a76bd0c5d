/*
 * Carries a promotion reward that Gson parses from JSON through the SerializedName keys, and lets
 * Android pass it between components as a Parcelable. The Parcel constructor and writeToParcel
 * handle the same ten fields in the same order, because Parcel values are read back by position.
 * CREATOR gives the framework a way to call that constructor. The reached flag stays the raw int
 * from JSON and is exposed as a boolean.
 */
package cab.tallano.passenger.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Reward implements Parcelable {
    @SerializedName("promotion_code")
    private String rewardCode;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("time_to_use")
    private String timeToUseLabel;
    @SerializedName("time_to_target")
    private String timeToTargetLabel;
    @SerializedName("extra_title")
    private String extraTitle;
    @SerializedName("target")
    private int target;
    @SerializedName("progress")
    private int progress;
    /**
     * Kept as sent in JSON; isReached() counts only the value 1 as reached, so 0, 2 or any other
     * number all read as not reached.
     */
    @SerializedName("is_reached")
    private int isReached;
    @SerializedName("service_types")
    private List<String> supportedServiceTypes;

    /**
     * Reads in the exact sequence writeToParcel writes, which is not the declaration order:
     * content comes after both time labels, and extraTitle comes last. Swapping two reads of the
     * same type would not fail; it would put values into the wrong fields.
     */
    public Reward(Parcel in) {
        rewardCode = in.readString();
        title = in.readString();
        timeToUseLabel = in.readString();
        timeToTargetLabel = in.readString();
        content = in.readString();
        // Must stay between content and target to match where writeStringList sits in
        // writeToParcel.
        supportedServiceTypes = in.createStringArrayList();
        target = in.readInt();
        progress = in.readInt();
        isReached = in.readInt();
        extraTitle = in.readString();

    }

    /**
     * Lets the Android framework rebuild Reward objects and arrays when unparceling, passing each
     * Parcel to the constructor above.
     */
    public static final Creator<Reward> CREATOR = new Creator<Reward>() {
        @Override
        public Reward createFromParcel(Parcel in) {
            return new Reward(in);
        }

        @Override
        public Reward[] newArray(int size) {
            return new Reward[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getExtra_title() {
        return extraTitle;
    }

    public int getProgress() {
        return progress;
    }

    public String getRewardCode() {
        return rewardCode;
    }

    public List<String> getSupportedServiceTypes() {
        return supportedServiceTypes;
    }

    public int getTarget() {
        return target;
    }

    public String getTimeToTargetLabel() {
        return timeToTargetLabel;
    }

    public String getTimeToUseLabel() {
        return timeToUseLabel;
    }

    public String getTitle() {
        return title;
    }

    public boolean isReached() {
        return isReached == 1;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra_title(String extraTitle) {
        this.extraTitle = extraTitle;
    }

    public void setIsReached(int isReached) {
        this.isReached = isReached;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRewardCode(String rewardCode) {
        this.rewardCode = rewardCode;
    }

    public void setSupportedServiceTypes(List<String> supportedServiceTypes) {
        this.supportedServiceTypes = supportedServiceTypes;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setTimeToTargetLabel(String timeToTargetLabel) {
        this.timeToTargetLabel = timeToTargetLabel;
    }

    public void setTimeToUseLabel(String timeToUseLabel) {
        this.timeToUseLabel = timeToUseLabel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which matches writeToParcel writing
        // only strings, a string list and ints.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor
        dest.writeString(rewardCode);
        dest.writeString(title);
        dest.writeString(timeToUseLabel);
        dest.writeString(timeToTargetLabel);
        dest.writeString(content);
        dest.writeStringList(supportedServiceTypes);
        dest.writeInt(target);
        dest.writeInt(progress);
        dest.writeInt(isReached);
        dest.writeString(extraTitle);
    }
}
