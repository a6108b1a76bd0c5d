/*
 * Abstract header shared by presentation items, holding a title, subtitle, tint, type string and
 * an optional more item. It follows the Kotlin default-argument pattern: the mask constructor
 * forwards to the full constructor, which passes the marker up to PresentationBase and assigns the
 * fields.
 */
package app.syribex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ItemHeader extends PresentationBase {

    public String title;
    public String subtitle;
    public Integer tintColor;
    public String type;
    public BaseServicePresentation moreItem;

    /** Every field at its default (null), as the Kotlin subclasses construct it. */
    public ItemHeader() {
        // 0x1F sets all five mask bits, so every field starts null.
        this(null, null, null, null, null, 0x1F, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ItemHeader(String title, String subtitle, Integer tintColor, String type, BaseServicePresentation moreItem,
                      int mask, DefaultConstructorMarker marker) {
        // Every default here is null, so a set bit has the same effect as passing null; bits 1, 2,
        // 4, 8 and 0x10 map to title, subtitle, tintColor, type and moreItem.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : subtitle, (mask & 4) != 0 ? null : tintColor,
                (mask & 8) != 0 ? null : type, (mask & 0x10) != 0 ? null : moreItem, null);
    }

    public final BaseServicePresentation getMoreItem() {
        return moreItem;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final Integer getTintColor() {
        return tintColor;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public final void setMoreItem(BaseServicePresentation moreItem) {
        this.moreItem = moreItem;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTintColor(Integer tintColor) {
        this.tintColor = tintColor;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public ItemHeader(String title, String subtitle, Integer tintColor, String type, BaseServicePresentation moreItem,
                      DefaultConstructorMarker marker) {
        // PresentationBase offers only its marker constructor outside the class, so null is passed
        // to reach it.
        super(null);
        this.title = title;
        this.subtitle = subtitle;
        this.tintColor = tintColor;
        this.type = type;
        this.moreItem = moreItem;
    }

}
