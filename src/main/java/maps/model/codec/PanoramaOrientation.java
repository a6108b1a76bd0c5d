/*
 * Immutable pair of a panorama id string and a bearing kept in [0, 360). It writes itself as
 * safe-parcel fields 2 and 3 and is read back through CREATOR by PanoramaCreator, and equality,
 * hashing and toString all use the same two fields.
 */
package maps.model.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PanoramaOrientation extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PanoramaOrientation> CREATOR = new PanoramaCreator();

    public final String panoId;
    public final float bearing;

    /**
     * Examples: -90 gives 360 + -90 = 270, 450 gives 90, and both 0 and -360 give 360 % 360 = 0.
     */
    public PanoramaOrientation(String panoId, float bearing) {
        this.panoId = panoId;
        // Normalize the bearing into the range [0, 360)
        this.bearing = (bearing <= 0 ? 360 + (bearing % 360) : bearing) % 360;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(!(obj instanceof PanoramaOrientation)) {
            return false;
        } else {
            PanoramaOrientation pl = (PanoramaOrientation)obj;
            // Bearings compare by bit pattern, so two NaN bearings are equal, which is consistent
            // with the Float hash used in hashCode.
            return this.panoId.equals(pl.panoId) && Float.floatToIntBits(this.bearing) == Float.floatToIntBits(pl.bearing);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(new Object[]{this.panoId, Float.valueOf(this.bearing)});
    }

    @Override
    public String toString() {
        return Objects
                .toStringHelper(this)
                .add("panoId", this.panoId)
                .add("bearing", Float.valueOf(this.bearing))
                .toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null panoId is left out instead of written, and the
        // reader then leaves it null.
        SafeParcelWriter.writeString(parcel, 2, this.panoId, false);
        SafeParcelWriter.writeFloat(parcel, 3, this.bearing);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
