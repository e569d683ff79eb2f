/*
 * Holds named int values in public static fields that are not final, so reads go to the field at
 * run time instead of being inlined by javac, and any code can reassign them. Sorted by name
 * across the whole class, the values strictly rise; for example abc_btn_check_material is
 * 2131230764 and abc_btn_check_material_anim is 2131230765. The fields are written in three
 * blocks, and only the middle one is listed in value order.
 */
package unnamed;

public final class DrawableResources2 {
    /**
     * These first three values, 2131230761, 2131230783 and 2131230778, do not rise in file order,
     * so a field's position says nothing about its value.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230761;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230783;
    public static int abc_cab_background_top_mtrl_alpha = 2131230778;

    /**
     * The nineteen com_facebook_ fields run from 2131230875 to 2131230897 and form the only block
     * listed in rising value order.
     */
    public static int com_facebook_auth_dialog_background = 2131230875;
    public static int com_facebook_auth_dialog_cancel_background = 2131230876;
    public static int com_facebook_auth_dialog_header_background = 2131230877;
    public static int com_facebook_button_background = 2131230878;
    public static int com_facebook_button_icon = 2131230879;
    public static int com_facebook_button_like_background = 2131230880;
    public static int com_facebook_button_like_icon_selected = 2131230881;
    public static int com_facebook_close = 2131230885;
    public static int com_facebook_favicon_blue = 2131230886;
    public static int com_facebook_profile_picture_blank_portrait = 2131230887;
    public static int com_facebook_profile_picture_blank_square = 2131230888;
    public static int com_facebook_tooltip_black_background = 2131230890;
    public static int com_facebook_tooltip_black_bottomnub = 2131230891;
    public static int com_facebook_tooltip_black_topnub = 2131230892;
    public static int com_facebook_tooltip_black_xout = 2131230893;
    public static int com_facebook_tooltip_blue_background = 2131230894;
    public static int com_facebook_tooltip_blue_bottomnub = 2131230895;
    public static int com_facebook_tooltip_blue_topnub = 2131230896;
    public static int com_facebook_tooltip_blue_xout = 2131230897;

    /**
     * This block mixes abc_, btn_, notification_, notify_panel_ and tooltip_ names in no order by
     * name or value, so find a field by searching for its name.
     */
    public static int abc_action_bar_item_background_material = 2131230762;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230814;
    public static int abc_text_cursor_material = 2131230830;
    public static int abc_popup_background_mtrl_mult = 2131230810;
    public static int abc_cab_background_top_material = 2131230777;
    public static int abc_spinner_textfield_background_material = 2131230823;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230788;
    /**
     * The notification_ and notify_panel_ fields together fill 2131231451 to 2131231462 with one
     * value each, in name order from notification_action_background to
     * notify_panel_notification_icon_bg.
     */
    public static int notification_template_icon_bg = 2131231459;
    public static int abc_ic_ab_back_material = 2131230782;
    /**
     * Suffixes compare digit by digit, so abc_btn_check_to_on_mtrl_000 gets 2131230766 and the
     * _015 variant gets 2131230767.
     */
    public static int abc_btn_check_to_on_mtrl_015 = 2131230767;
    public static int notification_template_icon_low_bg = 2131231460;
    public static int abc_ratingbar_small_material = 2131230813;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230766;
    public static int abc_list_focused_holo = 2131230799;
    public static int abc_list_pressed_holo_dark = 2131230801;
    public static int abc_item_background_holo_light = 2131230796;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
    public static int notification_bg_low_pressed = 2131231455;
    public static int abc_switch_track_mtrl_alpha = 2131230827;
    /**
     * The eight btn_ fields fill 2131230859 to 2131230866 without a gap, in name order from
     * btn_checkbox_checked_mtrl to btn_radio_on_to_off_mtrl_animation.
     */
    public static int btn_radio_off_to_on_mtrl_animation = 2131230864;
    public static int abc_tab_indicator_mtrl_alpha = 2131230829;
    public static int notification_icon_background = 2131231458;
    public static int notification_bg_low = 2131231453;
    public static int abc_tab_indicator_material = 2131230828;
    public static int abc_cab_background_internal_bg = 2131230776;
    public static int abc_list_selector_background_transition_holo_dark = 2131230803;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230792;
    public static int abc_list_selector_holo_dark = 2131230807;
    public static int notification_tile_bg = 2131231461;
    public static int btn_checkbox_checked_mtrl = 2131230859;
    public static int abc_list_longpressed_holo = 2131230800;
    public static int btn_checkbox_unchecked_mtrl = 2131230861;
    public static int notification_bg_normal_pressed = 2131231457;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230837;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230772;
    public static int abc_dialog_material_background = 2131230780;
    public static int abc_list_divider_mtrl_alpha = 2131230798;
    public static int abc_seekbar_tick_mark_material = 2131230820;
    public static int abc_ic_clear_material = 2131230784;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230836;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230773;
    public static int abc_seekbar_track_material = 2131230821;
    public static int abc_btn_colored_material = 2131230768;
    public static int abc_item_background_holo_dark = 2131230795;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230817;
    /**
     * tooltip_frame_light is 2131231631, one above tooltip_frame_dark because dark sorts first;
     * these two hold the largest values in the class.
     */
    public static int tooltip_frame_light = 2131231631;
    public static int abc_spinner_mtrl_am_alpha = 2131230822;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
    public static int abc_edit_text_material = 2131230781;
    public static int abc_btn_radio_material_anim = 2131230771;
    public static int abc_control_background_material = 2131230779;
    public static int abc_switch_thumb_material = 2131230826;
    public static int notification_bg_normal = 2131231456;
    public static int abc_list_pressed_holo_light = 2131230802;
    public static int abc_seekbar_thumb_material = 2131230819;
    /**
     * abc_btn_switch_to_on_mtrl_00012 is 2131230775, one above the _00001 variant, following the
     * same digit-by-digit order.
     */
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
    public static int abc_ratingbar_indicator_material = 2131230811;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
    public static int abc_ratingbar_material = 2131230812;
    public static int abc_list_selector_holo_light = 2131230808;
    public static int btn_radio_on_mtrl = 2131230865;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230866;
    public static int abc_btn_default_mtrl_shape = 2131230769;
    public static int abc_btn_radio_material = 2131230770;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230860;
    public static int tooltip_frame_dark = 2131231630;
    public static int abc_list_selector_disabled_holo_light = 2131230806;
    public static int abc_scrubber_track_mtrl_alpha = 2131230818;
    public static int abc_list_divider_material = 2131230797;
    public static int abc_btn_check_material = 2131230764;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
    public static int abc_ic_go_search_api_material = 2131230786;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
    public static int abc_btn_borderless_material = 2131230763;
    public static int abc_list_selector_disabled_holo_dark = 2131230805;
    /**
     * abc_vector_test, 2131230839, is the largest abc_ value, matching its place last among the
     * abc_ names.
     */
    public static int abc_vector_test = 2131230839;
    public static int abc_textfield_activated_mtrl_alpha = 2131230834;
    public static int abc_ic_menu_overflow_material = 2131230789;
    public static int btn_radio_off_mtrl = 2131230863;
    public static int abc_textfield_search_material = 2131230838;
    public static int abc_list_selector_background_transition_holo_light = 2131230804;
    public static int notification_action_background = 2131231451;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230862;
    public static int notification_bg = 2131231452;
    public static int abc_ic_search_api_material = 2131230793;
    public static int notification_bg_low_normal = 2131231454;
    public static int abc_ic_voice_search_api_material = 2131230794;
    public static int abc_textfield_default_mtrl_alpha = 2131230835;
    public static int notify_panel_notification_icon_bg = 2131231462;
    public static int abc_btn_check_material_anim = 2131230765;
}
