/*
 * Rebuilds a CameraOrientation from a safe-parcel stream. It reads the object header to find where
 * the payload ends, then scans each field header: float field 2 becomes tilt, float field 3
 * becomes wrappedRef, and any other id is skipped.
 */
package maps.model.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CameraCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Both values start at 0.0f, so a parcel without field 2 or 3 yields zero for that value,
        // and a repeated id keeps the last value read.
        float wrappedRef = 0.0f;
        float tilt = 0.0f;
        int data = SafeParcelReader.validateObjectHeader(parcel);
        while(parcel.dataPosition() < data) {
            int rawHeader = SafeParcelReader.readHeader(parcel);
            int header = SafeParcelReader.getFieldId(rawHeader);
            if(header != 2) {
                if(header != 3) {
                    SafeParcelReader.skipUnknownField(parcel, rawHeader);
                } else {
                    wrappedRef = SafeParcelReader.readFloat(parcel, rawHeader);
                }
            } else {
                tilt = SafeParcelReader.readFloat(parcel, rawHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, data);
        return new CameraOrientation(tilt, wrappedRef);
    }

    @Override
    public Object[] newArray(int size) {
        return new CameraOrientation[size];
    }

}
