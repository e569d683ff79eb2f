/*
 * Holds a flat table of named int ids, one public static field per attribute name, which other
 * code reads by field name. The class has no methods and no logic, and each field stands on its
 * own. The values increase down the list in the same order as the names sorted by character code,
 * with gaps between some neighbours. The fields are not final, so any class can reassign them at
 * runtime and readers see the current value. None of them is a compile-time constant, so none can
 * serve as a switch case label.
 */
package unnamed;

/**
 * Attribute resource ids.
 */
public final class AttrIds {
    /**
     * The values are not contiguous. This first id is 2130968595 and the next, alignment, is
     * 2130968629, a gap of 34, so no id can be derived by adding a fixed offset to another.
     */
    public static int actionMode = 2130968595;
    public static int alignment = 2130968629;
    public static int allowFlingInOverscroll = 2130968630;
    public static int alpha_flag = 2130968634;
    public static int alpha_selector = 2130968635;
    /**
     * Each range_lower field is followed at once by its range_upper partner, whose value is
     * exactly one higher, as here with 2130968639 and 2130968640. The distance, horizontal, plain
     * and vertical pairs keep the same pattern.
     */
    public static int angle_range_lower = 2130968639;
    public static int angle_range_upper = 2130968640;
    public static int animationDuration = 2130968645;
    public static int backgroundColor = 2130968664;
    public static int barHeight = 2130968689;
    public static int borderAlpha = 2130968707;
    public static int borderColor = 2130968708;
    public static int borderColor_AlphaSlideBar = 2130968709;
    public static int borderColor_BrightnessSlider = 2130968710;
    public static int borderSize_AlphaSlideBar = 2130968713;
    public static int borderSize_BrightnessSlider = 2130968714;
    /**
     * border_color (2130968716) is a separate id from borderColor (2130968708), so code that reads
     * one will not see an attribute set under the other.
     */
    public static int border_color = 2130968716;
    public static int border_stroke_width = 2130968717;
    public static int bringToFrontCurrentSticker = 2130968737;
    /**
     * The four civ_ ids run contiguously from 2130968818 to 2130968821.
     */
    public static int civ_border_color = 2130968818;
    public static int civ_border_overlay = 2130968819;
    public static int civ_border_width = 2130968820;
    public static int civ_circle_background_color = 2130968821;
    /**
     * Each coloring-mode name and its shorter mode name are distinct consecutive ids, here
     * 2130968837 and 2130968838. The same holds for hsl, lab and rgb, so the two names in a pair
     * cannot be swapped for one another.
     */
    public static int cmykColoringMode = 2130968837;
    public static int cmykMode = 2130968838;
    public static int colorSeeds = 2130968897;
    /**
     * cornerRadius (2130968962) and corner_radius (2130968968) are different ids. The four
     * corner_radius_ fields follow corner_radius contiguously, up to 2130968972.
     */
    public static int cornerRadius = 2130968962;
    public static int corner_radius = 2130968968;
    public static int corner_radius_lower_left = 2130968969;
    public static int corner_radius_lower_right = 2130968970;
    public static int corner_radius_upper_left = 2130968971;
    public static int corner_radius_upper_right = 2130968972;
    /**
     * The nine cpv_ ids are contiguous, 2130968981 through 2130968989, in the sorted order of
     * their suffixes.
     */
    public static int cpv_background_circle_color = 2130968981;
    public static int cpv_background_circle_width = 2130968982;
    public static int cpv_circle_color = 2130968983;
    public static int cpv_circle_width = 2130968984;
    public static int cpv_progress = 2130968985;
    public static int cpv_text_color = 2130968986;
    public static int cpv_text_prefix = 2130968987;
    public static int cpv_text_size = 2130968988;
    public static int cpv_text_suffix = 2130968989;
    public static int debounceDuration = 2130969009;
    public static int distance_range_lower = 2130969027;
    public static int distance_range_upper = 2130969028;
    /**
     * The twenty fab_ ids occupy 2130969121 through 2130969140 with no gap.
     */
    public static int fab_colorDisabled = 2130969121;
    public static int fab_colorNormal = 2130969122;
    public static int fab_colorPressed = 2130969123;
    public static int fab_colorRipple = 2130969124;
    public static int fab_elevationCompat = 2130969125;
    public static int fab_hideAnimation = 2130969126;
    public static int fab_label = 2130969127;
    public static int fab_progress = 2130969128;
    public static int fab_progress_backgroundColor = 2130969129;
    public static int fab_progress_color = 2130969130;
    public static int fab_progress_indeterminate = 2130969131;
    public static int fab_progress_max = 2130969132;
    public static int fab_progress_showBackground = 2130969133;
    public static int fab_shadowColor = 2130969134;
    public static int fab_shadowRadius = 2130969135;
    public static int fab_shadowXOffset = 2130969136;
    public static int fab_shadowYOffset = 2130969137;
    public static int fab_showAnimation = 2130969138;
    public static int fab_showShadow = 2130969139;
    public static int fab_size = 2130969140;
    /**
     * The fastScroll ids are not contiguous. After fastScrollAutoHideDelay at 2130969142 the next
     * is 2130969146, and this table holds nothing at 2130969143 to 2130969145.
     */
    public static int fastScrollAutoHide = 2130969141;
    public static int fastScrollAutoHideDelay = 2130969142;
    public static int fastScrollPopupBackgroundSize = 2130969146;
    public static int fastScrollPopupBgColor = 2130969147;
    public static int fastScrollPopupPosition = 2130969148;
    public static int fastScrollPopupTextColor = 2130969149;
    public static int fastScrollPopupTextSize = 2130969150;
    public static int fastScrollThumbColor = 2130969151;
    public static int fastScrollThumbInactiveColor = 2130969152;
    public static int fastScrollTrackColor = 2130969153;
    public static int flingEnabled = 2130969162;
    public static int hasClickableChildren = 2130969220;
    public static int horizontalPanEnabled = 2130969240;
    public static int horizontal_range_lower = 2130969241;
    public static int horizontal_range_upper = 2130969242;
    public static int hslColoringMode = 2130969244;
    public static int hslMode = 2130969245;
    public static int indicatorColor = 2130969267;
    public static int indicatorName = 2130969271;
    public static int initialColor = 2130969274;
    public static int isRounded = 2130969281;
    public static int labColoringMode = 2130969316;
    public static int labMode = 2130969317;
    public static int loop = 2130969433;
    /**
     * The ten matProg_ ids run contiguously from 2130969458 to 2130969467.
     */
    public static int matProg_barColor = 2130969458;
    public static int matProg_barSpinCycleTime = 2130969459;
    public static int matProg_barWidth = 2130969460;
    public static int matProg_circleRadius = 2130969461;
    public static int matProg_fillRadius = 2130969462;
    public static int matProg_linearProgress = 2130969463;
    public static int matProg_progressIndeterminate = 2130969464;
    public static int matProg_rimColor = 2130969465;
    public static int matProg_rimWidth = 2130969466;
    public static int matProg_spinSpeed = 2130969467;
    /**
     * maxHeight, maxWidth and maxZoom are not adjacent ids (2130969517, 2130969522 and
     * 2130969523). maxZoom and maxZoomType are consecutive, as are minZoom and minZoomType further
     * down at 2130969575 and 2130969576.
     */
    public static int maxHeight = 2130969517;
    public static int maxWidth = 2130969522;
    public static int maxZoom = 2130969523;
    public static int maxZoomType = 2130969524;
    /**
     * The thirty-nine menu_ ids form one unbroken run from 2130969529 to 2130969567, ordered by
     * character code. That is why menu_fab_hide_animation sits after menu_colorRipple and before
     * menu_icon.
     */
    public static int menu_animationDelayPerItem = 2130969529;
    public static int menu_backgroundColor = 2130969530;
    public static int menu_buttonSpacing = 2130969531;
    public static int menu_buttonToggleAnimation = 2130969532;
    public static int menu_colorNormal = 2130969533;
    public static int menu_colorPressed = 2130969534;
    public static int menu_colorRipple = 2130969535;
    public static int menu_fab_hide_animation = 2130969536;
    public static int menu_fab_label = 2130969537;
    public static int menu_fab_show_animation = 2130969538;
    public static int menu_fab_size = 2130969539;
    public static int menu_icon = 2130969540;
    public static int menu_labels_colorNormal = 2130969541;
    public static int menu_labels_colorPressed = 2130969542;
    public static int menu_labels_colorRipple = 2130969543;
    public static int menu_labels_cornerRadius = 2130969544;
    public static int menu_labels_customFont = 2130969545;
    public static int menu_labels_ellipsize = 2130969546;
    public static int menu_labels_hideAnimation = 2130969547;
    public static int menu_labels_margin = 2130969548;
    public static int menu_labels_maxLines = 2130969549;
    public static int menu_labels_padding = 2130969550;
    public static int menu_labels_paddingBottom = 2130969551;
    public static int menu_labels_paddingLeft = 2130969552;
    public static int menu_labels_paddingRight = 2130969553;
    public static int menu_labels_paddingTop = 2130969554;
    public static int menu_labels_position = 2130969555;
    public static int menu_labels_showAnimation = 2130969556;
    public static int menu_labels_showShadow = 2130969557;
    public static int menu_labels_singleLine = 2130969558;
    public static int menu_labels_style = 2130969559;
    public static int menu_labels_textColor = 2130969560;
    public static int menu_labels_textSize = 2130969561;
    public static int menu_openDirection = 2130969562;
    public static int menu_shadowColor = 2130969563;
    public static int menu_shadowRadius = 2130969564;
    public static int menu_shadowXOffset = 2130969565;
    public static int menu_shadowYOffset = 2130969566;
    public static int menu_showShadow = 2130969567;
    public static int minHeight = 2130969570;
    public static int minWidth = 2130969574;
    public static int minZoom = 2130969575;
    public static int minZoomType = 2130969576;
    public static int muted = 2130969630;
    /**
     * The finger-count scroll flags are not grouped. oneFingerScrollEnabled is 2130969653, while
     * threeFingersScrollEnabled and twoFingersScrollEnabled sit at 2130970001 and 2130970084,
     * because placement follows the sorted name.
     */
    public static int oneFingerScrollEnabled = 2130969653;
    public static int overPinchable = 2130969654;
    public static int overScrollHorizontal = 2130969655;
    public static int overScrollVertical = 2130969656;
    public static int palette = 2130969667;
    public static int preferenceName = 2130969703;
    public static int progressColor = 2130969712;
    public static int range_lower = 2130969721;
    public static int range_upper = 2130969722;
    public static int rgbColoringMode = 2130969738;
    public static int rgbMode = 2130969739;
    public static int scaleType = 2130969747;
    public static int scrollEnabled = 2130969754;
    public static int scrollingPagerIndicatorStyle = 2130969755;
    /**
     * selector (2130969773) is followed by selector_AlphaSlideBar at 2130969775, so 2130969774 is
     * not in this table. The selector_ fields after it are contiguous up to 2130969782.
     */
    public static int selector = 2130969773;
    public static int selector_AlphaSlideBar = 2130969775;
    public static int selector_BrightnessSlider = 2130969776;
    public static int selector_color = 2130969777;
    public static int selector_extra_stroke_color = 2130969778;
    public static int selector_extra_stroke_width = 2130969779;
    public static int selector_radius = 2130969780;
    public static int selector_size = 2130969781;
    public static int selector_stroke_width = 2130969782;
    public static int showBorder = 2130969801;
    public static int showIcons = 2130969807;
    public static int showSpinner = 2130969810;
    /**
     * The ten spi_ ids are contiguous, 2130969830 through 2130969839.
     */
    public static int spi_dotColor = 2130969830;
    public static int spi_dotMinimumSize = 2130969831;
    public static int spi_dotSelectedColor = 2130969832;
    public static int spi_dotSelectedSize = 2130969833;
    public static int spi_dotSize = 2130969834;
    public static int spi_dotSpacing = 2130969835;
    public static int spi_looped = 2130969836;
    public static int spi_orientation = 2130969837;
    public static int spi_visibleDotCount = 2130969838;
    public static int spi_visibleDotThreshold = 2130969839;
    public static int stopSystemAudio = 2130969877;
    /**
     * The step from stopSystemAudio at 2130969877 to this id at 2130970001 is 124, the widest gap
     * between neighbours in the table.
     */
    public static int threeFingersScrollEnabled = 2130970001;
    public static int thumbBorder = 2130970002;
    public static int thumbBorderColor = 2130970003;
    public static int tileEvenColor = 2130970024;
    public static int tileOddColor = 2130970025;
    public static int tileSize = 2130970026;
    public static int transformation = 2130970072;
    public static int transformationGravity = 2130970073;
    public static int twoFingersScrollEnabled = 2130970084;
    public static int type = 2130970085;
    public static int verticalPanEnabled = 2130970097;
    public static int vertical_range_lower = 2130970098;
    public static int vertical_range_upper = 2130970099;
    public static int wrap_content_ratio = 2130970128;
    /**
     * The three zebra_ ids are contiguous, 2130970132 to 2130970134. zoomEnabled at 2130970135 is
     * the highest value in the table.
     */
    public static int zebra_background_color = 2130970132;
    public static int zebra_block_color = 2130970133;
    public static int zebra_block_size = 2130970134;
    public static int zoomEnabled = 2130970135;
}
