/*
 * Maps map-feature tags of the form "group:value" to drawable resource ids for search-result
 * icons. Both lookups read the one table iconByTag. getIcon needs the exact tag. getGoogleIcon
 * takes a bare category and searches the keys twice in table order, first by colon-prefixed suffix
 * and then by substring. Both return the general search icon when the input is null or nothing
 * matches. Many tags share one drawable, so an icon cannot be traced back to a single tag, and
 * because getGoogleIcon stops at its first hit, moving an entry can change which icon it returns.
 */
package app.map.icons;

import app.galdeto.passenger.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class IconMapper {
    /**
     * Filled by an instance initializer of an anonymous LinkedHashMap subclass, so every entry is
     * present once the class is initialized, before either lookup can run. The field is public and
     * the map is not wrapped, so a put made elsewhere at runtime changes what both lookups return.
     * Putting an existing key again replaces its drawable but keeps that key's original place in
     * iteration order.
     */
    public static final Map<String, Integer> iconByTag = new LinkedHashMap<String, Integer>() {{

        // This is a LinkedHashMap, so these entries are kept in the order written here. Code that
        // iterates the keys sees them in this listing order.
        put("amenity:university", R.drawable.search_ic_college_24dp);
        // Every key is lowercase, and both lookups compare with case-sensitive String methods, so
        // a category such as "Cinema" matches no key in either pass and yields the general icon.
        put("amenity:cinema", R.drawable.search_ic_cinema_24dp);
        put("amenity:parking", R.drawable.search_ic_parking_24dp);
        put("amenity:place_of_worship", R.drawable.search_ic_monument_24dp);
        put("amenity:pharmacy", R.drawable.search_ic_pharmacy_24dp);
        put("amenity:college", R.drawable.search_ic_college_24dp);
        put("amenity:post_box", R.drawable.search_ic_company_24dp);
        put("amenity:post_office", R.drawable.search_ic_company_24dp);
        put("amenity:cafe", R.drawable.search_ic_cafe_24dp);
        put("amenity:school", R.drawable.search_ic_school_24dp);
        put("amenity:kindergarten", R.drawable.search_ic_school_24dp);
        put("amenity:ferry_terminal", R.drawable.search_ic_harbor_24dp);
        put("amenity:townhall", R.drawable.search_ic_company_24dp);
        put("amenity:public_building", R.drawable.search_ic_company_24dp);
        put("amenity:courthouse", R.drawable.search_ic_company_24dp);
        put("amenity:community_centre", R.drawable.search_ic_company_24dp);
        put("amenity:bus_station", R.drawable.search_ic_bus_24dp);
        put("amenity:fast_food", R.drawable.search_ic_restaurant_24dp);
        put("amenity:food_court", R.drawable.search_ic_restaurant_24dp);
        put("amenity:marketplace", R.drawable.search_ic_shop_24dp);
        put("amenity:library", R.drawable.search_ic_library_24dp);
        put("amenity:hospital", R.drawable.search_ic_hospital_24dp);
        put("amenity:nursing_home", R.drawable.search_ic_hospital_24dp);
        put("amenity:clinic", R.drawable.search_ic_hospital_24dp);
        put("amenity:arts_centre", R.drawable.search_ic_art_gallery_24dp);
        put("amenity:restaurant", R.drawable.search_ic_restaurant_24dp);
        put("amenity:bbq", R.drawable.search_ic_restaurant_24dp);
        put("amenity:embassy", R.drawable.search_ic_embassy_24dp);
        put("amenity:fuel", R.drawable.search_ic_fuel_24dp);
        put("amenity:bank", R.drawable.search_ic_bank_24dp);
        put("amenity:theatre", R.drawable.search_ic_theater_24dp);
        put("amenity:parking_space", R.drawable.search_ic_parking_24dp);
        // Example for the substring pass: getGoogleIcon("stop") finds no key ending in ":stop",
        // and no earlier key contains "stop", so this entry is the first hit and the bus drawable
        // is returned.
        put("highway:bus_stop", R.drawable.search_ic_bus_24dp);
        put("highway:raceway", R.drawable.search_ic_stadium_24dp);
        put("historic:castle", R.drawable.search_ic_attraction_24dp);
        put("historic:tomb", R.drawable.search_ic_attraction_24dp);
        put("landuse:retail", R.drawable.search_ic_shop_24dp);
        put("landuse:forest", R.drawable.search_ic_park_24dp);
        put("landuse:industrial", R.drawable.search_ic_company_24dp);
        put("landuse:religious", R.drawable.search_ic_monument_24dp);
        put("leisure:marina", R.drawable.search_ic_harbor_24dp);
        put("leisure:stadium", R.drawable.search_ic_stadium_24dp);
        put("leisure:pitch", R.drawable.search_ic_stadium_24dp);
        put("leisure:park", R.drawable.search_ic_park_24dp);
        put("leisure:playground", R.drawable.search_ic_park_24dp);
        put("leisure:garden", R.drawable.search_ic_park_24dp);
        put("railway:subway", R.drawable.search_ic_railway_24dp);
        put("railway:station", R.drawable.search_ic_railway_station_24dp);
        put("railway:halt", R.drawable.search_ic_railway_station_24dp);
        put("railway:tram_stop", R.drawable.search_ic_railway_station_24dp);
        // Every shop entry in this block uses the generic shop drawable except "shop:art" and
        // "shop:fuel", so a new shop tag that should look different needs its own drawable here.
        put("shop:accessories", R.drawable.search_ic_shop_24dp);
        put("shop:antiques", R.drawable.search_ic_shop_24dp);
        put("shop:beauty", R.drawable.search_ic_shop_24dp);
        put("shop:bed", R.drawable.search_ic_shop_24dp);
        put("shop:boutique", R.drawable.search_ic_shop_24dp);
        put("shop:camera", R.drawable.search_ic_shop_24dp);
        put("shop:carpet", R.drawable.search_ic_shop_24dp);
        put("shop:charity", R.drawable.search_ic_shop_24dp);
        put("shop:chemist", R.drawable.search_ic_shop_24dp);
        put("shop:chocolate", R.drawable.search_ic_shop_24dp);
        put("shop:coffee", R.drawable.search_ic_shop_24dp);
        put("shop:computer", R.drawable.search_ic_shop_24dp);
        put("shop:cosmetics", R.drawable.search_ic_shop_24dp);
        put("shop:variety_store", R.drawable.search_ic_shop_24dp);
        put("shop:tyres", R.drawable.search_ic_shop_24dp);
        put("shop:seafood", R.drawable.search_ic_shop_24dp);
        put("shop:houseware", R.drawable.search_ic_shop_24dp);
        put("shop:hairdresser", R.drawable.search_ic_shop_24dp);
        put("shop:car_parts", R.drawable.search_ic_shop_24dp);
        put("shop:car", R.drawable.search_ic_shop_24dp);
        put("shop:butcher", R.drawable.search_ic_shop_24dp);
        put("shop:books", R.drawable.search_ic_shop_24dp);
        put("shop:confectionery", R.drawable.search_ic_shop_24dp);
        put("shop:convenience", R.drawable.search_ic_shop_24dp);
        put("shop:herbalist", R.drawable.search_ic_shop_24dp);
        put("shop:baby_goods", R.drawable.search_ic_shop_24dp);
        put("shop:electrical", R.drawable.search_ic_shop_24dp);
        put("shop:wholesale", R.drawable.search_ic_shop_24dp);
        put("shop:weapons", R.drawable.search_ic_shop_24dp);
        put("shop:watches", R.drawable.search_ic_shop_24dp);
        put("shop:travel_agency", R.drawable.search_ic_shop_24dp);
        put("shop:toys", R.drawable.search_ic_shop_24dp);
        put("shop:tobacco", R.drawable.search_ic_shop_24dp);
        put("shop:tattoo", R.drawable.search_ic_shop_24dp);
        put("shop:ticket", R.drawable.search_ic_shop_24dp);
        put("shop:tailor", R.drawable.search_ic_shop_24dp);
        put("shop:stationery", R.drawable.search_ic_shop_24dp);
        put("shop:sports", R.drawable.search_ic_shop_24dp);
        put("shop:second_hand", R.drawable.search_ic_shop_24dp);
        put("shop:shoes", R.drawable.search_ic_shop_24dp);
        put("shop:pet", R.drawable.search_ic_shop_24dp);
        put("shop:photo", R.drawable.search_ic_shop_24dp);
        put("shop:perfumery", R.drawable.search_ic_shop_24dp);
        put("shop:copyshop", R.drawable.search_ic_shop_24dp);
        put("shop:doityourself", R.drawable.search_ic_shop_24dp);
        put("shop:garden_centre", R.drawable.search_ic_shop_24dp);
        put("shop:outdoor", R.drawable.search_ic_shop_24dp);
        put("shop:optician", R.drawable.search_ic_shop_24dp);
        put("shop:newsagent", R.drawable.search_ic_shop_24dp);
        put("shop:mobile_phone", R.drawable.search_ic_shop_24dp);
        put("shop:motorcycle", R.drawable.search_ic_shop_24dp);
        put("shop:massage", R.drawable.search_ic_shop_24dp);
        put("shop:kiosk", R.drawable.search_ic_shop_24dp);
        put("shop:lamps", R.drawable.search_ic_shop_24dp);
        put("shop:jewelry", R.drawable.search_ic_shop_24dp);
        put("shop:interior_decoration", R.drawable.search_ic_shop_24dp);
        put("shop:ice_cream", R.drawable.search_ic_shop_24dp);
        put("shop:hifi", R.drawable.search_ic_shop_24dp);
        put("shop:hearing_aids", R.drawable.search_ic_shop_24dp);
        put("shop:hardware", R.drawable.search_ic_shop_24dp);
        put("shop:gift", R.drawable.search_ic_shop_24dp);
        put("shop:general", R.drawable.search_ic_shop_24dp);
        put("shop:video", R.drawable.search_ic_shop_24dp);
        put("shop:electronics", R.drawable.search_ic_shop_24dp);
        put("shop:video_games", R.drawable.search_ic_shop_24dp);
        put("shop:erotic", R.drawable.search_ic_shop_24dp);
        put("shop:frozen_food", R.drawable.search_ic_shop_24dp);
        put("shop:florist", R.drawable.search_ic_shop_24dp);
        put("shop:furniture", R.drawable.search_ic_shop_24dp);
        put("shop:fabric", R.drawable.search_ic_shop_24dp);
        put("shop:golf", R.drawable.search_ic_shop_24dp);
        put("shop:mall", R.drawable.search_ic_shop_24dp);
        put("shop:deli", R.drawable.search_ic_shop_24dp);
        put("shop:department_store", R.drawable.search_ic_shop_24dp);
        put("shop:greengrocer", R.drawable.search_ic_shop_24dp);
        // This entry makes "art" resolve in the suffix pass to the art gallery drawable. Without
        // it, the substring pass would stop at "amenity:kindergarten", whose value contains "art",
        // and return the school drawable instead.
        put("shop:art", R.drawable.search_ic_art_gallery_24dp);
        put("shop:music", R.drawable.search_ic_shop_24dp);
        put("shop:musical_instrument", R.drawable.search_ic_shop_24dp);
        put("shop:clothes", R.drawable.search_ic_shop_24dp);
        put("shop:bag", R.drawable.search_ic_shop_24dp);
        // getGoogleIcon("fuel") stops at "amenity:fuel", which comes earlier in the table, so this
        // entry is only reached by getIcon with the exact tag; both use the same drawable now, so
        // the order matters only if one of them changes.
        put("shop:fuel", R.drawable.search_ic_fuel_24dp);
        put("shop:supermarket", R.drawable.search_ic_shop_24dp);
        put("shop:dairy", R.drawable.search_ic_shop_24dp);
        // The sport group maps tags that name a sport to the stadium drawable, like
        // "leisure:stadium" and "leisure:pitch".
        put("sport:american_football", R.drawable.search_ic_stadium_24dp);
        put("sport:soccer", R.drawable.search_ic_stadium_24dp);
        put("tourism:hotel", R.drawable.search_ic_lodging_24dp);
        put("tourism:motel", R.drawable.search_ic_lodging_24dp);
        put("tourism:guest_house", R.drawable.search_ic_lodging_24dp);
        put("tourism:hostel", R.drawable.search_ic_lodging_24dp);
        put("tourism:chalet", R.drawable.search_ic_lodging_24dp);
        put("tourism:alpine_hut", R.drawable.search_ic_lodging_24dp);
        put("tourism:camp_site", R.drawable.search_ic_lodging_24dp);
        put("tourism:viewpoint", R.drawable.search_ic_attraction_24dp);
        put("tourism:attraction", R.drawable.search_ic_attraction_24dp);
        put("tourism:artwork", R.drawable.search_ic_art_gallery_24dp);
        put("tourism:gallery", R.drawable.search_ic_art_gallery_24dp);
        put("tourism:museum", R.drawable.search_ic_museum_24dp);
        put("tourism:theme_park", R.drawable.search_ic_amusment_park_24dp);
        put("tourism:zoo", R.drawable.search_ic_zoo_24dp);
        put("waterway:dock", R.drawable.search_ic_harbor_24dp);
        put("office:charity", R.drawable.search_ic_company_24dp);
        put("office:estate_agent", R.drawable.search_ic_company_24dp);
        put("office:telecommunication", R.drawable.search_ic_company_24dp);
        put("office:diplomatic", R.drawable.search_ic_embassy_24dp);
        put("office:lawyer", R.drawable.search_ic_company_24dp);
        put("office:company", R.drawable.search_ic_company_24dp);
        put("office:government", R.drawable.search_ic_company_24dp);
        put("office:insurance", R.drawable.search_ic_company_24dp);
        put("craft:watchmaker", R.drawable.search_ic_shop_24dp);
        put("craft:caterer", R.drawable.search_ic_restaurant_24dp);
        // getGoogleIcon("terminal") returns the international drawable from this key rather than
        // the harbor drawable, because "amenity:ferry_terminal" ends in "_terminal" and fails the
        // colon-prefixed suffix test.
        put("aeroway:terminal", R.drawable.search_ic_international_24dp);
        put("aeroway:aerodrome", R.drawable.search_ic_international_24dp);
        put("building:retail", R.drawable.search_ic_shop_24dp);
        put("building:commercial", R.drawable.search_ic_shop_24dp);
        put("building:train_station", R.drawable.search_ic_railway_station_24dp);
        put("building:supermarket", R.drawable.search_ic_shop_24dp);
        put("building:university", R.drawable.search_ic_college_24dp);
        put("building:school", R.drawable.search_ic_school_24dp);
        put("building:hotel", R.drawable.search_ic_lodging_24dp);
        put("building:dormitory", R.drawable.search_ic_lodging_24dp);
        put("building:hospital", R.drawable.search_ic_hospital_24dp);
        put("building:stadium", R.drawable.search_ic_stadium_24dp);
        put("building:ruins", R.drawable.search_ic_attraction_24dp);
        put("building:synagogue", R.drawable.search_ic_church_24dp);
        put("building:mosque", R.drawable.search_ic_monument_24dp);
        put("building:temple", R.drawable.search_ic_attraction_24dp);
        put("building:industrial", R.drawable.search_ic_company_24dp);
        put("building:parking", R.drawable.search_ic_parking_24dp);
        put("building:office", R.drawable.search_ic_company_24dp);
        put("building:shrine", R.drawable.search_ic_monument_24dp);
        put("building:church", R.drawable.search_ic_church_24dp);
        put("natural:wood", R.drawable.search_ic_park_24dp);
        // The trunk and motorway tags use the highway drawable; the residential, primary,
        // secondary and tertiary tags below use the road drawable.
        put("highway:trunk", R.drawable.search_ic_highway_24dp);
        put("highway:trunk_link", R.drawable.search_ic_highway_24dp);
        put("highway:motorway", R.drawable.search_ic_highway_24dp);
        put("highway:residential", R.drawable.search_ic_road_24dp);
        put("highway:primary", R.drawable.search_ic_road_24dp);
        put("highway:secondary", R.drawable.search_ic_road_24dp);
        put("highway:tertiary", R.drawable.search_ic_road_24dp);
        put("highway:secondary_link", R.drawable.search_ic_road_24dp);
        put("highway:tertiary_link", R.drawable.search_ic_road_24dp);
        // Unlike the other highway road types, "highway:road" uses the neighbourhood drawable, so
        // getGoogleIcon("road") returns that drawable through an exact suffix match.
        put("highway:road", R.drawable.search_ic_neighborhood_24dp);
        put("place:neighborhood", R.drawable.search_ic_neighborhood_24dp);
        // Both spellings are listed, so either spelling of the category gets an exact suffix match
        // and the same drawable.
        put("place:neighbourhood", R.drawable.search_ic_neighborhood_24dp);
        put("place:suburb", R.drawable.search_ic_neighborhood_24dp);
        put("boundary:administrative", R.drawable.search_ic_neighborhood_24dp);
        put("place:locality", R.drawable.search_ic_other_24dp);
        put("junction:roundabout", R.drawable.search_ic_other_24dp);
        // As the last key, this entry is checked last in both passes of getGoogleIcon;
        // getGoogleIcon("yes") gives the "other" drawable.
        put("junction:yes", R.drawable.search_ic_other_24dp);


    }};

    // Returns the icon of the first tag whose value equals the given category, or else of the
    // first tag that contains it.
    public static int getGoogleIcon(String category) {
        // Default result, returned unchanged for a null category and when neither pass finds a
        // key.
        int icon = R.drawable.search_ic_general_24dp;
        // Without this check, a null category would become the text ":null" in the suffix pass,
        // and contains would throw NullPointerException in the substring pass.
        if (category != null) {
            // A key whose value equals the category is preferred, so "park" yields the icon of
            // "leisure:park" rather than that of "amenity:parking". Otherwise keys are tried in
            // listing order.
            for (String key : iconByTag.keySet()) {
                // The leading colon restricts the test to the whole value part of a key. Every key
                // holds exactly one colon, so a category that itself contains a colon, such as
                // "leisure:park", never passes here and is found by the substring pass instead.
                if (key.endsWith(":" + category)) return iconByTag.get(key);
            }
            // Reached only when no key ends with the colon-prefixed category; this second pass
            // starts again from the first key.
            Iterator<String> iterator = iconByTag.keySet().iterator();
            String tag;
            // hasNext is tested before each next, so an exhausted iterator returns the general
            // icon instead of throwing NoSuchElementException. The loop exits as soon as a key
            // contains the category anywhere, including in its group part.
            do {
                if (!iterator.hasNext()) return icon;
                tag = iterator.next();
            } while (!tag.contains(category));

            // tag is the first key in table order that contains the category. For example, "way"
            // matches the group of "highway:bus_stop" and gives the bus drawable, and "amenity"
            // matches "amenity:university" and gives the college drawable. The get cannot return
            // null here because tag came from the key set and every value put is non-null.
            icon = iconByTag.get(tag);
        }

        return icon;
    }



    /**
     * Looks up the exact key only, with no suffix or substring matching: "park" or "Leisure:park"
     * return the general icon, and only "leisure:park" returns the park drawable.
     */
    public static int getIcon(String tag) {

        int i = R.drawable.search_ic_general_24dp;
        // containsKey is tested before get because a missing key makes get return null, and
        // unboxing that null into the int would throw NullPointerException; a null tag
        // short-circuits before the map is read.
        if(tag != null && iconByTag.containsKey(tag)) {
            i = iconByTag.get(tag);
        }

        return i;


    }

}
