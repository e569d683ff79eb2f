/*
 * Holds int identifiers for drawables as public static fields, each assigned in its initializer
 * when the class is first initialized, which happens on the first read of any of them. The fields
 * are not final, so any code can overwrite one, and every later reader of that field then gets the
 * new value.
 */
package unnamed;

/**
 * Declares no constructor, so Java supplies a public no-argument one; since every member is
 * static, an instance carries no state and reads through it see the same shared fields.
 */
public final class DrawableResources {

   /**
    * Without final these are not compile-time constants: each read loads the field at run time
    * instead of being inlined, and none of them can serve as a case label in a switch statement.
    */
   public static int abc_ab_share_pack_mtrl_alpha = 0x7F080029;

   /**
    * Every value here shares the high half 0x7F08 and differs only in its low 16 bits, so, for
    * example, this entry's 0x7F08002A is one above the previous entry's 0x7F080029.
    */
   public static int abc_action_bar_item_background_material = 0x7F08002A;

   public static int abc_btn_borderless_material = 0x7F08002B;

   public static int abc_btn_check_material = 0x7F08002C;

   public static int abc_btn_check_material_anim = 0x7F08002D;

   /**
    * No two fields in the class hold the same value; a new entry should keep that, or code
    * comparing these ints could not tell the two entries apart.
    */
   public static int abc_btn_check_to_on_mtrl_000 = 0x7F08002E;

   public static int abc_btn_check_to_on_mtrl_015 = 0x7F08002F;

   public static int abc_btn_colored_material = 0x7F080030;

   public static int abc_btn_default_mtrl_shape = 0x7F080031;

   public static int abc_btn_radio_material = 0x7F080032;

   public static int abc_btn_radio_material_anim = 0x7F080033;

   public static int abc_btn_radio_to_on_mtrl_000 = 0x7F080034;

   public static int abc_btn_radio_to_on_mtrl_015 = 0x7F080035;

   /**
    * Fields are not volatile and no access is synchronized, so if one thread reassigns an entry,
    * the Java memory model does not guarantee another thread sees the new value.
    */
   public static int abc_btn_switch_to_on_mtrl_00001 = 0x7F080036;

   public static int abc_btn_switch_to_on_mtrl_00012 = 0x7F080037;

   public static int abc_cab_background_internal_bg = 0x7F080038;

   public static int abc_cab_background_top_material = 0x7F080039;

   public static int abc_cab_background_top_mtrl_alpha = 0x7F08003A;

   public static int abc_control_background_material = 0x7F08003B;

   public static int abc_dialog_material_background = 0x7F08003C;

   public static int abc_edit_text_material = 0x7F08003D;

   public static int abc_ic_ab_back_material = 0x7F08003E;

   public static int abc_ic_arrow_drop_right_black_24dp = 0x7F08003F;

   public static int abc_ic_clear_material = 0x7F080040;

   public static int abc_ic_commit_search_api_mtrl_alpha = 0x7F080041;

   public static int abc_ic_go_search_api_material = 0x7F080042;

   public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080043;

   public static int abc_ic_menu_cut_mtrl_alpha = 0x7F080044;

   public static int abc_ic_menu_overflow_material = 0x7F080045;

   public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080046;

   public static int abc_ic_menu_selectall_mtrl_alpha = 0x7F080047;

   public static int abc_ic_menu_share_mtrl_alpha = 0x7F080048;

   public static int abc_ic_search_api_material = 0x7F080049;

   public static int abc_ic_voice_search_api_material = 0x7F08004A;

   public static int abc_item_background_holo_dark = 0x7F08004B;

   public static int abc_item_background_holo_light = 0x7F08004C;

   public static int abc_list_divider_material = 0x7F08004D;

   public static int abc_list_divider_mtrl_alpha = 0x7F08004E;

   public static int abc_list_focused_holo = 0x7F08004F;

   public static int abc_list_longpressed_holo = 0x7F080050;

   public static int abc_list_pressed_holo_dark = 0x7F080051;

   public static int abc_list_pressed_holo_light = 0x7F080052;

   public static int abc_list_selector_background_transition_holo_dark = 0x7F080053;

   public static int abc_list_selector_background_transition_holo_light = 0x7F080054;

   public static int abc_list_selector_disabled_holo_dark = 0x7F080055;

   public static int abc_list_selector_disabled_holo_light = 0x7F080056;

   public static int abc_list_selector_holo_dark = 0x7F080057;

   public static int abc_list_selector_holo_light = 0x7F080058;

   public static int abc_menu_hardkey_panel_mtrl_mult = 0x7F080059;

   public static int abc_popup_background_mtrl_mult = 0x7F08005A;

   public static int abc_ratingbar_indicator_material = 0x7F08005B;

   public static int abc_ratingbar_material = 0x7F08005C;

   public static int abc_ratingbar_small_material = 0x7F08005D;

   public static int abc_scrubber_control_off_mtrl_alpha = 0x7F08005E;

   public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08005F;

   public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080060;

   public static int abc_scrubber_primary_mtrl_alpha = 0x7F080061;

   public static int abc_scrubber_track_mtrl_alpha = 0x7F080062;

   public static int abc_seekbar_thumb_material = 0x7F080063;

   public static int abc_seekbar_tick_mark_material = 0x7F080064;

   public static int abc_seekbar_track_material = 0x7F080065;

   public static int abc_spinner_mtrl_am_alpha = 0x7F080066;

   public static int abc_spinner_textfield_background_material = 0x7F080067;

   /**
    * Values step up by one from the start of the class until here, where 0x7F080067 is followed by
    * 0x7F08006A; nothing in this class depends on the sequence being contiguous.
    */
   public static int abc_switch_thumb_material = 0x7F08006A;

   public static int abc_switch_track_mtrl_alpha = 0x7F08006B;

   public static int abc_tab_indicator_material = 0x7F08006C;

   public static int abc_tab_indicator_mtrl_alpha = 0x7F08006D;

   public static int abc_text_cursor_material = 0x7F08006E;

   /**
    * Another skip, from 0x7F08006E to 0x7F080072; values stay in ascending order across each such
    * gap.
    */
   public static int abc_textfield_activated_mtrl_alpha = 0x7F080072;

   public static int abc_textfield_default_mtrl_alpha = 0x7F080073;

   public static int abc_textfield_search_activated_mtrl_alpha = 0x7F080074;

   public static int abc_textfield_search_default_mtrl_alpha = 0x7F080075;

   public static int abc_textfield_search_material = 0x7F080076;

   public static int abc_vector_test = 0x7F080077;

   /**
    * The low half jumps from 0x0077 to 0x008B here, again without breaking ascending order.
    */
   public static int btn_checkbox_checked_mtrl = 0x7F08008B;

   public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F08008C;

   public static int btn_checkbox_unchecked_mtrl = 0x7F08008D;

   public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F08008E;

   public static int btn_radio_off_mtrl = 0x7F08008F;

   public static int btn_radio_off_to_on_mtrl_animation = 0x7F080090;

   public static int btn_radio_on_mtrl = 0x7F080091;

   public static int btn_radio_on_to_off_mtrl_animation = 0x7F080092;

   public static int com_facebook_auth_dialog_background = 0x7F08009B;

   public static int com_facebook_auth_dialog_cancel_background = 0x7F08009C;

   public static int com_facebook_auth_dialog_header_background = 0x7F08009D;

   public static int com_facebook_button_background = 0x7F08009E;

   public static int com_facebook_button_icon = 0x7F08009F;

   public static int com_facebook_button_like_background = 0x7F0800A0;

   public static int com_facebook_button_like_icon_selected = 0x7F0800A1;

   /**
    * From 0x7F0800A1 the value jumps to 0x7F0800A5; the following entries continue to rise.
    */
   public static int com_facebook_close = 0x7F0800A5;

   public static int com_facebook_favicon_blue = 0x7F0800A6;

   /**
    * The largest skip so far, up to 0x7F0802DB, after which the notification_ and notify_ entries
    * rise by one each.
    */
   public static int notification_action_background = 0x7F0802DB;

   public static int notification_bg = 0x7F0802DC;

   public static int notification_bg_low = 0x7F0802DD;

   public static int notification_bg_low_normal = 0x7F0802DE;

   public static int notification_bg_low_pressed = 0x7F0802DF;

   public static int notification_bg_normal = 0x7F0802E0;

   public static int notification_bg_normal_pressed = 0x7F0802E1;

   public static int notification_icon_background = 0x7F0802E2;

   public static int notification_template_icon_bg = 0x7F0802E3;

   public static int notification_template_icon_low_bg = 0x7F0802E4;

   public static int notification_tile_bg = 0x7F0802E5;

   public static int notify_panel_notification_icon_bg = 0x7F0802E6;

   /**
    * The tooltip_frame_ pair holds the highest values in the class, 0x7F08038E and 0x7F08038F.
    */
   public static int tooltip_frame_dark = 0x7F08038E;

   public static int tooltip_frame_light = 0x7F08038F;

   /**
    * Also held by DrawableIds, with the same values.
    */
   public static int drawable_color_selected_1 = 0x7F0800E8;

   /**
    * This entry and drawable_color_selected_1 come after the tooltip_frame_ pair yet hold lower
    * values, so ascending value order holds only up to tooltip_frame_light; a search that assumes
    * sorted order would miss them.
    */
   public static int drawable_snackbar = 0x7F080103;
}
