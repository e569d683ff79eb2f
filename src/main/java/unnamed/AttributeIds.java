package unnamed;

/**
 * Index constants and attribute arrays for custom views. Each int named Group_attr is a position
 * in the int[] named Group below. For example, Base_wrap_content_ratio = 12 is the thirteenth and
 * last entry of Base. Many groups start at 0, so an index is only valid against the array with its
 * own prefix.
 */
public final class AttributeIds {
    /**
     * AVLoadingIndicatorView indices run 0 to 5, one per entry of its six-entry array. Adding an
     * attribute to that array means shifting every later index in this group.
     */
    public static int AVLoadingIndicatorView_indicatorColor = 0;

    public static int AVLoadingIndicatorView_indicatorName = 1;

    public static int AVLoadingIndicatorView_maxHeight = 2;

    public static int AVLoadingIndicatorView_maxWidth = 3;

    public static int AVLoadingIndicatorView_minHeight = 4;

    public static int AVLoadingIndicatorView_minWidth = 5;

    public static int AlphaSlideBar_borderColor_AlphaSlideBar = 0;

    public static int AlphaSlideBar_borderSize_AlphaSlideBar = 1;

    public static int AlphaSlideBar_selector_AlphaSlideBar = 2;

    public static int AlphaTileView_tileEvenColor = 0;

    public static int AlphaTileView_tileOddColor = 1;

    public static int AlphaTileView_tileSize = 2;

    /**
     * Base runs 0 to 12 with no gaps, matching the 13 entries of the Base array.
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

    public static int BrightnessSlideBar_borderColor_BrightnessSlider = 0;

    public static int BrightnessSlideBar_borderSize_BrightnessSlider = 1;

    public static int BrightnessSlideBar_selector_BrightnessSlider = 2;

    public static int CMYKColorPickerSeekBar_cmykColoringMode = 0;

    public static int CMYKColorPickerSeekBar_cmykMode = 1;

    public static int CircleImageView_civ_border_color = 0;

    public static int CircleImageView_civ_border_overlay = 1;

    public static int CircleImageView_civ_border_width = 2;

    public static int CircleImageView_civ_circle_background_color = 3;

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
     * Circular and Rectangular use the same range names with the same values 0 to 3, but they
     * index different four-entry arrays.
     */
    public static int Circular_angle_range_lower = 0;

    public static int Circular_angle_range_upper = 1;

    public static int Circular_distance_range_lower = 2;

    public static int Circular_distance_range_upper = 3;

    public static int ColorPickerView_actionMode = 0;

    public static int ColorPickerView_alpha_flag = 1;

    public static int ColorPickerView_alpha_selector = 2;

    public static int ColorPickerView_debounceDuration = 3;

    public static int ColorPickerView_initialColor = 4;

    public static int ColorPickerView_palette = 5;

    public static int ColorPickerView_preferenceName = 6;

    public static int ColorPickerView_selector = 7;

    public static int ColorPickerView_selector_size = 8;

    public static int ColorSeekBar_barHeight = 0;

    public static int ColorSeekBar_colorSeeds = 1;

    public static int ColorSeekBar_cornerRadius = 2;

    public static int ColorSeekBar_thumbBorder = 3;

    public static int ColorSeekBar_thumbBorderColor = 4;

    public static int EyebrowsVideoView_scaleType = 0;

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
     * Index 0 is the framework enabled attribute, which the FloatingActionButton array lists ahead
     * of its numeric IDs.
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

    public static int FloatingActionButton_fab_size = 27;

    public static int FloatingActionButton_hideMotionSpec = 28;

    public static int FloatingActionButton_hoveredFocusedTranslationZ = 29;

    public static int FloatingActionButton_maxImageSize = 30;

    public static int FloatingActionButton_pressedTranslationZ = 31;

    public static int FloatingActionButton_rippleColor = 32;

    public static int FloatingActionButton_shapeAppearance = 33;

    public static int FloatingActionButton_shapeAppearanceOverlay = 34;

    public static int FloatingActionButton_showMotionSpec = 35;

    /**
     * 36 is the last index, so FloatingActionButton must hold exactly 37 entries.
     */
    public static int FloatingActionButton_useCompatPadding = 36;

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

    /**
     * 38 is the last index, so FloatingActionMenu must hold 39 entries.
     */
    public static int FloatingActionMenu_menu_showShadow = 38;

    public static int HSLColorPickerSeekBar_hslColoringMode = 0;

    public static int HSLColorPickerSeekBar_hslMode = 1;

    public static int LABColorPickerSeekBar_labColoringMode = 0;

    public static int LABColorPickerSeekBar_labMode = 1;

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

    public static int Rectangular_horizontal_range_lower = 0;

    public static int Rectangular_horizontal_range_upper = 1;

    public static int Rectangular_vertical_range_lower = 2;

    public static int Rectangular_vertical_range_upper = 3;

    public static int RoundedHorizontalProgress_backgroundColor = 0;

    public static int RoundedHorizontalProgress_isRounded = 1;

    public static int RoundedHorizontalProgress_progressColor = 2;

    public static int SimpleVideoView_loop = 0;

    public static int SimpleVideoView_muted = 1;

    public static int SimpleVideoView_showSpinner = 2;

    public static int SimpleVideoView_stopSystemAudio = 3;

    /**
     * SliderA is its own three-entry group. Its indices 0 to 2 do not index Slider.
     */
    public static int SliderA_zebra_background_color = 0;

    public static int SliderA_zebra_block_color = 1;

    public static int SliderA_zebra_block_size = 2;

    /**
     * The first five Slider entries are framework attributes in the order enabled, value,
     * stepSize, valueFrom, valueTo.
     */
    public static int Slider_android_enabled = 0;

    /**
     * These fields are declared out of numeric order: stepSize is 2 and value is 1, which matches
     * their array positions. Reordering the fields is harmless, but changing the numbers is not.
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

    /**
     * These range indices sit at 10 and 11 in Slider. They are unrelated to the Circular and
     * Rectangular range entries at 0 to 3.
     */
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

    /**
     * 27 is the last index, so Slider must hold 28 entries.
     */
    public static int Slider_type = 27;

    public static int TextStickerView_borderAlpha = 0;

    public static int TextStickerView_borderColor = 1;

    public static int TextStickerView_bringToFrontCurrentSticker = 2;

    public static int TextStickerView_showBorder = 3;

    public static int TextStickerView_showIcons = 4;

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

    /**
     * 20 is the last index, so ZoomEngine must hold 21 entries.
     */
    public static int ZoomEngine_zoomEnabled = 20;

    /**
     * The lowercase prefix is kept as is. Indices 0 to 9 match the ten entries of
     * imagepicker_ProgressWheel.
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
     * The numeric entries in every array below are in ascending order, with any framework entries
     * placed first. Inserting an entry shifts the position of every entry after it, so all
     * matching index constants must be renumbered together.
     */
    public static int[] AVLoadingIndicatorView = { 2130969267, 2130969271, 2130969517, 2130969522, 2130969570, 2130969574 };

    public static int[] AlphaSlideBar = { 2130968709, 2130968713, 2130969775 };

    public static int[] AlphaTileView = { 2130970024, 2130970025, 2130970026 };

    public static int[] Base = { 2130968716, 2130968717, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130969777, 2130969778, 2130969779, 2130969780, 2130969782, 2130970128 };

    public static int[] BrightnessSlideBar = { 2130968710, 2130968714, 2130969776 };

    public static int[] CMYKColorPickerSeekBar = { 2130968837, 2130968838 };

    public static int[] CircleImageView = { 2130968818, 2130968819, 2130968820, 2130968821 };

    public static int[] Circular = { 2130968639, 2130968640, 2130969027, 2130969028 };

    public static int[] CircularProgressView = { 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989 };

    public static int[] ColorPickerView = { 2130968595, 2130968634, 2130968635, 2130969009, 2130969274, 2130969667, 2130969703, 2130969773, 2130969781 };

    public static int[] ColorSeekBar = { 2130968689, 2130968897, 2130968962, 2130970002, 2130970003 };

    /**
     * This array has a single entry, so EyebrowsVideoView_scaleType = 0 is its only valid index.
     */
    public static int[] EyebrowsVideoView = { 2130969747 };

    public static int[] FastScrollRecyclerView = { 2130969141, 2130969142, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153 };

    /**
     * Each position here equals the matching FloatingActionButton_ index. For example, the first
     * numeric entry after enabled is index 1, backgroundTint.
     */
    public static int[] FloatingActionButton = { android.R.attr.enabled, 2130968672, 2130968673, 2130968715, 2130969064, 2130969080, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969228, 2130969243, 2130969518, 2130969708, 2130969740, 2130969786, 2130969794, 2130969808, 2130970088 };

    public static int[] FloatingActionMenu = { 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567 };

    public static int[] HSLColorPickerSeekBar = { 2130969244, 2130969245 };

    public static int[] LABColorPickerSeekBar = { 2130969316, 2130969317 };

    public static int[] PagerIndicator = { 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839 };

    public static int[] RGBColorPickerSeekBar = { 2130969738, 2130969739 };

    public static int[] Rectangular = { 2130969241, 2130969242, 2130970098, 2130970099 };

    public static int[] RoundedHorizontalProgress = { 2130968664, 2130969281, 2130969712 };

    public static int[] SimpleVideoView = { 2130969433, 2130969630, 2130969810, 2130969877 };

    /**
     * Positions 0 to 4 are framework attributes and positions 5 to 27 are numeric IDs.
     * Slider_haloColor = 5 is the first numeric one.
     */
    public static int[] Slider = { android.R.attr.enabled, android.R.attr.value, android.R.attr.stepSize, android.R.attr.valueFrom, android.R.attr.valueTo, 2130969218, 2130969219, 2130969318, 2130969319, 2130969573, 2130969721, 2130969722, 2130970004, 2130970005, 2130970009, 2130970010, 2130970011, 2130970015, 2130970016, 2130970017, 2130970021, 2130970022, 2130970023, 2130970060, 2130970061, 2130970062, 2130970067, 2130970085 };

    public static int[] SliderA = { 2130970132, 2130970133, 2130970134 };

    public static int[] TextStickerView = { 2130968707, 2130968708, 2130968737, 2130969801, 2130969807 };

    public static int[] ZoomEngine = { 2130968629, 2130968630, 2130968645, 2130969162, 2130969220, 2130969240, 2130969523, 2130969524, 2130969575, 2130969576, 2130969653, 2130969654, 2130969655, 2130969656, 2130969754, 2130970001, 2130970072, 2130970073, 2130970084, 2130970097, 2130970135 };

    public static int[] imagepicker_ProgressWheel = { 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467 };
}
