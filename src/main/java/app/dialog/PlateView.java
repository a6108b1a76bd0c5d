/*
 * Builds a vehicle plate out of nested LinearLayouts of centred TextViews. The builder collects
 * the plate's strings and a holder of dimension resource ids through chained setters. build() then
 * makes a PlateView in the frame's context. For a car it lays views out in a row, ending with a
 * vertical column for the id and city; for a motorcycle it stacks them. It then resolves width,
 * height and padding from resources and makes the plate the frame's only child. Each resource id
 * is resolved at build time, and any null field keeps the Android default.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A vehicle plate drawn from its parts. A car plate reads number part A, the character and number
 * part B, then the national id with the city under it; a motorcycle plate shows the side number
 * above the main number. {@link PlateViewBuilder} fills a frame view with one.
 */
public class PlateView extends LinearLayout {

    public PlateView(Context context) {
        super(context);
        // Gravity here centres the child views as a group inside the plate, on top of each
        // TextView centring its own text.
        setGravity(Gravity.CENTER);
    }

    /**
     * Every part of the plate goes through this helper, so all of them share centring and the
     * optional size. A null sizeRes keeps TextView's default text size.
     */
    private TextView text(String value, Integer sizeRes) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setGravity(Gravity.CENTER);
        if (sizeRes != null) {
            // getDimension already converts the resource's dp or sp into pixels, so the size is
            // set in PX units to avoid scaling it a second time.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(sizeRes));
        }
        return view;
    }

    /**
     * Dimension resources of a plate: width, height, font sizes of the main number, the character
     * and the national id, and the padding (one value for every side, or left, top, right and
     * bottom). A null leaves the default.
     */
    public static class PlateAttributes {
        public final Integer width;
        public final Integer height;
        public final Integer mainNumberFontSize;
        public final Integer characterFontSize;
        public final Integer countryIdFontSize;
        /**
         * Entries are dimension resource ids: at least four are read as left, top, right, bottom,
         * and any shorter list uses its first entry for all four sides.
         */
        public final List<Integer> padding;

        public PlateAttributes(Integer width, Integer height, Integer mainNumberFontSize, Integer characterFontSize,
                               Integer countryIdFontSize, List<Integer> padding) {
            this.width = width;
            this.height = height;
            this.mainNumberFontSize = mainNumberFontSize;
            this.characterFontSize = characterFontSize;
            this.countryIdFontSize = countryIdFontSize;
            this.padding = padding;
        }
    }

    /**
     * Wraps the attributes so a null holder and a holder with null attributes both fall back to
     * defaults in build().
     */
    public static class PlateAttributeHolder {
        public final PlateAttributes attributes;

        public PlateAttributeHolder(PlateAttributes attributes) {
            this.attributes = attributes;
        }
    }

    public static class PlateViewBuilder {
        private ViewGroup frame;
        private boolean motorcycle;
        /** The plate type; every type is drawn alike. */
        private int zoneType;
        private String bikeSideNumber;
        private String bikeMainNumber;
        private String mainNumberPartA;
        private String mainNumberPartB;
        private String mainCharacter;
        private String countryId;
        private String cityName;
        private PlateAttributeHolder attributeHolder;

        public PlateViewBuilder viewFrame(ViewGroup frame) {
            this.frame = frame;
            return this;
        }

        public PlateViewBuilder isMotorcycle(boolean motorcycle) {
            this.motorcycle = motorcycle;
            return this;
        }

        public PlateViewBuilder zoneType(int zoneType) {
            this.zoneType = zoneType;
            return this;
        }

        public PlateViewBuilder bikeSideNumber(String bikeSideNumber) {
            this.bikeSideNumber = bikeSideNumber;
            return this;
        }

        public PlateViewBuilder bikeMainNumber(String bikeMainNumber) {
            this.bikeMainNumber = bikeMainNumber;
            return this;
        }

        public PlateViewBuilder mainNumberPartA(String mainNumberPartA) {
            this.mainNumberPartA = mainNumberPartA;
            return this;
        }

        public PlateViewBuilder mainNumberPartB(String mainNumberPartB) {
            this.mainNumberPartB = mainNumberPartB;
            return this;
        }

        public PlateViewBuilder mainCharacter(String mainCharacter) {
            this.mainCharacter = mainCharacter;
            return this;
        }

        public PlateViewBuilder countryId(String countryId) {
            this.countryId = countryId;
            return this;
        }

        public PlateViewBuilder cityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        public PlateViewBuilder plateViewAttribute(PlateAttributeHolder attributeHolder) {
            this.attributeHolder = attributeHolder;
            return this;
        }

        /**
         * Replaces the frame's content with the plate and returns it; without a frame, nothing is
         * built.
         */
        public PlateView build() {
            if (frame == null) {
                return null;
            }
            PlateView plate = new PlateView(frame.getContext());
            // From here on a null attributes object means no font sizes, size or padding are
            // applied.
            PlateAttributes attributes = attributeHolder != null ? attributeHolder.attributes : null;
            // One size serves the motorcycle main number and both numeric parts of a car plate.
            Integer mainSize = attributes != null ? attributes.mainNumberFontSize : null;
            if (motorcycle) {
                plate.setOrientation(VERTICAL);
                // Only null skips the side number; an empty string still adds an empty TextView
                // above the main number.
                if (bikeSideNumber != null) {
                    // The side number always keeps the default text size, since no attribute
                    // covers it.
                    plate.addView(plate.text(bikeSideNumber, null));
                }
                plate.addView(plate.text(bikeMainNumber, mainSize));
            } else {
                plate.setOrientation(HORIZONTAL);
                plate.addView(plate.text(mainNumberPartA, mainSize));
                plate.addView(plate.text(mainCharacter, attributes != null ? attributes.characterFontSize : null));
                plate.addView(plate.text(mainNumberPartB, mainSize));
                // This inner vertical column stacks the national id over the city as the last cell
                // of the horizontal row.
                LinearLayout region = new LinearLayout(plate.getContext());
                region.setOrientation(VERTICAL);
                region.addView(plate.text(countryId, attributes != null ? attributes.countryIdFontSize : null));
                // A null or empty city leaves the id alone in its column.
                if (cityName != null && !cityName.isEmpty()) {
                    region.addView(plate.text(cityName, null));
                }
                plate.addView(region);
            }
            // Width and height wrap the content unless a dimension resource overrides them.
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            Resources resources = plate.getResources();
            if (attributes != null) {
                if (attributes.width != null) {
                    // getDimensionPixelSize yields a whole number of pixels, rounding the resource
                    // value.
                    width = resources.getDimensionPixelSize(attributes.width);
                }
                if (attributes.height != null) {
                    height = resources.getDimensionPixelSize(attributes.height);
                }
                List<Integer> padding = attributes.padding;
                if (padding != null && !padding.isEmpty()) {
                    int[] sides = new int[4];
                    for (int i = 0; i < 4; i++) {
                        // With padding [p], i is ignored and all sides get p; with [l, t, r, b,
                        // x], side i reads entry i and x is never used; with [a, b], both entries
                        // fall back to a.
                        sides[i] = resources.getDimensionPixelSize(padding.get(padding.size() >= 4 ? i : 0));
                    }
                    plate.setPadding(sides[0], sides[1], sides[2], sides[3]);
                }
            }
            // Clearing the frame first means a repeated build replaces the previous plate instead
            // of adding a second one beside it.
            frame.removeAllViews();
            frame.addView(plate, new ViewGroup.LayoutParams(width, height));
            return plate;
        }
    }
}
