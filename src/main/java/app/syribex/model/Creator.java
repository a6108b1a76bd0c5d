/*
 * Parcelable creator that rebuilds a ServicePresentation in exactly the order writeToParcel wrote
 * it: badge, a null flag, the list size and each child read recursively, then the base fields.
 */
package app.syribex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Creator implements Parcelable.Creator<ServicePresentation> {
    @Override
    public final ServicePresentation createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Badge badge = (Badge)parcel.readParcelable(ServicePresentation.class.getClassLoader());
        ArrayList<ServicePresentation> services = null;
        // Flag 0 means the list was null; otherwise a size of 2 reads two children, and a size of
        // 0 yields an empty list rather than null.
        if (parcel.readInt() != 0) {
            int listSize = parcel.readInt();
            services = new ArrayList<ServicePresentation>(listSize);
            int size = 0;

            do {
                if (size == listSize) {
                    break;
                }

                ++size;
                services.add(ServicePresentation.CREATOR.createFromParcel(parcel));
            } while (true);
        }

        // This constructor starts from mask-511 defaults, and then every base field is overwritten
        // from the parcel.
        ServicePresentation service = new ServicePresentation(badge, services);
        service.setType(parcel.readInt());
        service.setId(parcel.readLong());
        service.setTrackId(parcel.readString());
        service.setIcon(parcel.readString());
        service.setTitle(parcel.readString());
        service.setReferralLink(parcel.readString());
        service.setPwa((PWA) parcel.readParcelable(ServicePresentation.class.getClassLoader()));
        service.setRegular(parcel.readInt() != 0);
        // readValue gives back a null tint as null, matching writeValue on the writing side.
        service.setTintColor((Integer) parcel.readValue(Integer.class.getClassLoader()));
        return service;
    }

    @Override
    public final ServicePresentation[] newArray(int size) {
        return new ServicePresentation[size];

    }
}
