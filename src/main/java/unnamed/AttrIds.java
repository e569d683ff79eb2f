package unnamed;

/**
 * Attribute resource ids. The values come from the generated R: aapt cannot pin attr ids, so
 * they are not the numbers of the original resource table.
 */
public final class AttrIds {
    /**
     * These fields are static but not final, so they are not compile-time constants. They cannot
     * serve as switch case labels, and any code may reassign them, with every later read seeing
     * the new value.
     */
    public static int actionMode = R.attr.actionMode;
    /**
     * aapt assigns the ids, so an id cannot be worked out by counting from a neighbour.
     */
    public static int alignment = R.attr.alignment;
    public static int allowFlingInOverscroll = R.attr.allowFlingInOverscroll;
    public static int alpha_flag = R.attr.alpha_flag;
    public static int alpha_selector = R.attr.alpha_selector;
    public static int angle_range_lower = R.attr.angle_range_lower;
    public static int angle_range_upper = R.attr.angle_range_upper;
    public static int animationDuration = R.attr.animationDuration;
    public static int backgroundColor = R.attr.backgroundColor;
    public static int barHeight = R.attr.barHeight;
    public static int borderAlpha = R.attr.borderAlpha;
    /**
     * borderColor and border_color are different ids, not aliases.
     */
    public static int borderColor = R.attr.borderColor;
    public static int borderColor_AlphaSlideBar = R.attr.borderColor_AlphaSlideBar;
    public static int borderColor_BrightnessSlider = R.attr.borderColor_BrightnessSlider;
    public static int borderSize_AlphaSlideBar = R.attr.borderSize_AlphaSlideBar;
    public static int borderSize_BrightnessSlider = R.attr.borderSize_BrightnessSlider;
    public static int border_color = R.attr.border_color;
    public static int border_stroke_width = R.attr.border_stroke_width;
    public static int bringToFrontCurrentSticker = R.attr.bringToFrontCurrentSticker;
    public static int civ_border_color = R.attr.civ_border_color;
    public static int civ_border_overlay = R.attr.civ_border_overlay;
    public static int civ_border_width = R.attr.civ_border_width;
    public static int civ_circle_background_color = R.attr.civ_circle_background_color;
    /**
     * cmykColoringMode and cmykMode are separate ids; so are the hsl, lab and rgb pairs.
     */
    public static int cmykColoringMode = R.attr.cmykColoringMode;
    public static int cmykMode = R.attr.cmykMode;
    public static int colorSeeds = R.attr.colorSeeds;
    /**
     * cornerRadius and corner_radius are distinct ids despite the
     * near-identical names. An attribute looked up with one does not answer to the other.
     */
    public static int cornerRadius = R.attr.cornerRadius;
    public static int corner_radius = R.attr.corner_radius;
    public static int corner_radius_lower_left = R.attr.corner_radius_lower_left;
    public static int corner_radius_lower_right = R.attr.corner_radius_lower_right;
    public static int corner_radius_upper_left = R.attr.corner_radius_upper_left;
    public static int corner_radius_upper_right = R.attr.corner_radius_upper_right;
    public static int cpv_background_circle_color = R.attr.cpv_background_circle_color;
    public static int cpv_background_circle_width = R.attr.cpv_background_circle_width;
    public static int cpv_circle_color = R.attr.cpv_circle_color;
    public static int cpv_circle_width = R.attr.cpv_circle_width;
    public static int cpv_progress = R.attr.cpv_progress;
    public static int cpv_text_color = R.attr.cpv_text_color;
    public static int cpv_text_prefix = R.attr.cpv_text_prefix;
    public static int cpv_text_size = R.attr.cpv_text_size;
    public static int cpv_text_suffix = R.attr.cpv_text_suffix;
    public static int debounceDuration = R.attr.debounceDuration;
    public static int distance_range_lower = R.attr.distance_range_lower;
    public static int distance_range_upper = R.attr.distance_range_upper;
    public static int fab_colorDisabled = R.attr.fab_colorDisabled;
    public static int fab_colorNormal = R.attr.fab_colorNormal;
    public static int fab_colorPressed = R.attr.fab_colorPressed;
    public static int fab_colorRipple = R.attr.fab_colorRipple;
    public static int fab_elevationCompat = R.attr.fab_elevationCompat;
    public static int fab_hideAnimation = R.attr.fab_hideAnimation;
    public static int fab_label = R.attr.fab_label;
    public static int fab_progress = R.attr.fab_progress;
    public static int fab_progress_backgroundColor = R.attr.fab_progress_backgroundColor;
    public static int fab_progress_color = R.attr.fab_progress_color;
    public static int fab_progress_indeterminate = R.attr.fab_progress_indeterminate;
    public static int fab_progress_max = R.attr.fab_progress_max;
    public static int fab_progress_showBackground = R.attr.fab_progress_showBackground;
    public static int fab_shadowColor = R.attr.fab_shadowColor;
    public static int fab_shadowRadius = R.attr.fab_shadowRadius;
    public static int fab_shadowXOffset = R.attr.fab_shadowXOffset;
    public static int fab_shadowYOffset = R.attr.fab_shadowYOffset;
    public static int fab_showAnimation = R.attr.fab_showAnimation;
    public static int fab_showShadow = R.attr.fab_showShadow;
    public static int fab_size = R.attr.fab_size;
    public static int fastScrollAutoHide = R.attr.fastScrollAutoHide;
    public static int fastScrollAutoHideDelay = R.attr.fastScrollAutoHideDelay;
    public static int fastScrollPopupBackgroundSize = R.attr.fastScrollPopupBackgroundSize;
    public static int fastScrollPopupBgColor = R.attr.fastScrollPopupBgColor;
    public static int fastScrollPopupPosition = R.attr.fastScrollPopupPosition;
    public static int fastScrollPopupTextColor = R.attr.fastScrollPopupTextColor;
    public static int fastScrollPopupTextSize = R.attr.fastScrollPopupTextSize;
    public static int fastScrollThumbColor = R.attr.fastScrollThumbColor;
    public static int fastScrollThumbInactiveColor = R.attr.fastScrollThumbInactiveColor;
    public static int fastScrollTrackColor = R.attr.fastScrollTrackColor;
    public static int flingEnabled = R.attr.flingEnabled;
    public static int hasClickableChildren = R.attr.hasClickableChildren;
    public static int horizontalPanEnabled = R.attr.horizontalPanEnabled;
    public static int horizontal_range_lower = R.attr.horizontal_range_lower;
    public static int horizontal_range_upper = R.attr.horizontal_range_upper;
    public static int hslColoringMode = R.attr.hslColoringMode;
    public static int hslMode = R.attr.hslMode;
    public static int indicatorColor = R.attr.indicatorColor;
    public static int indicatorName = R.attr.indicatorName;
    public static int initialColor = R.attr.initialColor;
    public static int isRounded = R.attr.isRounded;
    public static int labColoringMode = R.attr.labColoringMode;
    public static int labMode = R.attr.labMode;
    public static int loop = R.attr.loop;
    public static int matProg_barColor = R.attr.matProg_barColor;
    public static int matProg_barSpinCycleTime = R.attr.matProg_barSpinCycleTime;
    public static int matProg_barWidth = R.attr.matProg_barWidth;
    public static int matProg_circleRadius = R.attr.matProg_circleRadius;
    public static int matProg_fillRadius = R.attr.matProg_fillRadius;
    public static int matProg_linearProgress = R.attr.matProg_linearProgress;
    public static int matProg_progressIndeterminate = R.attr.matProg_progressIndeterminate;
    public static int matProg_rimColor = R.attr.matProg_rimColor;
    public static int matProg_rimWidth = R.attr.matProg_rimWidth;
    public static int matProg_spinSpeed = R.attr.matProg_spinSpeed;
    public static int maxHeight = R.attr.maxHeight;
    public static int maxWidth = R.attr.maxWidth;
    public static int maxZoom = R.attr.maxZoom;
    public static int maxZoomType = R.attr.maxZoomType;
    public static int menu_animationDelayPerItem = R.attr.menu_animationDelayPerItem;
    public static int menu_backgroundColor = R.attr.menu_backgroundColor;
    public static int menu_buttonSpacing = R.attr.menu_buttonSpacing;
    public static int menu_buttonToggleAnimation = R.attr.menu_buttonToggleAnimation;
    public static int menu_colorNormal = R.attr.menu_colorNormal;
    public static int menu_colorPressed = R.attr.menu_colorPressed;
    public static int menu_colorRipple = R.attr.menu_colorRipple;
    public static int menu_fab_hide_animation = R.attr.menu_fab_hide_animation;
    public static int menu_fab_label = R.attr.menu_fab_label;
    public static int menu_fab_show_animation = R.attr.menu_fab_show_animation;
    public static int menu_fab_size = R.attr.menu_fab_size;
    public static int menu_icon = R.attr.menu_icon;
    public static int menu_labels_colorNormal = R.attr.menu_labels_colorNormal;
    public static int menu_labels_colorPressed = R.attr.menu_labels_colorPressed;
    public static int menu_labels_colorRipple = R.attr.menu_labels_colorRipple;
    public static int menu_labels_cornerRadius = R.attr.menu_labels_cornerRadius;
    public static int menu_labels_customFont = R.attr.menu_labels_customFont;
    public static int menu_labels_ellipsize = R.attr.menu_labels_ellipsize;
    public static int menu_labels_hideAnimation = R.attr.menu_labels_hideAnimation;
    public static int menu_labels_margin = R.attr.menu_labels_margin;
    public static int menu_labels_maxLines = R.attr.menu_labels_maxLines;
    public static int menu_labels_padding = R.attr.menu_labels_padding;
    public static int menu_labels_paddingBottom = R.attr.menu_labels_paddingBottom;
    public static int menu_labels_paddingLeft = R.attr.menu_labels_paddingLeft;
    public static int menu_labels_paddingRight = R.attr.menu_labels_paddingRight;
    public static int menu_labels_paddingTop = R.attr.menu_labels_paddingTop;
    public static int menu_labels_position = R.attr.menu_labels_position;
    public static int menu_labels_showAnimation = R.attr.menu_labels_showAnimation;
    public static int menu_labels_showShadow = R.attr.menu_labels_showShadow;
    public static int menu_labels_singleLine = R.attr.menu_labels_singleLine;
    public static int menu_labels_style = R.attr.menu_labels_style;
    public static int menu_labels_textColor = R.attr.menu_labels_textColor;
    public static int menu_labels_textSize = R.attr.menu_labels_textSize;
    public static int menu_openDirection = R.attr.menu_openDirection;
    public static int menu_shadowColor = R.attr.menu_shadowColor;
    public static int menu_shadowRadius = R.attr.menu_shadowRadius;
    public static int menu_shadowXOffset = R.attr.menu_shadowXOffset;
    public static int menu_shadowYOffset = R.attr.menu_shadowYOffset;
    public static int menu_showShadow = R.attr.menu_showShadow;
    public static int minHeight = R.attr.minHeight;
    public static int minWidth = R.attr.minWidth;
    public static int minZoom = R.attr.minZoom;
    public static int minZoomType = R.attr.minZoomType;
    public static int muted = R.attr.muted;
    public static int oneFingerScrollEnabled = R.attr.oneFingerScrollEnabled;
    public static int overPinchable = R.attr.overPinchable;
    public static int overScrollHorizontal = R.attr.overScrollHorizontal;
    public static int overScrollVertical = R.attr.overScrollVertical;
    public static int palette = R.attr.palette;
    public static int preferenceName = R.attr.preferenceName;
    public static int progressColor = R.attr.progressColor;
    public static int range_lower = R.attr.range_lower;
    public static int range_upper = R.attr.range_upper;
    public static int rgbColoringMode = R.attr.rgbColoringMode;
    public static int rgbMode = R.attr.rgbMode;
    public static int scaleType = R.attr.scaleType;
    public static int scrollEnabled = R.attr.scrollEnabled;
    public static int scrollingPagerIndicatorStyle = R.attr.scrollingPagerIndicatorStyle;
    public static int selector = R.attr.selector;
    public static int selector_AlphaSlideBar = R.attr.selector_AlphaSlideBar;
    public static int selector_BrightnessSlider = R.attr.selector_BrightnessSlider;
    public static int selector_color = R.attr.selector_color;
    public static int selector_extra_stroke_color = R.attr.selector_extra_stroke_color;
    public static int selector_extra_stroke_width = R.attr.selector_extra_stroke_width;
    public static int selector_radius = R.attr.selector_radius;
    public static int selector_size = R.attr.selector_size;
    public static int selector_stroke_width = R.attr.selector_stroke_width;
    public static int showBorder = R.attr.showBorder;
    public static int showIcons = R.attr.showIcons;
    public static int showSpinner = R.attr.showSpinner;
    public static int spi_dotColor = R.attr.spi_dotColor;
    public static int spi_dotMinimumSize = R.attr.spi_dotMinimumSize;
    public static int spi_dotSelectedColor = R.attr.spi_dotSelectedColor;
    public static int spi_dotSelectedSize = R.attr.spi_dotSelectedSize;
    public static int spi_dotSize = R.attr.spi_dotSize;
    public static int spi_dotSpacing = R.attr.spi_dotSpacing;
    public static int spi_looped = R.attr.spi_looped;
    public static int spi_orientation = R.attr.spi_orientation;
    public static int spi_visibleDotCount = R.attr.spi_visibleDotCount;
    public static int spi_visibleDotThreshold = R.attr.spi_visibleDotThreshold;
    public static int stopSystemAudio = R.attr.stopSystemAudio;
    public static int threeFingersScrollEnabled = R.attr.threeFingersScrollEnabled;
    public static int thumbBorder = R.attr.thumbBorder;
    public static int thumbBorderColor = R.attr.thumbBorderColor;
    public static int tileEvenColor = R.attr.tileEvenColor;
    public static int tileOddColor = R.attr.tileOddColor;
    public static int tileSize = R.attr.tileSize;
    public static int transformation = R.attr.transformation;
    public static int transformationGravity = R.attr.transformationGravity;
    public static int twoFingersScrollEnabled = R.attr.twoFingersScrollEnabled;
    public static int type = R.attr.type;
    public static int verticalPanEnabled = R.attr.verticalPanEnabled;
    public static int vertical_range_lower = R.attr.vertical_range_lower;
    public static int vertical_range_upper = R.attr.vertical_range_upper;
    public static int wrap_content_ratio = R.attr.wrap_content_ratio;
    public static int zebra_background_color = R.attr.zebra_background_color;
    public static int zebra_block_color = R.attr.zebra_block_color;
    public static int zebra_block_size = R.attr.zebra_block_size;
    public static int zoomEnabled = R.attr.zoomEnabled;
}
