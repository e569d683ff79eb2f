/*
 * Maps named attribute positions to slots in attribute-id arrays for the app's custom views. Each
 * int constant is an index whose name begins with the name of one int[] field, and that array
 * holds attribute resource ids in the matching order. The constant's value is therefore the
 * position of its attribute in that array. Index values restart at 0 for every group, so a
 * constant only has meaning together with its own array: AVLoadingIndicatorView_indicatorColor and
 * AlphaSlideBar_borderColor_AlphaSlideBar are both 0 yet name different ids. The class holds no
 * logic and no instance state.
 */
package unnamed;

/**
 * Every member is a public static field set by its initializer, with no methods. None of the
 * fields is final, so a read returns whatever value was last assigned to that field.
 */
public final class AttributeIds {
    /**
     * Indices 0 to 5 address the AVLoadingIndicatorView array; for example, index 1 selects
     * R.attr.indicatorName, the second id there.
     */
    public static int AVLoadingIndicatorView_indicatorColor = 0;

    public static int AVLoadingIndicatorView_indicatorName = 1;

    public static int AVLoadingIndicatorView_maxHeight = 2;

    public static int AVLoadingIndicatorView_maxWidth = 3;

    public static int AVLoadingIndicatorView_minHeight = 4;

    public static int AVLoadingIndicatorView_minWidth = 5;

    /**
     * AlphaSlideBar indices 0 to 2 point at ids that carry the same _AlphaSlideBar suffix; for
     * example, index 2 is R.attr.selector_AlphaSlideBar.
     */
    public static int AlphaSlideBar_borderColor_AlphaSlideBar = 0;

    public static int AlphaSlideBar_borderSize_AlphaSlideBar = 1;

    public static int AlphaSlideBar_selector_AlphaSlideBar = 2;

    /**
     * AlphaTileView indices: 0 is tileEvenColor, 1 is tileOddColor and 2 is tileSize in that
     * array.
     */
    public static int AlphaTileView_tileEvenColor = 0;

    public static int AlphaTileView_tileOddColor = 1;

    public static int AlphaTileView_tileSize = 2;

    /**
     * The Base group runs from 0 to 12 and covers all 13 ids of the Base array; index 12 is
     * R.attr.wrap_content_ratio, the last entry.
     */
    public static int Base_border_color = 0;

    public static int Base_border_stroke_width = 1;

    public static int Base_corner_radius = 2;

    public static int Base_corner_radius_lower_left = 3;

    public static int Base_corner_radius_lower_right = 4;

    public static int Base_corner_radius_upper_left = 5;

    public static int Base_corner_radius_upper_right = 6;

    public static int Base_selector_color = 7;

    public static int Base_selector_extra_stroke_color = 8;

    public static int Base_selector_extra_stroke_width = 9;

    public static int Base_selector_radius = 10;

    public static int Base_selector_stroke_width = 11;

    public static int Base_wrap_content_ratio = 12;

    /**
     * The BrightnessSlideBar indices follow the AlphaSlideBar layout, with border color, border
     * size and selector at 0, 1 and 2. They point into a separate array of
     * BrightnessSlider-suffixed ids.
     */
    public static int BrightnessSlideBar_borderColor_BrightnessSlider = 0;

    public static int BrightnessSlideBar_borderSize_BrightnessSlider = 1;

    public static int BrightnessSlideBar_selector_BrightnessSlider = 2;

    /**
     * The four two-entry groups, for the CMYK, HSL, LAB and RGB seek bars, each put the
     * coloring-mode id at 0 and the mode id at 1.
     */
    public static int CMYKColorPickerSeekBar_cmykColoringMode = 0;

    public static int CMYKColorPickerSeekBar_cmykMode = 1;

    /**
     * CircleImageView indices 0 to 3 follow the civ_ prefixed ids in that array's order.
     */
    public static int CircleImageView_civ_border_color = 0;

    public static int CircleImageView_civ_border_overlay = 1;

    public static int CircleImageView_civ_border_width = 2;

    public static int CircleImageView_civ_circle_background_color = 3;

    /**
     * CircularProgressView has nine indices, 0 to 8, that match the cpv_ ids; cpv_progress, for
     * example, sits at 4.
     */
    public static int CircularProgressView_cpv_background_circle_color = 0;

    public static int CircularProgressView_cpv_background_circle_width = 1;

    public static int CircularProgressView_cpv_circle_color = 2;

    public static int CircularProgressView_cpv_circle_width = 3;

    public static int CircularProgressView_cpv_progress = 4;

    public static int CircularProgressView_cpv_text_color = 5;

    public static int CircularProgressView_cpv_text_prefix = 6;

    public static int CircularProgressView_cpv_text_size = 7;

    public static int CircularProgressView_cpv_text_suffix = 8;

    /**
     * Circular holds two lower/upper pairs, angle at 0 and 1 and distance at 2 and 3.
     */
    public static int Circular_angle_range_lower = 0;

    public static int Circular_angle_range_upper = 1;

    public static int Circular_distance_range_lower = 2;

    public static int Circular_distance_range_upper = 3;

    /**
     * ColorPickerView spans 0 to 8; index 0 selects R.attr.actionMode and index 5 selects
     * R.attr.palette.
     */
    public static int ColorPickerView_actionMode = 0;

    public static int ColorPickerView_alpha_flag = 1;

    public static int ColorPickerView_alpha_selector = 2;

    public static int ColorPickerView_debounceDuration = 3;

    public static int ColorPickerView_initialColor = 4;

    public static int ColorPickerView_palette = 5;

    public static int ColorPickerView_preferenceName = 6;

    public static int ColorPickerView_selector = 7;

    public static int ColorPickerView_selector_size = 8;

    /**
     * ColorSeekBar indices run from 0 to 4, with colorSeeds at 1 and thumbBorderColor last at 4.
     */
    public static int ColorSeekBar_barHeight = 0;

    public static int ColorSeekBar_colorSeeds = 1;

    public static int ColorSeekBar_cornerRadius = 2;

    public static int ColorSeekBar_thumbBorder = 3;

    public static int ColorSeekBar_thumbBorderColor = 4;

    /**
     * EyebrowsVideoView has a single index, 0, because its array holds only R.attr.scaleType.
     */
    public static int EyebrowsVideoView_scaleType = 0;

    /**
     * FastScrollRecyclerView spans 0 to 9 over ten fastScroll ids; fastScrollTrackColor is the
     * last, at 9.
     */
    public static int FastScrollRecyclerView_fastScrollAutoHide = 0;

    public static int FastScrollRecyclerView_fastScrollAutoHideDelay = 1;

    public static int FastScrollRecyclerView_fastScrollPopupBackgroundSize = 2;

    public static int FastScrollRecyclerView_fastScrollPopupBgColor = 3;

    public static int FastScrollRecyclerView_fastScrollPopupPosition = 4;

    public static int FastScrollRecyclerView_fastScrollPopupTextColor = 5;

    public static int FastScrollRecyclerView_fastScrollPopupTextSize = 6;

    public static int FastScrollRecyclerView_fastScrollThumbColor = 7;

    public static int FastScrollRecyclerView_fastScrollThumbInactiveColor = 8;

    public static int FastScrollRecyclerView_fastScrollTrackColor = 9;

    /**
     * Index 0 points at the platform id android.R.attr.enabled, while indices 1 to 36 point at app
     * R.attr ids. The android_ part of the constant name goes with that platform entry.
     */
    public static int FloatingActionButton_android_enabled = 0;

    public static int FloatingActionButton_backgroundTint = 1;

    public static int FloatingActionButton_backgroundTintMode = 2;

    public static int FloatingActionButton_borderWidth = 3;

    public static int FloatingActionButton_elevation = 4;

    public static int FloatingActionButton_ensureMinTouchTargetSize = 5;

    public static int FloatingActionButton_fabCustomSize = 6;

    public static int FloatingActionButton_fabSize = 7;

    public static int FloatingActionButton_fab_colorDisabled = 8;

    public static int FloatingActionButton_fab_colorNormal = 9;

    public static int FloatingActionButton_fab_colorPressed = 10;

    public static int FloatingActionButton_fab_colorRipple = 11;

    public static int FloatingActionButton_fab_elevationCompat = 12;

    public static int FloatingActionButton_fab_hideAnimation = 13;

    public static int FloatingActionButton_fab_label = 14;

    public static int FloatingActionButton_fab_progress = 15;

    public static int FloatingActionButton_fab_progress_backgroundColor = 16;

    public static int FloatingActionButton_fab_progress_color = 17;

    public static int FloatingActionButton_fab_progress_indeterminate = 18;

    public static int FloatingActionButton_fab_progress_max = 19;

    public static int FloatingActionButton_fab_progress_showBackground = 20;

    public static int FloatingActionButton_fab_shadowColor = 21;

    public static int FloatingActionButton_fab_shadowRadius = 22;

    public static int FloatingActionButton_fab_shadowXOffset = 23;

    public static int FloatingActionButton_fab_shadowYOffset = 24;

    public static int FloatingActionButton_fab_showAnimation = 25;

    public static int FloatingActionButton_fab_showShadow = 26;

    /**
     * fab_size (27) and fabSize (7) are distinct entries with distinct ids, so each index reads
     * only its own attribute.
     */
    public static int FloatingActionButton_fab_size = 27;

    public static int FloatingActionButton_hideMotionSpec = 28;

    public static int FloatingActionButton_hoveredFocusedTranslationZ = 29;

    public static int FloatingActionButton_maxImageSize = 30;

    public static int FloatingActionButton_pressedTranslationZ = 31;

    public static int FloatingActionButton_rippleColor = 32;

    public static int FloatingActionButton_shapeAppearance = 33;

    public static int FloatingActionButton_shapeAppearanceOverlay = 34;

    public static int FloatingActionButton_showMotionSpec = 35;

    public static int FloatingActionButton_useCompatPadding = 36;

    /**
     * FloatingActionMenu spans 0 to 38 over 39 app R.attr ids; the menu_labels_ entries occupy 12
     * to 32.
     */
    public static int FloatingActionMenu_menu_animationDelayPerItem = 0;

    public static int FloatingActionMenu_menu_backgroundColor = 1;

    public static int FloatingActionMenu_menu_buttonSpacing = 2;

    public static int FloatingActionMenu_menu_buttonToggleAnimation = 3;

    public static int FloatingActionMenu_menu_colorNormal = 4;

    public static int FloatingActionMenu_menu_colorPressed = 5;

    public static int FloatingActionMenu_menu_colorRipple = 6;

    public static int FloatingActionMenu_menu_fab_hide_animation = 7;

    public static int FloatingActionMenu_menu_fab_label = 8;

    public static int FloatingActionMenu_menu_fab_show_animation = 9;

    public static int FloatingActionMenu_menu_fab_size = 10;

    public static int FloatingActionMenu_menu_icon = 11;

    public static int FloatingActionMenu_menu_labels_colorNormal = 12;

    public static int FloatingActionMenu_menu_labels_colorPressed = 13;

    public static int FloatingActionMenu_menu_labels_colorRipple = 14;

    public static int FloatingActionMenu_menu_labels_cornerRadius = 15;

    public static int FloatingActionMenu_menu_labels_customFont = 16;

    public static int FloatingActionMenu_menu_labels_ellipsize = 17;

    public static int FloatingActionMenu_menu_labels_hideAnimation = 18;

    public static int FloatingActionMenu_menu_labels_margin = 19;

    public static int FloatingActionMenu_menu_labels_maxLines = 20;

    public static int FloatingActionMenu_menu_labels_padding = 21;

    public static int FloatingActionMenu_menu_labels_paddingBottom = 22;

    public static int FloatingActionMenu_menu_labels_paddingLeft = 23;

    public static int FloatingActionMenu_menu_labels_paddingRight = 24;

    public static int FloatingActionMenu_menu_labels_paddingTop = 25;

    public static int FloatingActionMenu_menu_labels_position = 26;

    public static int FloatingActionMenu_menu_labels_showAnimation = 27;

    public static int FloatingActionMenu_menu_labels_showShadow = 28;

    public static int FloatingActionMenu_menu_labels_singleLine = 29;

    public static int FloatingActionMenu_menu_labels_style = 30;

    public static int FloatingActionMenu_menu_labels_textColor = 31;

    public static int FloatingActionMenu_menu_labels_textSize = 32;

    public static int FloatingActionMenu_menu_openDirection = 33;

    public static int FloatingActionMenu_menu_shadowColor = 34;

    public static int FloatingActionMenu_menu_shadowRadius = 35;

    public static int FloatingActionMenu_menu_shadowXOffset = 36;

    public static int FloatingActionMenu_menu_shadowYOffset = 37;

    public static int FloatingActionMenu_menu_showShadow = 38;

    public static int HSLColorPickerSeekBar_hslColoringMode = 0;

    public static int HSLColorPickerSeekBar_hslMode = 1;

    public static int LABColorPickerSeekBar_labColoringMode = 0;

    public static int LABColorPickerSeekBar_labMode = 1;

    /**
     * PagerIndicator indices 0 to 9 follow the spi_ ids; spi_visibleDotThreshold is the last, at
     * 9.
     */
    public static int PagerIndicator_spi_dotColor = 0;

    public static int PagerIndicator_spi_dotMinimumSize = 1;

    public static int PagerIndicator_spi_dotSelectedColor = 2;

    public static int PagerIndicator_spi_dotSelectedSize = 3;

    public static int PagerIndicator_spi_dotSize = 4;

    public static int PagerIndicator_spi_dotSpacing = 5;

    public static int PagerIndicator_spi_looped = 6;

    public static int PagerIndicator_spi_orientation = 7;

    public static int PagerIndicator_spi_visibleDotCount = 8;

    public static int PagerIndicator_spi_visibleDotThreshold = 9;

    public static int RGBColorPickerSeekBar_rgbColoringMode = 0;

    public static int RGBColorPickerSeekBar_rgbMode = 1;

    /**
     * Rectangular uses 0 and 1 for the horizontal lower/upper pair and 2 and 3 for the vertical
     * pair.
     */
    public static int Rectangular_horizontal_range_lower = 0;

    public static int Rectangular_horizontal_range_upper = 1;

    public static int Rectangular_vertical_range_lower = 2;

    public static int Rectangular_vertical_range_upper = 3;

    /**
     * RoundedHorizontalProgress puts backgroundColor at 0, isRounded at 1 and progressColor at 2.
     */
    public static int RoundedHorizontalProgress_backgroundColor = 0;

    public static int RoundedHorizontalProgress_isRounded = 1;

    public static int RoundedHorizontalProgress_progressColor = 2;

    /**
     * SimpleVideoView indices 0 to 3 cover loop, muted, showSpinner and stopSystemAudio in that
     * order.
     */
    public static int SimpleVideoView_loop = 0;

    public static int SimpleVideoView_muted = 1;

    public static int SimpleVideoView_showSpinner = 2;

    public static int SimpleVideoView_stopSystemAudio = 3;

    /**
     * SliderA is a group separate from Slider, with its own three zebra_ ids at 0 to 2.
     */
    public static int SliderA_zebra_background_color = 0;

    public static int SliderA_zebra_block_color = 1;

    public static int SliderA_zebra_block_size = 2;

    /**
     * Slider indices 0 to 4 point at platform android.R.attr ids, and indices 5 to 27 point at app
     * R.attr ids.
     */
    public static int Slider_android_enabled = 0;

    /**
     * This constant is declared before Slider_android_value but holds 2, because
     * android.R.attr.stepSize is the third id in the Slider array and value is the second. Each
     * number follows the position in the array, not the order of declaration.
     */
    public static int Slider_android_stepSize = 2;

    public static int Slider_android_value = 1;

    public static int Slider_android_valueFrom = 3;

    public static int Slider_android_valueTo = 4;

    public static int Slider_haloColor = 5;

    public static int Slider_haloRadius = 6;

    public static int Slider_labelBehavior = 7;

    public static int Slider_labelStyle = 8;

    public static int Slider_minTouchTargetSize = 9;

    public static int Slider_range_lower = 10;

    public static int Slider_range_upper = 11;

    public static int Slider_thumbColor = 12;

    public static int Slider_thumbElevation = 13;

    public static int Slider_thumbRadius = 14;

    public static int Slider_thumbStrokeColor = 15;

    public static int Slider_thumbStrokeWidth = 16;

    public static int Slider_tickColor = 17;

    public static int Slider_tickColorActive = 18;

    public static int Slider_tickColorInactive = 19;

    public static int Slider_tickRadiusActive = 20;

    public static int Slider_tickRadiusInactive = 21;

    public static int Slider_tickVisible = 22;

    public static int Slider_trackColor = 23;

    public static int Slider_trackColorActive = 24;

    public static int Slider_trackColorInactive = 25;

    public static int Slider_trackHeight = 26;

    public static int Slider_type = 27;

    /**
     * TextStickerView indices run from 0 to 4, with borderAlpha at 0 and showIcons at 4.
     */
    public static int TextStickerView_borderAlpha = 0;

    public static int TextStickerView_borderColor = 1;

    public static int TextStickerView_bringToFrontCurrentSticker = 2;

    public static int TextStickerView_showBorder = 3;

    public static int TextStickerView_showIcons = 4;

    /**
     * ZoomEngine spans 0 to 20 over 21 ids; for example, maxZoom is 6 and the maxZoomType entry
     * next to it is 7.
     */
    public static int ZoomEngine_alignment = 0;

    public static int ZoomEngine_allowFlingInOverscroll = 1;

    public static int ZoomEngine_animationDuration = 2;

    public static int ZoomEngine_flingEnabled = 3;

    public static int ZoomEngine_hasClickableChildren = 4;

    public static int ZoomEngine_horizontalPanEnabled = 5;

    public static int ZoomEngine_maxZoom = 6;

    public static int ZoomEngine_maxZoomType = 7;

    public static int ZoomEngine_minZoom = 8;

    public static int ZoomEngine_minZoomType = 9;

    public static int ZoomEngine_oneFingerScrollEnabled = 10;

    public static int ZoomEngine_overPinchable = 11;

    public static int ZoomEngine_overScrollHorizontal = 12;

    public static int ZoomEngine_overScrollVertical = 13;

    public static int ZoomEngine_scrollEnabled = 14;

    public static int ZoomEngine_threeFingersScrollEnabled = 15;

    public static int ZoomEngine_transformation = 16;

    public static int ZoomEngine_transformationGravity = 17;

    public static int ZoomEngine_twoFingersScrollEnabled = 18;

    public static int ZoomEngine_verticalPanEnabled = 19;

    public static int ZoomEngine_zoomEnabled = 20;

    /**
     * imagepicker_ProgressWheel indices 0 to 9 follow the matProg_ ids; matProg_spinSpeed is the
     * last, at 9.
     */
    public static int imagepicker_ProgressWheel_matProg_barColor = 0;

    public static int imagepicker_ProgressWheel_matProg_barSpinCycleTime = 1;

    public static int imagepicker_ProgressWheel_matProg_barWidth = 2;

    public static int imagepicker_ProgressWheel_matProg_circleRadius = 3;

    public static int imagepicker_ProgressWheel_matProg_fillRadius = 4;

    public static int imagepicker_ProgressWheel_matProg_linearProgress = 5;

    public static int imagepicker_ProgressWheel_matProg_progressIndeterminate = 6;

    public static int imagepicker_ProgressWheel_matProg_rimColor = 7;

    public static int imagepicker_ProgressWheel_matProg_rimWidth = 8;

    public static int imagepicker_ProgressWheel_matProg_spinSpeed = 9;

    /**
     * Attribute ids in the order the AVLoadingIndicatorView_ indices assume. A TypedArray from
     * Android's obtainStyledAttributes with one of these arrays holds each attribute's value at
     * that attribute's position. Reordering an array would therefore require renumbering its index
     * constants.
     */
    public static int[] AVLoadingIndicatorView = { R.attr.indicatorColor, R.attr.indicatorName, R.attr.maxHeight, R.attr.maxWidth, R.attr.minHeight, R.attr.minWidth };

    public static int[] AlphaSlideBar = { R.attr.borderColor_AlphaSlideBar, R.attr.borderSize_AlphaSlideBar, R.attr.selector_AlphaSlideBar };

    public static int[] AlphaTileView = { R.attr.tileEvenColor, R.attr.tileOddColor, R.attr.tileSize };

    /**
     * Inserting or moving an id here shifts every later position. An id inserted at the front, for
     * example, would make index 12 (Base_wrap_content_ratio) read selector_stroke_width's value.
     */
    public static int[] Base = { R.attr.border_color, R.attr.border_stroke_width, R.attr.corner_radius, R.attr.corner_radius_lower_left, R.attr.corner_radius_lower_right, R.attr.corner_radius_upper_left, R.attr.corner_radius_upper_right, R.attr.selector_color, R.attr.selector_extra_stroke_color, R.attr.selector_extra_stroke_width, R.attr.selector_radius, R.attr.selector_stroke_width, R.attr.wrap_content_ratio };

    public static int[] BrightnessSlideBar = { R.attr.borderColor_BrightnessSlider, R.attr.borderSize_BrightnessSlider, R.attr.selector_BrightnessSlider };

    /**
     * Two ids, cmykColoringMode then cmykMode, read through indices 0 and 1.
     */
    public static int[] CMYKColorPickerSeekBar = { R.attr.cmykColoringMode, R.attr.cmykMode };

    public static int[] CircleImageView = { R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_width, R.attr.civ_circle_background_color };

    /**
     * Circular_angle_range_upper is 1 and selects R.attr.angle_range_upper, the second id here.
     */
    public static int[] Circular = { R.attr.angle_range_lower, R.attr.angle_range_upper, R.attr.distance_range_lower, R.attr.distance_range_upper };

    public static int[] CircularProgressView = { R.attr.cpv_background_circle_color, R.attr.cpv_background_circle_width, R.attr.cpv_circle_color, R.attr.cpv_circle_width, R.attr.cpv_progress, R.attr.cpv_text_color, R.attr.cpv_text_prefix, R.attr.cpv_text_size, R.attr.cpv_text_suffix };

    /**
     * Nine ids, indexed 0 to 8 by the ColorPickerView_ constants.
     */
    public static int[] ColorPickerView = { R.attr.actionMode, R.attr.alpha_flag, R.attr.alpha_selector, R.attr.debounceDuration, R.attr.initialColor, R.attr.palette, R.attr.preferenceName, R.attr.selector, R.attr.selector_size };

    public static int[] ColorSeekBar = { R.attr.barHeight, R.attr.colorSeeds, R.attr.cornerRadius, R.attr.thumbBorder, R.attr.thumbBorderColor };

    /**
     * A one-element array, so EyebrowsVideoView_scaleType (0) is its only valid index.
     */
    public static int[] EyebrowsVideoView = { R.attr.scaleType };

    /**
     * Ten fastScroll ids, indexed 0 to 9 by the FastScrollRecyclerView_ constants.
     */
    public static int[] FastScrollRecyclerView = { R.attr.fastScrollAutoHide, R.attr.fastScrollAutoHideDelay, R.attr.fastScrollPopupBackgroundSize, R.attr.fastScrollPopupBgColor, R.attr.fastScrollPopupPosition, R.attr.fastScrollPopupTextColor, R.attr.fastScrollPopupTextSize, R.attr.fastScrollThumbColor, R.attr.fastScrollThumbInactiveColor, R.attr.fastScrollTrackColor };

    /**
     * The first id is the platform android.R.attr.enabled, which matches
     * FloatingActionButton_android_enabled = 0; the other 36 come from the app's R.attr.
     */
    public static int[] FloatingActionButton = { android.R.attr.enabled, R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.borderWidth, R.attr.elevation, R.attr.ensureMinTouchTargetSize, R.attr.fabCustomSize, R.attr.fabSize, R.attr.fab_colorDisabled, R.attr.fab_colorNormal, R.attr.fab_colorPressed, R.attr.fab_colorRipple, R.attr.fab_elevationCompat, R.attr.fab_hideAnimation, R.attr.fab_label, R.attr.fab_progress, R.attr.fab_progress_backgroundColor, R.attr.fab_progress_color, R.attr.fab_progress_indeterminate, R.attr.fab_progress_max, R.attr.fab_progress_showBackground, R.attr.fab_shadowColor, R.attr.fab_shadowRadius, R.attr.fab_shadowXOffset, R.attr.fab_shadowYOffset, R.attr.fab_showAnimation, R.attr.fab_showShadow, R.attr.fab_size, R.attr.hideMotionSpec, R.attr.hoveredFocusedTranslationZ, R.attr.maxImageSize, R.attr.pressedTranslationZ, R.attr.rippleColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.showMotionSpec, R.attr.useCompatPadding };

    /**
     * 39 ids, indexed 0 to 38 by the FloatingActionMenu_ constants.
     */
    public static int[] FloatingActionMenu = { R.attr.menu_animationDelayPerItem, R.attr.menu_backgroundColor, R.attr.menu_buttonSpacing, R.attr.menu_buttonToggleAnimation, R.attr.menu_colorNormal, R.attr.menu_colorPressed, R.attr.menu_colorRipple, R.attr.menu_fab_hide_animation, R.attr.menu_fab_label, R.attr.menu_fab_show_animation, R.attr.menu_fab_size, R.attr.menu_icon, R.attr.menu_labels_colorNormal, R.attr.menu_labels_colorPressed, R.attr.menu_labels_colorRipple, R.attr.menu_labels_cornerRadius, R.attr.menu_labels_customFont, R.attr.menu_labels_ellipsize, R.attr.menu_labels_hideAnimation, R.attr.menu_labels_margin, R.attr.menu_labels_maxLines, R.attr.menu_labels_padding, R.attr.menu_labels_paddingBottom, R.attr.menu_labels_paddingLeft, R.attr.menu_labels_paddingRight, R.attr.menu_labels_paddingTop, R.attr.menu_labels_position, R.attr.menu_labels_showAnimation, R.attr.menu_labels_showShadow, R.attr.menu_labels_singleLine, R.attr.menu_labels_style, R.attr.menu_labels_textColor, R.attr.menu_labels_textSize, R.attr.menu_openDirection, R.attr.menu_shadowColor, R.attr.menu_shadowRadius, R.attr.menu_shadowXOffset, R.attr.menu_shadowYOffset, R.attr.menu_showShadow };

    public static int[] HSLColorPickerSeekBar = { R.attr.hslColoringMode, R.attr.hslMode };

    public static int[] LABColorPickerSeekBar = { R.attr.labColoringMode, R.attr.labMode };

    /**
     * Ten spi_ ids, indexed 0 to 9 by the PagerIndicator_ constants.
     */
    public static int[] PagerIndicator = { R.attr.spi_dotColor, R.attr.spi_dotMinimumSize, R.attr.spi_dotSelectedColor, R.attr.spi_dotSelectedSize, R.attr.spi_dotSize, R.attr.spi_dotSpacing, R.attr.spi_looped, R.attr.spi_orientation, R.attr.spi_visibleDotCount, R.attr.spi_visibleDotThreshold };

    public static int[] RGBColorPickerSeekBar = { R.attr.rgbColoringMode, R.attr.rgbMode };

    public static int[] Rectangular = { R.attr.horizontal_range_lower, R.attr.horizontal_range_upper, R.attr.vertical_range_lower, R.attr.vertical_range_upper };

    public static int[] RoundedHorizontalProgress = { R.attr.backgroundColor, R.attr.isRounded, R.attr.progressColor };

    public static int[] SimpleVideoView = { R.attr.loop, R.attr.muted, R.attr.showSpinner, R.attr.stopSystemAudio };

    /**
     * The platform ids enabled, value, stepSize, valueFrom and valueTo occupy 0 to 4, matching the
     * five Slider_android_ constants.
     */
    public static int[] Slider = { android.R.attr.enabled, android.R.attr.value, android.R.attr.stepSize, android.R.attr.valueFrom, android.R.attr.valueTo, R.attr.haloColor, R.attr.haloRadius, R.attr.labelBehavior, R.attr.labelStyle, R.attr.minTouchTargetSize, R.attr.range_lower, R.attr.range_upper, R.attr.thumbColor, R.attr.thumbElevation, R.attr.thumbRadius, R.attr.thumbStrokeColor, R.attr.thumbStrokeWidth, R.attr.tickColor, R.attr.tickColorActive, R.attr.tickColorInactive, R.attr.tickRadiusActive, R.attr.tickRadiusInactive, R.attr.tickVisible, R.attr.trackColor, R.attr.trackColorActive, R.attr.trackColorInactive, R.attr.trackHeight, R.attr.type };

    public static int[] SliderA = { R.attr.zebra_background_color, R.attr.zebra_block_color, R.attr.zebra_block_size };

    /**
     * Five ids, indexed 0 to 4 by the TextStickerView_ constants.
     */
    public static int[] TextStickerView = { R.attr.borderAlpha, R.attr.borderColor, R.attr.bringToFrontCurrentSticker, R.attr.showBorder, R.attr.showIcons };

    /**
     * 21 ids, indexed 0 to 20 by the ZoomEngine_ constants; zoomEnabled is the last, at 20.
     */
    public static int[] ZoomEngine = { R.attr.alignment, R.attr.allowFlingInOverscroll, R.attr.animationDuration, R.attr.flingEnabled, R.attr.hasClickableChildren, R.attr.horizontalPanEnabled, R.attr.maxZoom, R.attr.maxZoomType, R.attr.minZoom, R.attr.minZoomType, R.attr.oneFingerScrollEnabled, R.attr.overPinchable, R.attr.overScrollHorizontal, R.attr.overScrollVertical, R.attr.scrollEnabled, R.attr.threeFingersScrollEnabled, R.attr.transformation, R.attr.transformationGravity, R.attr.twoFingersScrollEnabled, R.attr.verticalPanEnabled, R.attr.zoomEnabled };

    /**
     * Ten matProg_ ids for the imagepicker_ProgressWheel indices 0 to 9.
     */
    public static int[] imagepicker_ProgressWheel = { R.attr.matProg_barColor, R.attr.matProg_barSpinCycleTime, R.attr.matProg_barWidth, R.attr.matProg_circleRadius, R.attr.matProg_fillRadius, R.attr.matProg_linearProgress, R.attr.matProg_progressIndeterminate, R.attr.matProg_rimColor, R.attr.matProg_rimWidth, R.attr.matProg_spinSpeed };
}
