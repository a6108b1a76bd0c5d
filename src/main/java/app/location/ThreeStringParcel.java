/*
 * Safe-parcel value object of three strings, written inside an object header so a reader can find
 * its end and skip fields it does not know; ThreeStringParcelCreator reads it back.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable holding three strings, written under the field ids 1, 2 and 5.
 */
@Deprecated
public final class ThreeStringParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ThreeStringParcel> CREATOR =
      new ThreeStringParcelCreator();

  public final String firstValue;

  public final String secondValue;

  public final String thirdValue;

  /**
   * The constructor takes third, first, second, an order that differs from the field ids;
   * ThreeStringParcelCreator passes its values in the same order.
   */
  public ThreeStringParcel(String thirdValue, String firstValue,
      String secondValue) {
    this.thirdValue = thirdValue;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    // Passing false omits a null string from the parcel rather than writing a null marker.
    SafeParcelWriter.writeString(parcel, 1, firstValue, false);
    SafeParcelWriter.writeString(parcel, 2, secondValue, false);
    SafeParcelWriter.writeString(parcel, 5, thirdValue, false);
    // finishObjectHeader records the object's size so a reader knows where it ends.
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
