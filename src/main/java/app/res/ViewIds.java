/*
 * Maps names to fixed int values as public static fields on a class that cannot be instantiated or
 * subclassed. All fields but textview are compile-time constants that the compiler copies into the
 * classes reading them. textview gets its value in the static initializer, so it is read from this
 * class at run time. The values are distinct: the block from action_bar to wrap_content rises
 * strictly, LONG, SHORT and accessibility_action_clickable_span sit below it, and textview falls
 * inside it.
 */
package app.res;

public final class ViewIds {
    /**
     * In this block the character order of names and the numeric order of values agree, starting
     * at 2131361874. For example, "actions" follows "action_mode_close_button" both by name, since
     * '_' sorts before 's', and by value.
     */
    public final static int action_bar = 2131361874;

    public final static int action_bar_activity_content = 2131361875;

    public final static int action_bar_container = 2131361876;

    public final static int action_bar_root = 2131361877;

    public final static int action_bar_spinner = 2131361878;

    public final static int action_bar_subtitle = 2131361879;

    public final static int action_bar_title = 2131361880;

    public final static int action_container = 2131361889;

    public final static int action_context_bar = 2131361890;

    public final static int action_divider = 2131361892;

    public final static int action_image = 2131361901;

    public final static int action_menu_divider = 2131361910;

    public final static int action_menu_presenter = 2131361911;

    public final static int action_mode_bar = 2131361913;

    public final static int action_mode_bar_stub = 2131361914;

    public final static int action_mode_close_button = 2131361915;

    public final static int action_text = 2131361971;

    public final static int actions = 2131361974;

    public final static int activity_chooser_view_content = 2131361976;

    public final static int add = 2131361984;

    public final static int alertTitle = 2131361989;

    public final static int async = 2131362017;

    public final static int blocking = 2131362080;

    public final static int bottom = 2131362083;

    public final static int buttonPanel = 2131362098;

    public final static int center = 2131362165;

    public final static int checkbox = 2131362209;

    public final static int checked = 2131362211;

    public final static int chronometer = 2131362252;

    public final static int content = 2131362298;

    public final static int contentPanel = 2131362299;

    public final static int custom = 2131362454;

    public final static int customPanel = 2131362455;

    public final static int decor_content_parent = 2131362471;

    public final static int default_activity_button = 2131362472;

    public final static int dialog_button = 2131362493;

    public final static int edit_query = 2131362579;

    public final static int end = 2131362607;

    public final static int expand_activities_button = 2131362667;

    public final static int expanded_menu = 2131362668;

    public final static int forever = 2131362696;

    public final static int group_divider = 2131362738;

    public final static int home = 2131362756;

    public final static int icon = 2131362783;

    public final static int icon_group = 2131362785;

    public final static int image = 2131362790;

    public final static int info = 2131362800;

    public final static int italic = 2131362822;

    public final static int left = 2131362964;

    /**
     * line1 and line3 take the adjacent values 2131362968 and 2131362969. Numbering follows the
     * order of the declared names, not the digits inside them.
     */
    public final static int line1 = 2131362968;

    public final static int line3 = 2131362969;

    public final static int listMode = 2131362971;

    public final static int list_item = 2131362974;

    public final static int message = 2131363034;

    public final static int multiply = 2131363072;

    public final static int none = 2131363087;

    public final static int normal = 2131363088;

    public final static int notification_background = 2131363089;

    public final static int notification_main_column = 2131363090;

    public final static int notification_main_column_container = 2131363091;

    public final static int off = 2131363095;

    public final static int on = 2131363096;

    public final static int parentPanel = 2131363123;

    public final static int progress_circular = 2131363227;

    public final static int progress_horizontal = 2131363228;

    public final static int radio = 2131363263;

    public final static int right = 2131363363;

    public final static int right_icon = 2131363365;

    public final static int right_side = 2131363366;

    public final static int screen = 2131363401;

    public final static int scrollIndicatorDown = 2131363403;

    public final static int scrollIndicatorUp = 2131363404;

    public final static int scrollView = 2131363405;

    public final static int search_badge = 2131363409;

    public final static int search_bar = 2131363410;

    public final static int search_button = 2131363411;

    public final static int search_close_btn = 2131363412;

    public final static int search_edit_frame = 2131363413;

    public final static int search_go_btn = 2131363414;

    public final static int search_mag_icon = 2131363415;

    public final static int search_plate = 2131363416;

    public final static int search_src_text = 2131363417;

    public final static int search_voice_btn = 2131363418;

    public final static int select_dialog_listview = 2131363424;

    public final static int shortcut = 2131363462;

    public final static int spacer = 2131363523;

    public final static int split_action_bar = 2131363533;

    public final static int src_atop = 2131363537;

    public final static int src_in = 2131363538;

    public final static int src_over = 2131363539;

    public final static int start = 2131363544;

    public final static int submenuarrow = 2131363558;

    public final static int submit_area = 2131363559;

    public final static int tabMode = 2131363584;

    /**
     * The tag_ fields run from 2131363586 to 2131363596 with holes, such as 2131363588 to
     * 2131363592. A neighbour's value cannot be computed from this one.
     */
    public final static int tag_accessibility_clickable_spans = 2131363586;

    public final static int tag_accessibility_heading = 2131363587;

    public final static int tag_accessibility_pane_title = 2131363588;

    public final static int tag_screen_reader_focusable = 2131363592;

    public final static int tag_transition_group = 2131363594;

    public final static int tag_unhandled_key_event_manager = 2131363595;

    public final static int tag_unhandled_key_listeners = 2131363596;

    public final static int text = 2131363604;

    public final static int text2 = 2131363605;

    public final static int textSpacerNoButtons = 2131363608;

    public final static int textSpacerNoTitle = 2131363609;

    public final static int time = 2131363627;

    public final static int title = 2131363632;

    public final static int titleDividerNoCustom = 2131363634;

    public final static int title_template = 2131363649;

    public final static int top = 2131363683;

    public final static int topPanel = 2131363685;

    public final static int unchecked = 2131363765;

    public final static int uniform = 2131363766;

    public final static int up = 2131363768;

    /**
     * wrap_content closes the ordered block at 2131364486, a jump of 718 over up at 2131363768. No
     * value in between is declared here.
     */
    public final static int wrap_content = 2131364486;


    /**
     * LONG, SHORT and accessibility_action_clickable_span come after the ordered block but carry
     * the three smallest values, 2131361809, 2131361822 and 2131361836. Here a field's position
     * says nothing about its value.
     */
    public final static int LONG = 2131361809;

    public final static int SHORT = 2131361822;

    /**
     * Its value 2131363624 lands between textSpacerNoTitle (2131363609) and time (2131363627).
     * Because it is not a constant, a caller can write case ViewIds.title but not case
     * ViewIds.textview. Reading it from another class also initializes ViewIds.
     */
    public final static int textview;
    /**
     * This field is still a constant variable even though it follows the blank final. Only its
     * initializer decides that, so its value is inlined like the others.
     */
    public final static int accessibility_action_clickable_span = 2131361836;

    // Assigned at class initialization, so it is not a compile-time constant.
    static {
        // This is the only assignment to textview, and the compiler requires exactly one. The JVM
        // runs it once, before textview is first read from outside.
        textview = 2131363624;
    }

    /**
     * Private and empty, so no ViewIds object can be created.
     */
    private ViewIds() {
    }
}
