/*
 * Decodes a PanoramaOrientation written by its writeToParcel: string field 2 becomes panoId and
 * float field 3 becomes bearing, unknown ids are skipped, and ensureAtEnd checks that reading
 * stopped exactly at the payload end.
 */
package maps.model.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PanoramaCreator implements Parcelable.Creator {

    @Override
    public Object[] newArray(int size) {
        return new PanoramaOrientation[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // An absent field 2 leaves panoId null and an absent field 3 leaves bearing 0.0f; the
        // constructor then normalizes whatever bearing was read.
        float bearing = 0.0f;
        String panoId = null;
        int length = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < length) {
            int data = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(data);
            if(fieldId != 2) {
                if(fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, data);
                } else {
                    bearing = SafeParcelReader.readFloat(parcel, data);
                }
            } else {
                panoId = SafeParcelReader.createString(parcel, data);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, length);
        return new PanoramaOrientation(panoId, bearing);

    }
}
