/*
 * Maps names to integer ids through public static int fields; the class has no methods, so code
 * elsewhere reads a field to get its id. No two fields here share a value, so each id belongs to
 * exactly one name.
 */
package unnamed;

/**
 * Resource id values.
 */
public final class ResourceIds2 {
    /**
     * Fields are static but not final, so they are not compile-time constants: each use reads the
     * field at run time, and an assignment anywhere in the program changes the id every later
     * reader sees. line1 and line3 hold adjacent values even though they are declared out of
     * order.
     */
    public static int line3 = 2131362678;
    public static int line1 = 2131362677;
    public static int forever = 2131362177;
    /**
     * An accessibility_custom_action id cannot be computed as a base plus its number: values rise
     * in the string order of the names, 0, 1, 10 through 19, then 2, 20 and so on, so
     * accessibility_custom_action_2 is 2131361821 while accessibility_custom_action_3 is
     * 2131361832. Look each one up by name.
     */
    public static int accessibility_custom_action_17 = 2131361818;
    public static int accessibility_custom_action_18 = 2131361819;
    public static int accessibility_custom_action_15 = 2131361816;
    public static int accessibility_custom_action_16 = 2131361817;
    public static int accessibility_custom_action_10 = 2131361811;
    public static int accessibility_custom_action_23 = 2131361825;
    public static int accessibility_custom_action_8 = 2131361839;
    public static int accessibility_custom_action_9 = 2131361840;
    public static int accessibility_custom_action_21 = 2131361823;
    public static int accessibility_custom_action_14 = 2131361815;
    public static int info = 2131362439;
    public static int accessibility_custom_action_22 = 2131361824;
    public static int right_icon = 2131362879;
    public static int notification_main_column_container = 2131362773;
    public static int accessibility_custom_action_6 = 2131361837;
    public static int accessibility_custom_action_7 = 2131361838;
    public static int chronometer = 2131362019;
    /**
     * The tag_ ids form one consecutive block, from tag_accessibility_actions at 2131363003 to
     * tag_window_insets_animation_callback at 2131363015, ordered by name rather than by
     * declaration.
     */
    public static int tag_transition_group = 2131363012;
    public static int accessibility_custom_action_11 = 2131361812;
    public static int tag_unhandled_key_event_manager = 2131363013;
    public static int italic = 2131362449;
    public static int normal = 2131362769;
    public static int right_side = 2131362880;
    public static int tag_screen_reader_focusable = 2131363010;
    public static int tag_accessibility_actions = 2131363003;
    public static int tag_accessibility_clickable_spans = 2131363004;
    public static int accessibility_custom_action_4 = 2131361835;
    public static int accessibility_custom_action_12 = 2131361813;
    public static int accessibility_custom_action_5 = 2131361836;
    public static int accessibility_custom_action_27 = 2131361829;
    public static int accessibility_custom_action_19 = 2131361820;
    public static int tag_unhandled_key_listeners = 2131363014;
    public static int title = 2131363211;
    public static int tag_on_apply_window_listener = 2131363007;
    public static int accessibility_custom_action_26 = 2131361828;
    public static int text = 2131363016;
    public static int dialog_button = 2131362113;
    public static int accessibility_custom_action_13 = 2131361814;
    public static int action_container = 2131361854;
    public static int async = 2131361928;
    public static int accessibility_custom_action_2 = 2131361821;
    public static int tag_accessibility_heading = 2131363005;
    public static int tag_accessibility_pane_title = 2131363006;
    public static int accessibility_custom_action_1 = 2131361810;
    public static int accessibility_custom_action_3 = 2131361832;
    public static int action_image = 2131361861;
    public static int blocking = 2131361943;
    public static int accessibility_custom_action_28 = 2131361830;
    public static int tag_state_description = 2131363011;
    public static int actions = 2131361875;
    public static int accessibility_custom_action_30 = 2131361833;
    public static int icon = 2131362248;
    public static int accessibility_custom_action_25 = 2131361827;
    public static int accessibility_custom_action_29 = 2131361831;
    public static int text2 = 2131363018;
    public static int accessibility_custom_action_0 = 2131361809;
    public static int icon_group = 2131362249;
    public static int tag_window_insets_animation_callback = 2131363015;
    public static int tag_on_receive_content_mime_types = 2131363009;
    public static int accessibility_custom_action_20 = 2131361822;
    public static int tag_on_receive_content_listener = 2131363008;
    public static int action_divider = 2131361857;
    public static int accessibility_action_clickable_span = 2131361808;
    public static int accessibility_custom_action_24 = 2131361826;
    /**
     * notification_background, notification_main_column and notification_main_column_container
     * hold consecutive values, 2131362771 to 2131362773.
     */
    public static int notification_background = 2131362771;
    public static int notification_main_column = 2131362772;
    public static int accessibility_custom_action_31 = 2131361834;
    public static int time = 2131363210;
    /**
     * Declaration order carries no meaning; reordering or adding fields leaves every existing
     * value unchanged.
     */
    public static int action_text = 2131361873;
}
