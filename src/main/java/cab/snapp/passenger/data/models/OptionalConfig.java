package cab.snapp.passenger.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** An optional app update the server offers: the version's name and its list of changes. */
public class OptionalConfig {

    @SerializedName("version_name")
    private String versionName;

    @SerializedName("changes")
    private List<String> changes;

    public String getVersionName() {
        return versionName;
    }

    public List<String> getChanges() {
        return changes;
    }
}
