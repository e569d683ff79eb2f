/*
 * A table of public int fields, one per named color, whose hex values all share the 0x7f06 prefix.
 * Other code reads them by name wherever a color id is needed.
 */
package unnamed;

public final class ColorResources {

    /**
     * The fields are static but not final, so they are not compile-time constants: readers get
     * whatever value is stored at run time, and the fields cannot serve as switch case labels.
     */
    public static int ad_background = 0x7f06001b;
    public static int ad_label_color = 0x7f06001c;
    public static int ad_text = 0x7f06001d;
    public static int black = 0x7f060025;
    public static int black_trans_47 = 0x7f060026;
    public static int black_trans_50 = 0x7f060027;
    public static int black_trans_80 = 0x7f060028;
    public static int blue = 0x7f060029;
    public static int border_color_1 = 0x7f06002a;
    public static int bottom_panel_bg = 0x7f06002b;
    /**
     * Values rise with name order but are not dense: bottom_panel_bg is 0x7f06002b and cancel_back
     * jumps to 0x7f06003a. An id therefore cannot be worked out from its place in the list.
     */
    public static int cancel_back = 0x7f06003a;
    public static int card_back_1 = 0x7f06003b;
    /**
     * Names sort as text, so color10 to color18 (0x7f060041 to 0x7f060049) fall between color1
     * (0x7f060040) and color2 (0x7f06004a), and color9 closes the run at 0x7f060051.
     */
    public static int color1 = 0x7f060040;
    public static int color10 = 0x7f060041;
    public static int color11 = 0x7f060042;
    public static int color12 = 0x7f060043;
    public static int color13 = 0x7f060044;
    public static int color14 = 0x7f060045;
    public static int color15 = 0x7f060046;
    public static int color16 = 0x7f060047;
    public static int color17 = 0x7f060048;
    public static int color18 = 0x7f060049;
    public static int color2 = 0x7f06004a;
    public static int color3 = 0x7f06004b;
    public static int color4 = 0x7f06004c;
    public static int color5 = 0x7f06004d;
    public static int color6 = 0x7f06004e;
    public static int color7 = 0x7f06004f;
    public static int color8 = 0x7f060050;
    public static int color9 = 0x7f060051;
    public static int colorAccent = 0x7f060052;
    public static int colorCropAlpha = 0x7f060053;
    public static int colorCropBackground = 0x7f060054;
    public static int colorCropToolbar = 0x7f060055;
    public static int colorDisableLayout = 0x7f060056;
    public static int colorPrimary = 0x7f060057;
    public static int colorPrimaryDark = 0x7f060058;
    public static int colorPrimaryLight = 0x7f060059;
    public static int colorSizeButtonSelected = 0x7f06005a;
    public static int colorSizeButtonUnselected = 0x7f06005b;
    public static int color_aspect_active = 0x7f06005c;
    public static int color_aspect_passive = 0x7f06005d;
    public static int color_aspect_social_active = 0x7f06005e;
    public static int color_aspect_social_passive = 0x7f06005f;
    public static int color_deactived = 0x7f060060;
    public static int color_default = 0x7f060061;
    public static int contact_message_hint = 0x7f060080;
    public static int dialog_negative_button = 0x7f0600a8;
    public static int dialog_no = 0x7f0600a9;
    public static int dialog_no_1 = 0x7f0600aa;
    public static int dialog_positive_button = 0x7f0600ab;
    public static int dialog_yes = 0x7f0600ac;
    public static int dialog_yes_1 = 0x7f0600ad;
    public static int disable_color = 0x7f0600b2;
    public static int divider_color = 0x7f0600b3;
    public static int dotted_color = 0x7f0600b4;
    public static int featured_bg = 0x7f0600b9;
    public static int featured_bg_47 = 0x7f0600ba;
    public static int filter_bw = 0x7f0600bb;
    public static int filter_fa = 0x7f0600bc;
    public static int filter_fb = 0x7f0600bd;
    public static int filter_fc = 0x7f0600be;
    public static int filter_fo = 0x7f0600bf;
    public static int gray = 0x7f0600c2;
    public static int ic_launcher_background = 0x7f0600c5;
    public static int imagepicker_black_alpha_30 = 0x7f0600c6;
    public static int imagepicker_blue = 0x7f0600c7;
    public static int imagepicker_dark = 0x7f0600c8;
    public static int imagepicker_grey = 0x7f0600c9;
    public static int imagepicker_teal = 0x7f0600ca;
    public static int imagepicker_white = 0x7f0600cb;
    public static int install_color = 0x7f0600cc;
    public static int light_gray = 0x7f0600cd;
    /**
     * The biggest jump in the table sits here: light_gray is 0x7f0600cd and myWindowBackground is
     * 0x7f06033d.
     */
    public static int myWindowBackground = 0x7f06033d;
    public static int preview_bg = 0x7f060341;
    public static int progress_bg_bar = 0x7f06034a;
    public static int selected_border = 0x7f060353;
    /**
     * The seven selector_text variants after selector_filter_text take consecutive values from
     * 0x7f060355 to 0x7f06035b.
     */
    public static int selector_filter_text = 0x7f060354;
    public static int selector_text = 0x7f060355;
    public static int selector_text_black = 0x7f060356;
    public static int selector_text_black_white = 0x7f060357;
    public static int selector_text_new = 0x7f060358;
    public static int selector_text_new_1 = 0x7f060359;
    public static int selector_text_new_2 = 0x7f06035a;
    public static int selector_text_pro = 0x7f06035b;
    public static int selector_text_pro_discount = 0x7f06035c;
    public static int settings_language = 0x7f06035d;
    public static int settings_text = 0x7f06035e;
    public static int settings_update_dot = 0x7f06035f;
    public static int settings_update_now = 0x7f060360;
    public static int special_yellow = 0x7f060364;
    public static int tab_indicator_selected = 0x7f06036b;
    public static int text_color = 0x7f06036c;
    public static int text_color_1 = 0x7f06036d;
    public static int text_color_2 = 0x7f06036e;
    public static int text_color_7 = 0x7f06036f;
    public static int text_color_default = 0x7f060370;
    public static int text_color_deselected = 0x7f060371;
    public static int text_color_deselected_1 = 0x7f060372;
    public static int text_color_selected = 0x7f060373;
    public static int text_default = 0x7f060374;
    public static int text_selected = 0x7f060375;
    public static int theme_color_1 = 0x7f060376;
    public static int theme_color_2 = 0x7f060377;
    /**
     * theme_color_2_80 sorts between theme_color_2 and theme_color_3, so it takes 0x7f060378 and
     * pushes theme_color_3 to 0x7f060379.
     */
    public static int theme_color_2_80 = 0x7f060378;
    public static int theme_color_3 = 0x7f060379;
    public static int theme_color_4 = 0x7f06037a;
    /**
     * The white entries resume at 0x7f06037d, three past theme_color_4 at 0x7f06037a, and end with
     * whitecolorbg at 0x7f060380, the highest value in the table.
     */
    public static int white = 0x7f06037d;
    public static int white_trans_80 = 0x7f06037e;
    public static int white_trans_8c = 0x7f06037f;
    public static int whitecolorbg = 0x7f060380;
}
