package app.syribex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A service that may carry a badge and nested child services.
 */
public final class ServicePresentation extends BaseServicePresentation {

    public final static Parcelable.Creator<ServicePresentation> CREATOR =
            new app.syribex.model.Creator();

    public Badge badge;
    public List<ServicePresentation> services;

    // Each set bit in mask replaces the matching argument with its default value.
    public ServicePresentation(Badge badge, List<ServicePresentation> services, int mask,
                               DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : badge, (mask & 2) != 0 ? null : services);
    }

    public final Badge getBadge() {
        return badge;
    }

    public final List<ServicePresentation> getServices() {
        return services;
    }

    public final void setBadge(Badge badge) {
        this.badge = badge;
    }

    public final void setServices(List<ServicePresentation> services) {
        this.services = services;
    }

    public ServicePresentation(Badge badge, List<ServicePresentation> services) {
        // Mask 511 replaces every base argument, giving type 0, id 0, empty strings, regular
        // false, and null pwa and tintColor.
        super(0, 0L, null, null, null, null, null, false, null, 511, null);
        this.badge = badge;
        this.services = services;
    }

    public ServicePresentation() {
        // Mask 3 replaces both arguments, so badge and services start as null.
        this(null, null, 3, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeParcelable(badge, flags);
        // The 0/1 flag before the list lets the reader restore null separately from an empty list.
        // The order is badge, flag, size, each child, then the base fields, and Creator reads it
        // back in that same order.
        if (services == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(services.size());
            for (ServicePresentation servicePresentation : services) {
                // Each child is written inline with no flag of its own, so every element of
                // services must be non-null.
                servicePresentation.writeToParcel(dest, flags);
            }
        }
        dest.writeInt(type);
        dest.writeLong(id);
        dest.writeString(trackId);
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(referralLink);
        dest.writeParcelable(pwa, flags);
        dest.writeInt(regular ? 1 : 0);
        dest.writeValue(tintColor);
    }
}
