/*
 * Holds a fixed table of named int values as public static fields on a class that can be neither
 * subclassed nor instantiated. Every field except default_background_color is a compile-time
 * constant, so the compiler copies its value into each class that reads it.
 * default_background_color is set in the static initializer instead, so readers fetch it from this
 * class at run time. All values are distinct and rise strictly in declaration order, and
 * default_background_color fits that order just below default_text_color.
 */
package app.res;

public final class ColorRes {
    /**
     * This field is declared without a value and filled in only by the static block below. Other
     * classes read it through a real field access, which initializes ColorRes on first use. It
     * cannot appear as a switch case label, and changing its number here takes effect without
     * rebuilding those classes.
     */
    public static final int default_background_color;
    /**
     * Each field from here down is a constant variable. javac inlines its number at every use
     * site, so an edit here does not reach already compiled callers until they are rebuilt.
     * Reading one of these fields never triggers initialization of this class.
     */
    public final static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public final static int abc_background_cache_hint_selector_material_light = 2131099649;
    public final static int abc_btn_colored_borderless_text_material = 2131099650;
    public final static int abc_btn_colored_text_material = 2131099651;
    public final static int abc_color_highlight_material = 2131099652;
    /**
     * The values are not contiguous: the entry above is 2131099652 and this one is 2131099655.
     * Callers must use a field by name rather than derive one value by adding an offset to
     * another.
     */
    public final static int abc_hint_foreground_material_dark = 2131099655;
    public final static int abc_hint_foreground_material_light = 2131099656;
    public final static int abc_primary_text_disable_only_material_dark = 2131099657;
    public final static int abc_primary_text_disable_only_material_light = 2131099658;
    public final static int abc_primary_text_material_dark = 2131099659;
    public final static int abc_primary_text_material_light = 2131099660;
    public final static int abc_search_url_text = 2131099661;
    public final static int abc_search_url_text_normal = 2131099662;
    public final static int abc_search_url_text_pressed = 2131099663;
    public final static int abc_search_url_text_selected = 2131099664;
    public final static int abc_secondary_text_material_dark = 2131099665;
    public final static int abc_secondary_text_material_light = 2131099666;
    public final static int abc_tint_btn_checkable = 2131099667;
    public final static int abc_tint_default = 2131099668;
    public final static int abc_tint_edittext = 2131099669;
    public final static int abc_tint_seek_thumb = 2131099670;
    public final static int abc_tint_spinner = 2131099671;
    public final static int abc_tint_switch_track = 2131099672;
    /**
     * Dark and light variants take consecutive numbers with dark first, as here with 2131099674
     * and 2131099675. A gap usually opens before the next pair, here up to 2131099684.
     */
    public final static int accent_material_dark = 2131099674;
    public final static int accent_material_light = 2131099675;
    public final static int background_floating_material_dark = 2131099684;
    public final static int background_floating_material_light = 2131099685;
    public final static int background_material_dark = 2131099686;
    public final static int background_material_light = 2131099687;
    public final static int bright_foreground_disabled_material_dark = 2131099705;
    public final static int bright_foreground_disabled_material_light = 2131099706;
    public final static int bright_foreground_inverse_material_dark = 2131099707;
    public final static int bright_foreground_inverse_material_light = 2131099708;
    public final static int bright_foreground_material_dark = 2131099709;
    public final static int bright_foreground_material_light = 2131099710;
    public final static int button_material_dark = 2131099714;
    public final static int button_material_light = 2131099715;
    /**
     * 2131100018 is exactly one more than default_background_color's 2131100017. The two fields
     * are declared far apart and given their values in different ways.
     */
    public final static int default_text_color = 2131100018;
    public final static int dim_foreground_disabled_material_dark = 2131100058;
    public final static int dim_foreground_disabled_material_light = 2131100059;
    public final static int dim_foreground_material_dark = 2131100060;
    public final static int dim_foreground_material_light = 2131100061;
    public final static int error_color_material_dark = 2131100074;
    public final static int error_color_material_light = 2131100075;
    public final static int foreground_material_dark = 2131100094;
    public final static int foreground_material_light = 2131100095;
    public final static int highlighted_text_material_dark = 2131100115;
    public final static int highlighted_text_material_light = 2131100116;
    public final static int material_blue_grey_800 = 2131100132;
    public final static int material_blue_grey_900 = 2131100133;
    public final static int material_blue_grey_950 = 2131100134;
    public final static int material_deep_teal_200 = 2131100136;
    public final static int material_deep_teal_500 = 2131100137;
    public final static int material_grey_100 = 2131100138;
    public final static int material_grey_300 = 2131100139;
    public final static int material_grey_50 = 2131100140;
    public final static int material_grey_600 = 2131100141;
    public final static int material_grey_800 = 2131100142;
    public final static int material_grey_850 = 2131100143;
    public final static int material_grey_900 = 2131100144;
    public final static int notification_action_color_filter = 2131100220;
    public final static int notification_icon_bg_color = 2131100221;
    public final static int primary_dark_material_dark = 2131100240;
    public final static int primary_dark_material_light = 2131100241;
    public final static int primary_material_dark = 2131100242;
    public final static int primary_material_light = 2131100243;
    public final static int primary_text_default_material_dark = 2131100244;
    public final static int primary_text_default_material_light = 2131100245;
    public final static int primary_text_disabled_material_dark = 2131100246;
    public final static int primary_text_disabled_material_light = 2131100247;
    public final static int ripple_material_dark = 2131100262;
    public final static int ripple_material_light = 2131100263;
    public final static int secondary_text_default_material_dark = 2131100285;
    public final static int secondary_text_default_material_light = 2131100286;
    public final static int secondary_text_disabled_material_dark = 2131100287;
    public final static int secondary_text_disabled_material_light = 2131100288;
    public final static int switch_thumb_disabled_material_dark = 2131100334;
    public final static int switch_thumb_disabled_material_light = 2131100335;
    public final static int switch_thumb_material_dark = 2131100336;
    public final static int switch_thumb_material_light = 2131100337;
    public final static int switch_thumb_normal_material_dark = 2131100338;
    public final static int switch_thumb_normal_material_light = 2131100339;
    /**
     * This pair holds the two largest values in the class, 2131100352 and 2131100353, and ends the
     * strictly rising sequence.
     */
    public final static int tooltip_background_dark = 2131100352;
    public final static int tooltip_background_light = 2131100353;

    // Assigned at class initialization, so it is not a compile-time constant.
    static {
        // The static initializer must assign this blank final exactly once, and the compiler
        // rejects both a missing and a repeated assignment. The JVM runs this block once, before
        // default_background_color is first read from another class.
        default_background_color = 2131100017;
    }

    /**
     * With final on the class, this private constructor means the table is used only through its
     * static fields and never instantiated.
     */
    private ColorRes() {
    }
}
