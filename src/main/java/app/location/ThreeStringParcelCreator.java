/*
 * Rebuilds a ThreeStringParcel by reading field headers up to the object's end and matching ids 1,
 * 2 and 5 to the three strings.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ThreeStringParcelCreator implements Parcelable.Creator<ThreeStringParcel> {

  @Override
  public final ThreeStringParcel createFromParcel(Parcel parcel) {
    // Returns the object's end position, which bounds the read loop.
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    String thirdValue = "";
    String firstValue = "";
    String secondValue = "";
    // Field order does not matter. With only ids 5 and 1 present, thirdValue and firstValue are
    // set, and secondValue keeps its initial value.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          firstValue = SafeParcelReader.createString(parcel, readHeader);
          break;
        case 2:
          secondValue = SafeParcelReader.createString(parcel, readHeader);
          break;
        case 5:
          thirdValue = SafeParcelReader.createString(parcel, readHeader);
          break;
        default:
          // Unknown ids are skipped by their header length, so added fields do not break reading.
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    // Throws if the read position is not exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new ThreeStringParcel(thirdValue, firstValue, secondValue);
  }

  @Override
  public final ThreeStringParcel[] newArray(int size) {
    return new ThreeStringParcel[size];
  }
}
