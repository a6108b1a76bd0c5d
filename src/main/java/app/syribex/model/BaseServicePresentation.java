/*
 * Shared parcelable state of a service tile: type, id, tracking id, icon, title, referral link,
 * PWA data, a regular flag and an optional tint. Construction follows the Kotlin default-argument
 * pattern: the mask constructor swaps masked arguments for defaults and forwards to the full
 * marker constructor, which only assigns fields. ServicePresentation passes mask 511 to start from
 * all defaults and then sets fields one by one.
 */
package app.syribex.model;

import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseServicePresentation implements Parcelable {
    public int type;
    public long id;
    public String trackId;
    public String icon;
    public String title;
    public String referralLink;
    public PWA pwa;
    public boolean regular;
    /**
     * Boxed, so having no tint is represented by null and kept apart from 0.
     */
    public Integer tintColor;

    /** Every field at its default, as the Kotlin subclasses construct it. */
    public BaseServicePresentation() {
        // 511 sets all nine mask bits, giving type 0, id 0, empty strings for trackId, icon, title
        // and referralLink, null pwa and tint, and regular false.
        this(0, 0L, null, null, null, null, null, false, null, 511, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public BaseServicePresentation(int type, long id, String trackId, String icon, String title,
                                   String referralLink, PWA pwa, boolean regular, Integer tintColor,
                                   int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order: 1 type, 2 id, 4 trackId, 8 icon, 0x10 title, 0x20
        // referralLink, 0x40 pwa, 0x80 regular, 0x100 tintColor; e.g. mask 0x18 replaces only icon
        // and title with "".
        this((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? 0L : id, (mask & 4) != 0 ? "" : trackId,
                (mask & 8) != 0 ? "" : icon, (mask & 0x10) != 0 ? "" : title,
                (mask & 0x20) != 0 ? "" : referralLink, (mask & 0x40) != 0 ? null : pwa,
                (mask & 0x80) != 0 ? false : regular, (mask & 0x100) != 0 ? null : tintColor, null);
    }

    public final String getIcon() {
        return icon;
    }

    public final long getId() {
        return id;
    }

    public final PWA getPwa() {
        return pwa;
    }

    public final String getReferralLink() {
        return referralLink;
    }

    public final Integer getTintColor() {
        return tintColor;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTrackId() {
        return trackId;
    }

    public final int getType() {
        return type;
    }

    public final boolean isRegular() {
        return regular;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setPwa(PWA pwa) {
        this.pwa = pwa;
    }

    public final void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }

    public final void setRegular(boolean regular) {
        this.regular = regular;
    }

    public final void setTintColor(Integer tintColor) {
        this.tintColor = tintColor;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public BaseServicePresentation(int type, long id, String trackId, String icon, String title,
                                   String referralLink, PWA pwa, boolean regular, Integer tintColor,
                                   DefaultConstructorMarker marker) {
        // Assigns values exactly as given, with no defaulting, so nulls passed here stay null.
        this.type = type;
        this.id = id;
        this.trackId = trackId;
        this.icon = icon;
        this.title = title;
        this.referralLink = referralLink;
        this.pwa = pwa;
        this.regular = regular;
        this.tintColor = tintColor;
    }

}
