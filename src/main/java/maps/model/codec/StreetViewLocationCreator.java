/*
 * Decodes a StreetViewLocation from a safe-parcel stream, looping over field headers until the
 * payload end. Field 2 is an array of PanoramaOrientation read element by element through its
 * CREATOR, field 3 is a LatLng, and field 4 is the panorama id string.
 */
package maps.model.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class StreetViewLocationCreator implements Parcelable.Creator {

    @Override
    public Object[] newArray(int size) {
        return new StreetViewLocation[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Every field starts null, so a field absent from the parcel reaches the
        // StreetViewLocation constructor as null; unknown ids are skipped.
        LatLng position = null;
        int data = SafeParcelReader.validateObjectHeader(parcel);
        PanoramaOrientation[] panoramaLinks = null;
        String panoramaId = null;
        while(parcel.dataPosition() < data) {
            int rawHeader = SafeParcelReader.readHeader(parcel);
            int header = SafeParcelReader.getFieldId(rawHeader);
            if(header != 2) {
                if(header != 3) {
                    if(header != 4) {
                        SafeParcelReader.skipUnknownField(parcel, rawHeader);
                    } else {
                        panoramaId = SafeParcelReader.createString(parcel, rawHeader);
                    }
                } else {
                    position = SafeParcelReader.createParcelable(parcel, rawHeader, LatLng.CREATOR);
                }
            } else {
                panoramaLinks = SafeParcelReader.createTypedArray(parcel, rawHeader, PanoramaOrientation.CREATOR);
            }
        }
        // Throws if the loop did not stop exactly at the end computed from the object header.
        SafeParcelReader.ensureAtEnd(parcel, data);
        return new StreetViewLocation(panoramaLinks, position, panoramaId);
    }
}
