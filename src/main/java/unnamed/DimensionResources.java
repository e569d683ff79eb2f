/*
 * Static holders for dimension resource IDs, written as fixed numbers instead of being read from
 * R.
 */
package unnamed;

/**
 * These literals must equal the ids the build assigns to the same resources; otherwise lookups
 * fetch a different resource. The fields are not final, so code can also reassign them at runtime.
 */
public final class DimensionResources {

		public static int compat_button_inset_horizontal_material  = 2131165305;
		public static int compat_button_inset_vertical_material  = 2131165306;
		public static int compat_button_padding_horizontal_material  = 2131165307;
		public static int compat_button_padding_vertical_material  = 2131165308;
		public static int compat_control_corner_material  = 2131165309;
		public static int compat_notification_large_icon_max_height  = 2131165310;
		public static int compat_notification_large_icon_max_width  = 2131165311;
		public static int def_drawer_elevation  = 2131165312;
		public static int notification_action_icon_size  = 2131165998;
		public static int notification_action_text_size  = 2131165999;
		public static int notification_big_circle_margin  = 2131166000;
		public static int notification_content_margin_start  = 2131166001;
		public static int notification_large_icon_height  = 2131166002;
		public static int notification_large_icon_width  = 2131166003;
		public static int notification_main_column_padding_top  = 2131166004;
		public static int notification_media_narrow_margin  = 2131166005;
		public static int notification_right_icon_size  = 2131166006;
		public static int notification_right_side_padding_top  = 2131166007;
		public static int notification_small_icon_background_padding  = 2131166008;
		public static int notification_small_icon_size_as_large  = 2131166009;
		public static int notification_subtext_size  = 2131166010;
		public static int notification_top_pad  = 2131166011;

		public static int notification_top_pad_large_text  = 2131166012;
}
