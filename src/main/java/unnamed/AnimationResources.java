package unnamed;

/**
 * Animation resource IDs. The values must match the compiled resource table of the app.
 */
public final class AnimationResources {

		/**
		 * These fields are not final, so they cannot be used as switch case constants.
		 */
		public static int anim_down  = 2130771980;
		public static int anim_up  = 2130771981;
		public static int anim_up_200  = 2130771982;
		public static int fab_scale_down  = 2130771999;
		public static int fab_scale_up  = 2130772000;
		public static int fab_slide_in_from_left  = 2130772001;
		public static int fab_slide_in_from_right  = 2130772002;
		public static int fab_slide_out_to_left  = 2130772003;
		public static int fab_slide_out_to_right  = 2130772004;
		public static int fade_in_1  = 2130772005;
		public static int fade_in_2  = 2130772006;
		public static int fade_in_colorpickerview_skydoves  = 2130772007;
		public static int fade_out_1  = 2130772008;
		public static int fade_out_2  = 2130772009;
		public static int fade_out_colorpickerview_skydoves  = 2130772010;
		public static int icon_rotate  = 2130772012;
		public static int icon_rotate_reverse  = 2130772013;
		public static int scale_down  = 2130772029;
		public static int slide_down  = 2130772030;
		public static int slide_up  = 2130772031;
		public static int zoom_in_new  = 2130772032;
		public static int zoom_out_new  = 2130772033;
}
