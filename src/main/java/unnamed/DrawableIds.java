/*
 * Maps names to int values in one class of static fields that other code reads by name, for
 * example DrawableIds.ic_add, so it can pick one entry without spelling out the number. There are
 * no methods, so nothing here computes, checks or caches anything. Each field gets its value once,
 * when the class is initialized, and keeps it until some code assigns a new one. The names follow
 * character order and the values rise strictly in that same order, with some numbers skipped, so
 * spelling rather than meaning decides both position and size.
 */
package unnamed;

/**
 * Final, so no subclass can shadow these names. With no constructor declared, the compiler adds a
 * public no-argument one, but an instance would hold no data, since every field is static and
 * belongs to the class itself.
 */
public final class DrawableIds {

	/**
	 * Every field is public static int without final, so none is a compile-time constant. The
	 * compiler does not copy the number into callers, and each read fetches the slot at run time.
	 * None of these names may serve as a switch case label, which must be a constant expression,
	 * so code choosing among several of them has to compare with if and else.
	 */
	public static int back_trans = 2131230844;

	/**
	 * back_trans (2131230844) sorts ahead of background_rounded_text (2131230845) because the
	 * underscore, character 95, comes before g, character 103; the same character comparison sets
	 * every position in this class.
	 */
	public static int background_rounded_text = 2131230845;

	/**
	 * The fields are neither final nor volatile, so a value assigned by one thread is not
	 * guaranteed to be seen by another without some other synchronization. The values written here
	 * during class initialization are visible to every thread that uses the class, as the language
	 * guarantees for static initializers.
	 */
	public static int bg_tip_back_1 = 2131230846;

	/**
	 * Every value here lies between 2131230844 and 2131231629, about sixteen million below
	 * Integer.MAX_VALUE (2147483647), so adding a small offset to one of them cannot overflow int.
	 */
	public static int bg_tip_back_2 = 2131230847;

	public static int bg_transparency_pattern = 2131230848;

	public static int bg_transparency_tile = 2131230849;

	public static int bg_transparency_tile_horizontal = 2131230850;

	public static int bottom_nav_icon_color_selector = 2131230851;

	public static int bottom_nav_text_color_selector = 2131230852;

	public static int bottom_panel_indicator = 2131230853;

	/**
	 * An unsuffixed name sorts before its numbered variants because a prefix always sorts first:
	 * bottom_sheet_bg is 2131230854, and bottom_sheet_bg_1 to bottom_sheet_bg_4 follow at
	 * 2131230855 to 2131230858. The suffix digits exist only in the names; no code here relates
	 * one of these values to another.
	 */
	public static int bottom_sheet_bg = 2131230854;

	public static int bottom_sheet_bg_1 = 2131230855;

	public static int bottom_sheet_bg_2 = 2131230856;

	public static int bottom_sheet_bg_3 = 2131230857;

	public static int bottom_sheet_bg_4 = 2131230858;

	/**
	 * The values jump here: bottom_sheet_bg_4 holds 2131230858 and bw1 holds 2131230867, so
	 * 2131230859 through 2131230866 belong to no field. Within the group, bw1 to bw8 are
	 * consecutive, 2131230867 to 2131230874, so bw1 + (n - 1) gives bwn for n from 1 to 8. That
	 * holds only because the suffixes are single digits, which sort in numeric order.
	 */
	public static int bw1 = 2131230867;

	public static int bw2 = 2131230868;

	public static int bw3 = 2131230869;

	public static int bw4 = 2131230870;

	public static int bw5 = 2131230871;

	public static int bw6 = 2131230872;

	public static int bw7 = 2131230873;

	public static int bw8 = 2131230874;

	/**
	 * A longer jump comes before this line: bw8 is 2131230874 and custom_dialog_back_radius is
	 * 2131230919, leaving 44 numbers held by no field. After custom_progress_primary (2131230921),
	 * the next field, dialog_background_inset, resumes at 2131230927.
	 */
	public static int custom_dialog_back_radius = 2131230919;

	public static int custom_dialog_background = 2131230920;

	public static int custom_progress_primary = 2131230921;

	public static int dialog_background_inset = 2131230927;

	public static int dialog_background_inset_1 = 2131230928;

	/**
	 * dialog_background_inset, its _1 form, this _sale form and _sale_1 take 2131230927 to
	 * 2131230930; _1 comes before _sale because the digit 1 sorts before the letter s.
	 */
	public static int dialog_background_inset_sale = 2131230929;

	public static int dialog_background_inset_sale_1 = 2131230930;

	/**
	 * From drawable_ad_label (2131230931) to drawable_vertical_line_1 (2131230984) the values run
	 * without a break, 54 fields on 54 consecutive numbers. In this stretch a field's value minus
	 * 2131230931 equals its position counted from zero.
	 */
	public static int drawable_ad_label = 2131230931;

	public static int drawable_ad_label_1 = 2131230932;

	public static int drawable_ad_label_2 = 2131230933;

	public static int drawable_back_download_progress = 2131230934;

	public static int drawable_back_download_progress_1 = 2131230935;

	public static int drawable_back_download_progress_2 = 2131230936;

	public static int drawable_blank_template = 2131230937;

	public static int drawable_blank_template_selected = 2131230938;

	public static int drawable_blank_template_top = 2131230939;

	public static int drawable_button_back = 2131230940;

	public static int drawable_button_back_blue = 2131230941;

	public static int drawable_button_back_dark = 2131230942;

	public static int drawable_button_edit_back = 2131230943;

	public static int drawable_circle = 2131230944;

	public static int drawable_circle_update_dot = 2131230945;

	public static int drawable_color_default = 2131230946;

	public static int drawable_color_palette_bg = 2131230947;

	public static int drawable_color_palette_dot = 2131230948;

	public static int drawable_color_palette_empty = 2131230949;

	public static int drawable_color_palette_selected = 2131230950;

	public static int drawable_color_picker_touch_area = 2131230951;

	public static int drawable_color_selected_1 = 2131230952;

	public static int drawable_dashed_line = 2131230953;

	public static int drawable_dialog_back_1 = 2131230954;

	public static int drawable_dialog_force_update = 2131230955;

	public static int drawable_fab_bg = 2131230956;

	public static int drawable_filter_none = 2131230957;

	public static int drawable_filter_none_selected = 2131230958;

	public static int drawable_font_style_back = 2131230959;

	public static int drawable_hexcode_bg = 2131230960;

	public static int drawable_line_separator = 2131230961;

	public static int drawable_offer_bg = 2131230962;

	public static int drawable_offer_continue_bg = 2131230963;

	public static int drawable_placeholder = 2131230964;

	public static int drawable_pro_default_selection = 2131230965;

	public static int drawable_pro_discount_default = 2131230966;

	public static int drawable_pro_discount_selection = 2131230967;

	public static int drawable_pro_empty_content = 2131230968;

	public static int drawable_pro_empty_title = 2131230969;

	public static int drawable_pro_sale_resource = 2131230970;

	public static int drawable_pro_selected_selection = 2131230971;

	public static int drawable_pro_separator = 2131230972;

	public static int drawable_pro_separator_1 = 2131230973;

	public static int drawable_promo_back = 2131230974;

	public static int drawable_save_back = 2131230975;

	public static int drawable_save_back_selected = 2131230976;

	public static int drawable_search_corner = 2131230977;

	public static int drawable_section_bg = 2131230978;

	public static int drawable_snackbar = 2131230979;

	public static int drawable_test_circle = 2131230980;

	public static int drawable_text_line = 2131230981;

	public static int drawable_vertical_base_line_thin = 2131230982;

	public static int drawable_vertical_line = 2131230983;

	public static int drawable_vertical_line_1 = 2131230984;

	/**
	 * fa1 to fa8, fb1 to fb8 and fc1 to fc8 form one unbroken run from 2131230985 to 2131231008,
	 * continuing straight on from drawable_vertical_line_1. Inside each letter group the suffix
	 * digit and the value rise together, so fb3 is fb1 + 2 = 2131230995 and fc8 is fc1 + 7 =
	 * 2131231008.
	 */
	public static int fa1 = 2131230985;

	public static int fa2 = 2131230986;

	public static int fa3 = 2131230987;

	public static int fa4 = 2131230988;

	public static int fa5 = 2131230989;

	public static int fa6 = 2131230990;

	public static int fa7 = 2131230991;

	public static int fa8 = 2131230992;

	public static int fb1 = 2131230993;

	public static int fb2 = 2131230994;

	public static int fb3 = 2131230995;

	public static int fb4 = 2131230996;

	public static int fb5 = 2131230997;

	public static int fb6 = 2131230998;

	public static int fb7 = 2131230999;

	public static int fb8 = 2131231000;

	public static int fc1 = 2131231001;

	public static int fc2 = 2131231002;

	public static int fc3 = 2131231003;

	public static int fc4 = 2131231004;

	public static int fc5 = 2131231005;

	public static int fc6 = 2131231006;

	public static int fc7 = 2131231007;

	public static int fc8 = 2131231008;

	/**
	 * Two-digit suffixes break numeric order: fo1 is 2131231009, fo10 is 2131231010, and fo2 is
	 * only reached at 2131231016, because the string fo10 sorts before fo2. So fo1 + 1 lands on
	 * fo10, and computing fon as fo1 + (n - 1) is right for n = 1 alone; fo9, for instance, is fo1
	 * + 14 rather than fo1 + 8.
	 */
	public static int fo1 = 2131231009;

	public static int fo10 = 2131231010;

	public static int fo11 = 2131231011;

	public static int fo12 = 2131231012;

	public static int fo13 = 2131231013;

	public static int fo14 = 2131231014;

	public static int fo15 = 2131231015;

	/**
	 * fo2 sits at fo1 + 7 because fo10 through fo15 take the six numbers 2131231010 to 2131231015
	 * in between. fo2 to fo9 then fill 2131231016 to 2131231023, closing a block of 15 fields on
	 * 15 consecutive values.
	 */
	public static int fo2 = 2131231016;

	public static int fo3 = 2131231017;

	public static int fo4 = 2131231018;

	public static int fo5 = 2131231019;

	public static int fo6 = 2131231020;

	public static int fo7 = 2131231021;

	public static int fo8 = 2131231022;

	public static int fo9 = 2131231023;

	/**
	 * The gradient group repeats that string order with 23 names. gradient_1 is 2131231026,
	 * gradient_10 to gradient_19 take 2131231027 to 2131231036, gradient_2 is 2131231037,
	 * gradient_20 to gradient_23 take 2131231038 to 2131231041, and gradient_3 to gradient_9 end
	 * at 2131231048. The numbers 2131231024 and 2131231025, between fo9 and this line, belong to
	 * no field.
	 */
	public static int gradient_1 = 2131231026;

	public static int gradient_10 = 2131231027;

	public static int gradient_11 = 2131231028;

	public static int gradient_12 = 2131231029;

	public static int gradient_13 = 2131231030;

	public static int gradient_14 = 2131231031;

	public static int gradient_15 = 2131231032;

	public static int gradient_16 = 2131231033;

	public static int gradient_17 = 2131231034;

	public static int gradient_18 = 2131231035;

	public static int gradient_19 = 2131231036;

	public static int gradient_2 = 2131231037;

	public static int gradient_20 = 2131231038;

	public static int gradient_21 = 2131231039;

	public static int gradient_22 = 2131231040;

	public static int gradient_23 = 2131231041;

	public static int gradient_3 = 2131231042;

	public static int gradient_4 = 2131231043;

	public static int gradient_5 = 2131231044;

	public static int gradient_6 = 2131231045;

	public static int gradient_7 = 2131231046;

	public static int gradient_8 = 2131231047;

	public static int gradient_9 = 2131231048;

	/**
	 * The ic_ names start at 2131231049 and run to ic_wa at 2131231367, with a handful of skipped
	 * numbers. A shorter name precedes every longer name it begins, so ic_add comes before
	 * ic_add_brand, and ic_add_palette (2131231055) comes before ic_add_palette_color
	 * (2131231056).
	 */
	public static int ic_add = 2131231049;

	public static int ic_add_brand = 2131231050;

	/**
	 * Where a name has _default and _selected forms with nothing spelled between them, the two
	 * values are adjacent, as here with 2131231051 and 2131231052. That follows from spelling and
	 * is not a rule to rely on: ic_text_color_default, ic_text_color_deselected and
	 * ic_text_color_selected take 2131231329 to 2131231331, so adding 1 to the _default value
	 * there yields the _deselected one.
	 */
	public static int ic_add_color_default = 2131231051;

	public static int ic_add_color_selected = 2131231052;

	public static int ic_add_image = 2131231053;

	public static int ic_add_logo = 2131231054;

	public static int ic_add_palette = 2131231055;

	public static int ic_add_palette_color = 2131231056;

	public static int ic_add_text = 2131231057;

	public static int ic_add_text_selected = 2131231058;

	public static int ic_align_center = 2131231059;

	public static int ic_align_center_selected = 2131231060;

	public static int ic_align_left = 2131231061;

	public static int ic_align_left_selected = 2131231062;

	public static int ic_align_right = 2131231063;

	public static int ic_align_right_selected = 2131231064;

	/**
	 * Digits compare as characters, so ic_aspect_16_9 (2131231066) precedes ic_aspect_2_3
	 * (2131231067) because 1 sorts before 2, and the lettered ic_aspect names all follow the digit
	 * ones. The number 2131231065, between ic_align_right_selected and this line, belongs to no
	 * field.
	 */
	public static int ic_aspect_16_9 = 2131231066;

	public static int ic_aspect_2_3 = 2131231067;

	public static int ic_aspect_3_2 = 2131231068;

	public static int ic_aspect_3_4 = 2131231069;

	public static int ic_aspect_4_3 = 2131231070;

	public static int ic_aspect_4_5 = 2131231071;

	public static int ic_aspect_5_4 = 2131231072;

	public static int ic_aspect_9_16 = 2131231073;

	public static int ic_aspect_free = 2131231074;

	public static int ic_aspect_icon_facebook = 2131231075;

	public static int ic_aspect_icon_free = 2131231076;

	public static int ic_aspect_icon_instagram = 2131231077;

	public static int ic_aspect_icon_pinterest = 2131231078;

	public static int ic_aspect_icon_twitter = 2131231079;

	public static int ic_aspect_icon_youtube = 2131231080;

	public static int ic_aspect_orginal = 2131231081;

	public static int ic_aspect_square = 2131231082;

	public static int ic_back = 2131231083;

	public static int ic_back_color_palette = 2131231084;

	/**
	 * ic_back_crop is 2131231086, two above ic_back_color_palette, so 2131231085 is held by no
	 * field; ic_back itself, as the shared prefix, comes first at 2131231083.
	 */
	public static int ic_back_crop = 2131231086;

	public static int ic_back_edit = 2131231087;

	public static int ic_back_edit_1 = 2131231088;

	public static int ic_back_edit_selected = 2131231089;

	public static int ic_back_search = 2131231090;

	public static int ic_back_white = 2131231091;

	public static int ic_blank = 2131231092;

	public static int ic_border_center_default = 2131231093;

	public static int ic_border_center_selected = 2131231094;

	public static int ic_border_in_default = 2131231095;

	public static int ic_border_in_selected = 2131231096;

	public static int ic_border_out_default = 2131231097;

	public static int ic_border_out_selected = 2131231098;

	public static int ic_brand_kit = 2131231099;

	public static int ic_brand_kit_option = 2131231100;

	public static int ic_bring_down = 2131231101;

	/**
	 * ic_bring_down, ic_bring_down_diselected and ic_bring_down_selected take 2131231101 to
	 * 2131231103, and the ic_bring_up forms repeat that pattern at 2131231104 to 2131231106: the
	 * bare name first as a prefix, then di before s.
	 */
	public static int ic_bring_down_diselected = 2131231102;

	public static int ic_bring_down_selected = 2131231103;

	public static int ic_bring_up = 2131231104;

	public static int ic_bring_up_diselected = 2131231105;

	public static int ic_bring_up_selected = 2131231106;

	/**
	 * ic_camera jumps to 2131231113 from ic_bring_up_selected at 2131231106, so the six numbers
	 * 2131231107 to 2131231112 belong to no field.
	 */
	public static int ic_camera = 2131231113;

	public static int ic_cancel = 2131231114;

	public static int ic_cancel_croppy = 2131231115;

	public static int ic_cancel_croppy_selected = 2131231116;

	public static int ic_cancel_download = 2131231117;

	public static int ic_card_selected = 2131231118;

	/**
	 * ic_ch_s_default and ic_ch_s_selected sort ahead of ic_check because the underscore after ch
	 * comes before e. They hold 2131231119 and 2131231120, and ic_check follows at 2131231121.
	 */
	public static int ic_ch_s_default = 2131231119;

	public static int ic_ch_s_selected = 2131231120;

	public static int ic_check = 2131231121;

	public static int ic_check_croppy = 2131231122;

	public static int ic_check_croppy_selected = 2131231123;

	public static int ic_check_saved = 2131231124;

	public static int ic_clear_search = 2131231126;

	public static int ic_clear_search_theme = 2131231127;

	public static int ic_close = 2131231129;

	public static int ic_close_ad = 2131231130;

	public static int ic_close_ad_1 = 2131231131;

	public static int ic_close_edit = 2131231132;

	public static int ic_close_edit_selected = 2131231133;

	public static int ic_close_license = 2131231134;

	public static int ic_close_week = 2131231135;

	public static int ic_color_back = 2131231136;

	public static int ic_color_picker = 2131231137;

	public static int ic_color_picker_pin = 2131231138;

	public static int ic_color_picker_pin_big = 2131231139;

	public static int ic_copy_style_default = 2131231142;

	public static int ic_copy_style_selected = 2131231143;

	public static int ic_correct_sign = 2131231144;

	public static int ic_crop_image = 2131231145;

	public static int ic_crop_image_selected = 2131231146;

	public static int ic_cross = 2131231147;

	public static int ic_cross_offer = 2131231148;

	/**
	 * ic_del_img and its _selected form (2131231149, 2131231150) precede ic_delete (2131231151)
	 * because del_ sorts before dele. Each is its own slot, and nothing here ties ic_delete to
	 * ic_del_img.
	 */
	public static int ic_del_img = 2131231149;

	public static int ic_del_img_selected = 2131231150;

	public static int ic_delete = 2131231151;

	public static int ic_delete_card = 2131231152;

	public static int ic_delete_palette_color = 2131231153;

	public static int ic_diamond = 2131231154;

	public static int ic_done = 2131231155;

	public static int ic_done_default = 2131231156;

	public static int ic_done_selected = 2131231157;

	public static int ic_done_txt_edit = 2131231158;

	public static int ic_draft = 2131231159;

	public static int ic_dropdown = 2131231160;

	public static int ic_dropdown_rotate = 2131231161;

	public static int ic_duplicate_card = 2131231162;

	public static int ic_duplicate_default = 2131231163;

	public static int ic_duplicate_selected = 2131231164;

	public static int ic_edit_card = 2131231165;

	public static int ic_edit_card_option = 2131231166;

	public static int ic_edit_template = 2131231167;

	public static int ic_edit_template_1 = 2131231168;

	public static int ic_element_paid = 2131231169;

	public static int ic_favorite_empty_1 = 2131231170;

	public static int ic_favorite_fill_1 = 2131231171;

	public static int ic_feedback_set = 2131231172;

	public static int ic_filter_default = 2131231173;

	public static int ic_filter_selected = 2131231174;

	public static int ic_flip_h = 2131231175;

	public static int ic_flip_h_selected = 2131231176;

	public static int ic_flip_v = 2131231177;

	public static int ic_flip_v_selected = 2131231178;

	public static int ic_font_default = 2131231179;

	public static int ic_font_kit = 2131231180;

	public static int ic_font_selected = 2131231181;

	public static int ic_googlephotos = 2131231182;

	public static int ic_graphics_ph = 2131231183;

	public static int ic_hex_color = 2131231184;

	public static int ic_home_menu = 2131231185;

	public static int ic_home_template = 2131231186;

	public static int ic_image_add = 2131231187;

	public static int ic_image_add_selected = 2131231188;

	public static int ic_image_adjust_default = 2131231189;

	public static int ic_image_adjust_selected = 2131231190;

	/**
	 * ic_img_pointer_1 to ic_img_pointer_4 are consecutive, 2131231191 to 2131231194, so with
	 * single-digit suffixes ic_img_pointer_1 + (n - 1) gives the nth one for n from 1 to 4.
	 */
	public static int ic_img_pointer_1 = 2131231191;

	public static int ic_img_pointer_2 = 2131231192;

	public static int ic_img_pointer_3 = 2131231193;

	public static int ic_img_pointer_4 = 2131231194;

	public static int ic_img_replace_default = 2131231195;

	public static int ic_img_replace_selected = 2131231196;

	public static int ic_img_rotate_default = 2131231197;

	public static int ic_img_rotate_selected = 2131231198;

	public static int ic_img_special_offer = 2131231199;

	public static int ic_img_special_offer_end = 2131231200;

	public static int ic_insta_but = 2131231201;

	public static int ic_insta_dp = 2131231202;

	public static int ic_insta_prev = 2131231203;

	public static int ic_insta_set = 2131231204;

	public static int ic_lang_set = 2131231206;

	public static int ic_launcher_foreground = 2131231207;

	public static int ic_line_h_default = 2131231208;

	public static int ic_line_h_selected = 2131231209;

	public static int ic_link_cont_default_img_1_5x = 2131231210;

	public static int ic_logo_kit = 2131231211;

	/**
	 * ic_menu_insta holds 2131231215 while ic_logo_kit holds 2131231211, so 2131231212 to
	 * 2131231214 belong to no field. Another skip follows ic_more_color: its value is 2131231218,
	 * and ic_nav_home_default comes next at 2131231223.
	 */
	public static int ic_menu_insta = 2131231215;

	public static int ic_messenger = 2131231216;

	public static int ic_more = 2131231217;

	public static int ic_more_color = 2131231218;

	/**
	 * The four ic_nav_ pairs take 2131231223 to 2131231230 in home, pro, user, week order, each
	 * _default value directly below its _selected value. For these eight, a _selected value is its
	 * _default value + 1.
	 */
	public static int ic_nav_home_default = 2131231223;

	public static int ic_nav_home_selected = 2131231224;

	public static int ic_nav_pro_default = 2131231225;

	public static int ic_nav_pro_selected = 2131231226;

	public static int ic_nav_user_default = 2131231227;

	public static int ic_nav_user_selected = 2131231228;

	public static int ic_nav_week_default = 2131231229;

	public static int ic_nav_week_selected = 2131231230;

	public static int ic_none_default = 2131231231;

	public static int ic_none_selected = 2131231232;

	public static int ic_noti_set = 2131231233;

	public static int ic_noti_small = 2131231234;

	public static int ic_offer_point = 2131231235;

	public static int ic_otherapp_set = 2131231237;

	public static int ic_oval = 2131231238;

	public static int ic_palette_delete = 2131231239;

	public static int ic_palette_down = 2131231240;

	public static int ic_palette_down_inactive = 2131231241;

	public static int ic_palette_edit = 2131231242;

	public static int ic_palette_option = 2131231243;

	public static int ic_palette_select_default = 2131231244;

	public static int ic_palette_select_selected = 2131231245;

	public static int ic_palette_set = 2131231246;

	public static int ic_palette_up = 2131231247;

	public static int ic_palette_up_inactive = 2131231248;

	public static int ic_panel_close_default = 2131231249;

	public static int ic_panel_close_selected = 2131231250;

	public static int ic_paste_style_default = 2131231251;

	public static int ic_paste_style_selected = 2131231252;

	public static int ic_pick_cancel = 2131231253;

	public static int ic_pick_color_default = 2131231254;

	public static int ic_pick_color_selected = 2131231255;

	public static int ic_plus_more = 2131231256;

	public static int ic_policy_set = 2131231257;

	public static int ic_preview = 2131231258;

	public static int ic_preview_selected = 2131231259;

	public static int ic_preview_white = 2131231260;

	public static int ic_pro_badge_icon = 2131231261;

	public static int ic_pro_close = 2131231262;

	public static int ic_pro_close_1 = 2131231263;

	public static int ic_pro_info = 2131231264;

	public static int ic_pro_point = 2131231265;

	public static int ic_pro_sale_close = 2131231266;

	public static int ic_purchase_policy_set = 2131231267;

	public static int ic_puzzle_paid = 2131231268;

	public static int ic_rate_set = 2131231269;

	public static int ic_rem_img = 2131231270;

	public static int ic_res_paid = 2131231271;

	public static int ic_restore_set = 2131231272;

	public static int ic_right_arrow = 2131231273;

	/**
	 * ic_save_checked, ic_save_grid and ic_save_image come before ic_saved and ic_savein_set
	 * (2131231274 to 2131231278) because the underscore sorts before d and i. So the three
	 * underscore names sit below ic_saved even though ic_saved is shorter.
	 */
	public static int ic_save_checked = 2131231274;

	public static int ic_save_grid = 2131231275;

	public static int ic_save_image = 2131231276;

	public static int ic_saved = 2131231277;

	public static int ic_savein_set = 2131231278;

	public static int ic_search = 2131231279;

	public static int ic_search_front = 2131231281;

	public static int ic_select_all = 2131231282;

	public static int ic_selection = 2131231283;

	public static int ic_setting = 2131231284;

	/**
	 * ic_setting (2131231284), ic_setting_faq (2131231285) and ic_settings_drw (2131231286) follow
	 * the same rule: the underscore after setting sorts before the letter s.
	 */
	public static int ic_setting_faq = 2131231285;

	public static int ic_settings_drw = 2131231286;

	public static int ic_settings_update = 2131231287;

	public static int ic_share_card = 2131231288;

	public static int ic_share_image = 2131231289;

	public static int ic_share_set = 2131231290;

	public static int ic_size_minus_default = 2131231291;

	public static int ic_size_minus_selected = 2131231292;

	public static int ic_size_plus_default = 2131231293;

	public static int ic_size_plus_selected = 2131231294;

	public static int ic_sp_icon = 2131231295;

	public static int ic_sticker = 2131231296;

	public static int ic_sticker_border = 2131231297;

	public static int ic_sticker_border_selected = 2131231298;

	public static int ic_sticker_delete_2 = 2131231299;

	public static int ic_sticker_duplicate_2 = 2131231300;

	public static int ic_sticker_flip_h = 2131231301;

	public static int ic_sticker_flip_h_selected = 2131231302;

	public static int ic_sticker_flip_v = 2131231303;

	public static int ic_sticker_flip_v_selected = 2131231304;

	/**
	 * ic_sticker_move, ic_sticker_move_2 and ic_sticker_move_selected hold 2131231305 to
	 * 2131231307. A digit sorts before any lowercase letter, so the _2 form sits between the bare
	 * and _selected forms.
	 */
	public static int ic_sticker_move = 2131231305;

	public static int ic_sticker_move_2 = 2131231306;

	public static int ic_sticker_move_selected = 2131231307;

	public static int ic_sticker_rotate_2 = 2131231308;

	public static int ic_sticker_scale = 2131231309;

	public static int ic_sticker_scale_2 = 2131231310;

	public static int ic_sticker_scale_deselected = 2131231311;

	public static int ic_sticker_scale_selected = 2131231312;

	public static int ic_sticker_selected = 2131231313;

	public static int ic_sub_select = 2131231314;

	public static int ic_sub_selected = 2131231315;

	public static int ic_tab_3_x_1 = 2131231316;

	public static int ic_tab_3_x_2 = 2131231317;

	public static int ic_tab_3_x_3 = 2131231318;

	public static int ic_tab_3_x_3_selected = 2131231319;

	public static int ic_temp_more = 2131231320;

	public static int ic_template_delete = 2131231321;

	public static int ic_template_lock = 2131231322;

	public static int ic_template_paid = 2131231323;

	public static int ic_template_preview = 2131231324;

	public static int ic_text_adjust_default = 2131231325;

	public static int ic_text_adjust_selected = 2131231326;

	public static int ic_text_caps_default = 2131231327;

	public static int ic_text_caps_selected = 2131231328;

	public static int ic_text_color_default = 2131231329;

	public static int ic_text_color_deselected = 2131231330;

	public static int ic_text_color_selected = 2131231331;

	public static int ic_text_down_default = 2131231332;

	public static int ic_text_down_selected = 2131231333;

	public static int ic_text_format_default = 2131231334;

	/**
	 * ic_text_format_none_default and ic_text_format_none_selected (2131231335, 2131231336) fall
	 * between ic_text_format_default (2131231334) and ic_text_format_selected (2131231337) because
	 * n sorts between d and s. Here the _selected value is the _default value + 3, not + 1.
	 */
	public static int ic_text_format_none_default = 2131231335;

	public static int ic_text_format_none_selected = 2131231336;

	public static int ic_text_format_selected = 2131231337;

	public static int ic_text_left_default = 2131231338;

	public static int ic_text_left_selected = 2131231339;

	public static int ic_text_lower_default = 2131231340;

	public static int ic_text_lower_selected = 2131231341;

	public static int ic_text_more = 2131231342;

	public static int ic_text_more_default = 2131231343;

	public static int ic_text_more_selected = 2131231344;

	public static int ic_text_opacity_default = 2131231345;

	public static int ic_text_opacity_deselected = 2131231346;

	public static int ic_text_opacity_selected = 2131231347;

	public static int ic_text_right = 2131231348;

	public static int ic_text_shadow_default = 2131231349;

	public static int ic_text_shadow_selected = 2131231350;

	public static int ic_text_spacing_default = 2131231351;

	public static int ic_text_spacing_selected = 2131231352;

	public static int ic_text_style_default = 2131231353;

	public static int ic_text_style_selected = 2131231354;

	public static int ic_text_title_default = 2131231355;

	public static int ic_text_title_selected = 2131231356;

	public static int ic_text_up_default = 2131231357;

	public static int ic_text_up_selected = 2131231358;

	public static int ic_thanks = 2131231359;

	public static int ic_tint_default = 2131231360;

	public static int ic_tint_opa = 2131231361;

	public static int ic_tint_selected = 2131231362;

	public static int ic_to_insta = 2131231363;

	public static int ic_up_fab = 2131231364;

	public static int ic_update_set = 2131231365;

	public static int ic_video = 2131231366;

	public static int ic_wa = 2131231367;

	/**
	 * image_gradient_01 and image_gradient_02 (2131231369, 2131231370) follow ic_wa after
	 * 2131231368, which no field holds. Their suffixes are zero-padded, unlike the gradient_
	 * names, and nothing here relates them to gradient_1 or gradient_2.
	 */
	public static int image_gradient_01 = 2131231369;

	public static int image_gradient_02 = 2131231370;

	/**
	 * imagepicker_ names come after image_ names because the underscore sorts before p, and img_
	 * names follow them because a sorts before g. The three groups together fill 2131231369 to
	 * 2131231381 without a break.
	 */
	public static int imagepicker_ic_back = 2131231371;

	public static int imagepicker_ic_camera = 2131231372;

	public static int imagepicker_ic_selected = 2131231373;

	public static int imagepicker_image_placeholder = 2131231374;

	public static int imagepicker_indicator_bg = 2131231375;

	public static int img_pro_header = 2131231376;

	public static int img_pro_sale_header = 2131231377;

	public static int img_pro_success_header = 2131231378;

	public static int img_sale_general = 2131231379;

	public static int img_sale_success = 2131231380;

	public static int img_splash_icon = 2131231381;

	/**
	 * mask_shape_circle holds 2131231393 while img_splash_icon holds 2131231381, so eleven
	 * numbers, 2131231382 to 2131231392, belong to no field.
	 */
	public static int mask_shape_circle = 2131231393;

	/**
	 * oval holds 2131231463, after the largest jump in the class: 2131231394 to 2131231462, 69
	 * numbers, belong to no field. It is a separate slot from ic_oval at 2131231238, and the
	 * shared word links nothing in the code here.
	 */
	public static int oval = 2131231463;

	/**
	 * The prev_ block runs unbroken from prev_bw1 (2131231464) to prev_gradient_9 (2131231533): 70
	 * fields, one for each bw, fa, fb, fc, fo and gradient name above, in the same order. So
	 * prev_x minus prev_bw1 is the position of x in that list; for example, prev_fa1 is prev_bw1 +
	 * 8 = 2131231472. No fixed offset turns a base value into its prev_ value: prev_bw1 - bw1 is
	 * 597, prev_fa1 - fa1 is 487 and prev_gradient_1 - gradient_1 is 485, because other fields and
	 * skipped numbers separate the base groups.
	 */
	public static int prev_bw1 = 2131231464;

	public static int prev_bw2 = 2131231465;

	public static int prev_bw3 = 2131231466;

	public static int prev_bw4 = 2131231467;

	public static int prev_bw5 = 2131231468;

	public static int prev_bw6 = 2131231469;

	public static int prev_bw7 = 2131231470;

	public static int prev_bw8 = 2131231471;

	public static int prev_fa1 = 2131231472;

	public static int prev_fa2 = 2131231473;

	public static int prev_fa3 = 2131231474;

	public static int prev_fa4 = 2131231475;

	public static int prev_fa5 = 2131231476;

	public static int prev_fa6 = 2131231477;

	public static int prev_fa7 = 2131231478;

	public static int prev_fa8 = 2131231479;

	public static int prev_fb1 = 2131231480;

	public static int prev_fb2 = 2131231481;

	public static int prev_fb3 = 2131231482;

	public static int prev_fb4 = 2131231483;

	public static int prev_fb5 = 2131231484;

	public static int prev_fb6 = 2131231485;

	public static int prev_fb7 = 2131231486;

	public static int prev_fb8 = 2131231487;

	public static int prev_fc1 = 2131231488;

	public static int prev_fc2 = 2131231489;

	public static int prev_fc3 = 2131231490;

	public static int prev_fc4 = 2131231491;

	public static int prev_fc5 = 2131231492;

	public static int prev_fc6 = 2131231493;

	public static int prev_fc7 = 2131231494;

	public static int prev_fc8 = 2131231495;

	public static int prev_fo1 = 2131231496;

	/**
	 * prev_fo10 (2131231497) sits right after prev_fo1 (2131231496), mirroring fo10 after fo1, so
	 * prev_fo1 + (n - 1) gives prev_fon only for n = 1.
	 */
	public static int prev_fo10 = 2131231497;

	public static int prev_fo11 = 2131231498;

	public static int prev_fo12 = 2131231499;

	public static int prev_fo13 = 2131231500;

	public static int prev_fo14 = 2131231501;

	public static int prev_fo15 = 2131231502;

	public static int prev_fo2 = 2131231503;

	public static int prev_fo3 = 2131231504;

	public static int prev_fo4 = 2131231505;

	public static int prev_fo5 = 2131231506;

	public static int prev_fo6 = 2131231507;

	public static int prev_fo7 = 2131231508;

	public static int prev_fo8 = 2131231509;

	public static int prev_fo9 = 2131231510;

	/**
	 * The prev_gradient_ names keep the gradient_ order across 2131231511 to 2131231533:
	 * prev_gradient_1, then _10 to _19, _2, _20 to _23, and _3 to _9. For example, prev_gradient_2
	 * is 2131231522, eleven above prev_gradient_1.
	 */
	public static int prev_gradient_1 = 2131231511;

	public static int prev_gradient_10 = 2131231512;

	public static int prev_gradient_11 = 2131231513;

	public static int prev_gradient_12 = 2131231514;

	public static int prev_gradient_13 = 2131231515;

	public static int prev_gradient_14 = 2131231516;

	public static int prev_gradient_15 = 2131231517;

	public static int prev_gradient_16 = 2131231518;

	public static int prev_gradient_17 = 2131231519;

	public static int prev_gradient_18 = 2131231520;

	public static int prev_gradient_19 = 2131231521;

	public static int prev_gradient_2 = 2131231522;

	public static int prev_gradient_20 = 2131231523;

	public static int prev_gradient_21 = 2131231524;

	public static int prev_gradient_22 = 2131231525;

	public static int prev_gradient_23 = 2131231526;

	public static int prev_gradient_3 = 2131231527;

	public static int prev_gradient_4 = 2131231528;

	public static int prev_gradient_5 = 2131231529;

	public static int prev_gradient_6 = 2131231530;

	public static int prev_gradient_7 = 2131231531;

	public static int prev_gradient_8 = 2131231532;

	public static int prev_gradient_9 = 2131231533;

	/**
	 * progress_bar_horizontal continues straight on from the prev_ block at 2131231534. rect_ad_bg
	 * then skips to 2131231536, leaving 2131231535 held by no field.
	 */
	public static int progress_bar_horizontal = 2131231534;

	public static int rect_ad_bg = 2131231536;

	public static int round = 2131231537;

	/**
	 * round (2131231537) comes before rounded_progress_bar_horizontal (2131231538) because a name
	 * sorts ahead of any longer name it begins.
	 */
	public static int rounded_progress_bar_horizontal = 2131231538;

	public static int seekbar_thumb = 2131231539;

	/**
	 * The 75 selector_ names fill 2131231540 to 2131231614 with no skipped number. They start with
	 * selector_3x1 to selector_3x4, since digits sort ahead of every letter.
	 */
	public static int selector_3x1 = 2131231540;

	public static int selector_3x2 = 2131231541;

	public static int selector_3x3 = 2131231542;

	public static int selector_3x4 = 2131231543;

	public static int selector_add_color = 2131231544;

	public static int selector_add_text = 2131231545;

	public static int selector_align_center = 2131231546;

	public static int selector_align_left = 2131231547;

	public static int selector_align_right = 2131231548;

	public static int selector_back_edit = 2131231549;

	public static int selector_blank_template = 2131231550;

	public static int selector_border_center = 2131231551;

	public static int selector_border_in = 2131231552;

	public static int selector_border_out = 2131231553;

	public static int selector_bring_down = 2131231554;

	public static int selector_bring_up = 2131231555;

	public static int selector_color = 2131231556;

	public static int selector_color_picker = 2131231557;

	public static int selector_done_croppy = 2131231558;

	public static int selector_filter_none = 2131231559;

	public static int selector_flip_horizontal = 2131231560;

	public static int selector_flip_vertical = 2131231561;

	public static int selector_font = 2131231562;

	public static int selector_home = 2131231563;

	public static int selector_image_add = 2131231564;

	public static int selector_image_adjust = 2131231565;

	public static int selector_image_crop = 2131231566;

	public static int selector_image_delete = 2131231567;

	public static int selector_image_done = 2131231568;

	public static int selector_image_duplicate = 2131231569;

	public static int selector_image_filter = 2131231570;

	public static int selector_image_replace = 2131231571;

	public static int selector_image_tint = 2131231572;

	public static int selector_none = 2131231573;

	public static int selector_opacity = 2131231574;

	public static int selector_option_copy = 2131231575;

	public static int selector_option_paste = 2131231576;

	public static int selector_panel_close = 2131231577;

	public static int selector_photo = 2131231578;

	public static int selector_popular = 2131231579;

	public static int selector_preview = 2131231580;

	public static int selector_pro = 2131231581;

	/**
	 * selector_pro is followed by selector_pro_check_selection, selector_pro_discount_selection
	 * and selector_pro_selection, 2131231581 to 2131231584, ordered by the letter after pro_ (c,
	 * d, s).
	 */
	public static int selector_pro_check_selection = 2131231582;

	public static int selector_pro_discount_selection = 2131231583;

	public static int selector_pro_selection = 2131231584;

	public static int selector_rotate = 2131231585;

	public static int selector_save = 2131231586;

	public static int selector_select_palette = 2131231587;

	public static int selector_size_minus = 2131231588;

	public static int selector_size_plus = 2131231589;

	public static int selector_skip_croppy = 2131231590;

	public static int selector_spacing = 2131231591;

	public static int selector_sticker = 2131231592;

	public static int selector_sticker_add = 2131231593;

	public static int selector_sticker_border = 2131231594;

	public static int selector_sticker_flip_h = 2131231595;

	public static int selector_sticker_flip_v = 2131231596;

	public static int selector_sticker_move = 2131231597;

	public static int selector_sticker_scale = 2131231598;

	public static int selector_text_adjust = 2131231599;

	public static int selector_text_char_space = 2131231600;

	public static int selector_text_down = 2131231601;

	public static int selector_text_format = 2131231602;

	public static int selector_text_format_lower = 2131231603;

	public static int selector_text_format_none = 2131231604;

	public static int selector_text_format_title = 2131231605;

	public static int selector_text_format_upper = 2131231606;

	public static int selector_text_left = 2131231607;

	public static int selector_text_line_height = 2131231608;

	public static int selector_text_more = 2131231609;

	public static int selector_text_shadow = 2131231610;

	public static int selector_text_style = 2131231611;

	public static int selector_text_up = 2131231612;

	public static int selector_user = 2131231613;

	public static int selector_week = 2131231614;

	public static int shape_droptarget = 2131231615;

	public static int sticker_transparent_background = 2131231616;

	/**
	 * tab_3_x_1, tab_3_x_2 and tab_3_x_4 each have a _selected form one number above, for example
	 * 2131231617 and 2131231618. These are separate slots from ic_tab_3_x_1 to
	 * ic_tab_3_x_3_selected at 2131231316 to 2131231319, and no value here is shared.
	 */
	public static int tab_3_x_1 = 2131231617;

	public static int tab_3_x_1_selected = 2131231618;

	public static int tab_3_x_2 = 2131231619;

	public static int tab_3_x_2_selected = 2131231620;

	public static int tab_3_x_4 = 2131231621;

	public static int tab_3_x_4_selected = 2131231622;

	/**
	 * tab_indicator follows the tab_3_x names because the digit 3 sorts before i; tab_popular and
	 * its _selected form then close this run at 2131231625.
	 */
	public static int tab_indicator = 2131231623;

	public static int tab_popular = 2131231624;

	public static int tab_popular_selected = 2131231625;

	/**
	 * textview_transparent_ripple is 2131231627, so 2131231626 belongs to no field.
	 */
	public static int textview_transparent_ripple = 2131231627;

	public static int thumb = 2131231628;

	/**
	 * tick holds the highest value, 2131231629, and back_trans the lowest, 2131230844, so the 622
	 * fields spread over a range of 786 numbers, leaving 164 that match no name. Nothing here maps
	 * a value back to its name, so code that needs that must build its own lookup from these
	 * fields, which reflect any assignments made since class initialization.
	 */
	public static int tick = 2131231629;

}
