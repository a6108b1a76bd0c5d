package cab.tallano.map.log.api.data

/**
 * Describes how the user selected a personalized place.
 *
 * @property value Identifier string of the select type.
 */
enum class PersonalizedPlacesSelectType(val value: String) {

    /** Selected by tapping. */
    TAP("tap"),

    /** Selected via magnet. */
    MAGNET("magnet"),

    /** Selected via back. */
    Back("back");
}
