/*
 * Holds a fixed table of int constants, one for each named color or color-state entry, so code
 * elsewhere can refer to them by name instead of by raw number. The class has no behaviour. Every
 * field is public static final, and the private constructor makes the class a namespace only.
 * Every value except one is a compile-time constant that javac copies into each class that reads
 * it. pin_normal alone is assigned in the static initializer, so readers load it from this class
 * at run time.
 */
package app.resources;

public final class ColorResources
{
    /**
     * Each _dark name in this table has a _light partner whose value is exactly one higher, with
     * the dark entry declared first.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    /**
     * Values rise with declaration order but are not contiguous. Between
     * abc_color_highlight_material and this field two numbers are skipped, so a field's value
     * cannot be worked out from its position in the list.
     */
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int background_floating_material_dark = 2131099684;
    public static final int background_floating_material_light = 2131099685;
    public static final int background_material_dark = 2131099686;
    public static final int background_material_light = 2131099687;
    public static final int bright_foreground_disabled_material_dark = 2131099705;
    public static final int bright_foreground_disabled_material_light = 2131099706;
    public static final int bright_foreground_inverse_material_dark = 2131099707;
    public static final int bright_foreground_inverse_material_light = 2131099708;
    public static final int bright_foreground_material_dark = 2131099709;
    public static final int bright_foreground_material_light = 2131099710;
    public static final int button_material_dark = 2131099714;
    public static final int button_material_light = 2131099715;
    public static final int dim_foreground_disabled_material_dark = 2131100058;
    public static final int dim_foreground_disabled_material_light = 2131100059;
    public static final int dim_foreground_material_dark = 2131100060;
    public static final int dim_foreground_material_light = 2131100061;
    public static final int error_color_material_dark = 2131100074;
    public static final int error_color_material_light = 2131100075;
    public static final int foreground_material_dark = 2131100094;
    public static final int foreground_material_light = 2131100095;
    public static final int highlighted_text_material_dark = 2131100115;
    public static final int highlighted_text_material_light = 2131100116;
    public static final int material_blue_grey_800 = 2131100132;
    public static final int material_blue_grey_900 = 2131100133;
    public static final int material_blue_grey_950 = 2131100134;
    public static final int material_deep_teal_200 = 2131100136;
    public static final int material_deep_teal_500 = 2131100137;
    public static final int material_grey_100 = 2131100138;
    public static final int material_grey_300 = 2131100139;
    /**
     * Entries are ordered by name as text, so material_grey_50 sorts after material_grey_300, and
     * its value, 2131100140, is one above the 300 entry's 2131100139.
     */
    public static final int material_grey_50 = 2131100140;
    public static final int material_grey_600 = 2131100141;
    public static final int material_grey_800 = 2131100142;
    public static final int material_grey_850 = 2131100143;
    public static final int material_grey_900 = 2131100144;
    public static final int notification_action_color_filter = 2131100220;
    public static final int notification_icon_bg_color = 2131100221;
    public static final int notification_material_background_media_default_color = 2131100222;
    /**
     * Declared blank and assigned in the static block below, so this is not a constant expression:
     * it cannot serve as a switch case label or annotation value. Its value still falls in the
     * ascending run between its neighbours.
     */
    public static final int pin_normal;
    public static final int primary_dark_material_dark = 2131100240;
    public static final int primary_dark_material_light = 2131100241;
    public static final int primary_material_dark = 2131100242;
    public static final int primary_material_light = 2131100243;
    public static final int primary_text_default_material_dark = 2131100244;
    public static final int primary_text_default_material_light = 2131100245;
    public static final int primary_text_disabled_material_dark = 2131100246;
    public static final int primary_text_disabled_material_light = 2131100247;
    public static final int ripple_material_dark = 2131100262;
    public static final int ripple_material_light = 2131100263;
    public static final int secondary_text_default_material_dark = 2131100285;
    public static final int secondary_text_default_material_light = 2131100286;
    public static final int secondary_text_disabled_material_dark = 2131100287;
    public static final int secondary_text_disabled_material_light = 2131100288;
    public static final int switch_thumb_disabled_material_dark = 2131100334;
    public static final int switch_thumb_disabled_material_light = 2131100335;
    public static final int switch_thumb_material_dark = 2131100336;
    public static final int switch_thumb_material_light = 2131100337;
    public static final int switch_thumb_normal_material_dark = 2131100338;
    public static final int switch_thumb_normal_material_light = 2131100339;
    public static final int tooltip_background_dark = 2131100352;
    public static final int tooltip_background_light = 2131100353;
    
    static {
        // Runs once, when the class is initialized. Reading pin_normal from another class triggers
        // that initialization. Reading any other field does not, because javac inlines those
        // values at the use site.
        pin_normal = 2131100230;
    }
    
    /**
     * Private and empty, so no instance can be created and every field is reached through the
     * class name.
     */
    private ColorResources() {
    }
}
