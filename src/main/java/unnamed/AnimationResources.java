/*
 * Static holders for animation resource IDs, each copied from the generated R.anim class when this
 * class initialises. The fields are public and not final, so any code can reassign one, and later
 * readers then see the new id.
 */
package unnamed;

/**
 * Animation resource IDs, read from the generated R (aapt cannot pin anim ids).
 */
public final class AnimationResources {

		/**
		 * These values are assigned at class load and are not compile-time constants, so they
		 * cannot be used as switch case labels. Names ending in _1 or _2 refer to separate
		 * resources.
		 */
		public static int anim_down  = R.anim.anim_down;
		public static int anim_up  = R.anim.anim_up;
		public static int anim_up_200  = R.anim.anim_up_200;
		public static int fab_scale_down  = R.anim.fab_scale_down;
		public static int fab_scale_up  = R.anim.fab_scale_up;
		public static int fab_slide_in_from_left  = R.anim.fab_slide_in_from_left;
		public static int fab_slide_in_from_right  = R.anim.fab_slide_in_from_right;
		public static int fab_slide_out_to_left  = R.anim.fab_slide_out_to_left;
		public static int fab_slide_out_to_right  = R.anim.fab_slide_out_to_right;
		public static int fade_in_1  = R.anim.fade_in_1;
		public static int fade_in_2  = R.anim.fade_in_2;
		public static int fade_in_colorpickerview_skydoves  = R.anim.fade_in_colorpickerview_skydoves;
		public static int fade_out_1  = R.anim.fade_out_1;
		public static int fade_out_2  = R.anim.fade_out_2;
		public static int fade_out_colorpickerview_skydoves  = R.anim.fade_out_colorpickerview_skydoves;
		public static int icon_rotate  = R.anim.icon_rotate;
		public static int icon_rotate_reverse  = R.anim.icon_rotate_reverse;
		public static int scale_down  = R.anim.scale_down;
		public static int slide_down  = R.anim.slide_down;
		public static int slide_up  = R.anim.slide_up;
		public static int zoom_in_new  = R.anim.zoom_in_new;
		public static int zoom_out_new  = R.anim.zoom_out_new;
}
