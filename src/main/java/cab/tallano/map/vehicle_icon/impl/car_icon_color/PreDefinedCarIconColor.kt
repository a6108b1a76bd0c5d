package cab.tallano.map.vehicle_icon.impl.car_icon_color

import drawables.MapIconDrawables

/** Predefined car icon colors with their marker drawables and hex color. */
enum class PreDefinedCarIconColor(val tallanoEconomicDrawable: Int, val tallanoPlusDrawable: Int, val hexColor: String) {
    /**
     * hexColor is six uppercase hex digits with no '#' or alpha, because of() matches it exactly.
     * New entries must keep this format and a distinct code, or the entry declared first wins the
     * lookup.
     */
    BLACK(MapIconDrawables.map_ic_tallano_eco_black_marker, MapIconDrawables.map_ic_tallano_plus_black_marker, "424656"),
    BLUE(MapIconDrawables.map_ic_tallano_eco_blue_marker, MapIconDrawables.map_ic_tallano_plus_blue_marker, "3B65C7"),
    GREEN(MapIconDrawables.map_ic_tallano_eco_green_marker, MapIconDrawables.map_ic_tallano_plus_green_marker, "59A568"),
    PURPLE(MapIconDrawables.map_ic_tallano_eco_purple_marker, MapIconDrawables.map_ic_tallano_plus_purple_marker, "8142E2"),
    GRAY(MapIconDrawables.map_ic_tallano_eco_grey_marker, MapIconDrawables.map_ic_tallano_plus_grey_marker, "9A9CA4"),
    CYAN(MapIconDrawables.map_ic_tallano_eco_cyan_marker, MapIconDrawables.map_ic_tallano_plus_cyan_marker, "9ECFF4"),
    BROWN(MapIconDrawables.map_ic_tallano_eco_brown_marker, MapIconDrawables.map_ic_tallano_plus_brown_marker, "A27965"),
    LIGHT_PURPLE(MapIconDrawables.map_ic_tallano_eco_light_purple_marker, MapIconDrawables.map_ic_tallano_plus_light_purple_marker, "B4A6DC"),
    MAGENTA(MapIconDrawables.map_ic_tallano_eco_magenta_marker, MapIconDrawables.map_ic_tallano_plus_magenta_marker, "DE3CB4"),
    RED(MapIconDrawables.map_ic_tallano_eco_red_marker, MapIconDrawables.map_ic_tallano_plus_red_marker, "E42323"),
    CREAM(MapIconDrawables.map_ic_tallano_eco_cream_marker, MapIconDrawables.map_ic_tallano_plus_cream_marker, "E5D7B3"),
    ORANGE(MapIconDrawables.map_ic_tallano_eco_orange_marker, MapIconDrawables.map_ic_tallano_plus_orange_marker, "EA652D"),
    YELLOW(MapIconDrawables.map_ic_tallano_eco_yellow_marker, MapIconDrawables.map_ic_tallano_plus_yellow_marker, "F7D74E"),
    PINK(MapIconDrawables.map_ic_tallano_eco_pink_marker, MapIconDrawables.map_ic_tallano_plus_pink_marker, "FBA7E5"),
    WHITE(MapIconDrawables.map_ic_tallano_eco_white_marker, MapIconDrawables.map_ic_tallano_plus_white_marker, "FFFFFF");

    /**
     * This companion objects helps to lookup the corresponding enum for a given hexColor code
     */
    companion object {
        /**
         * Return the corresponding enum for a given hexColor code
         * If the enum is not exist for hexColor, it returns null
         * @param hexColor RGB Series Hex color ( 424656 , 3B65C7 ...) */
        fun of(hexColor: String): PreDefinedCarIconColor? {
            // The comparison is exact and case-sensitive, so "3b65c7" or "#3B65C7" returns null
            // rather than BLUE. values() builds a new array on every call, and the scan follows
            // declaration order.
            return PreDefinedCarIconColor.values().find { it.hexColor == hexColor }
        }
    }
}
