/*
 * Fixed integer IDs for the layouts and views that the ad views inflate and look up. These are
 * literals rather than generated references, so they must equal the IDs the app's resource build
 * assigns, or inflation and lookups fail.
 */
package com.mimeno.sdk.gdtunion;

public final class ResourceIds {
	public static final class Layout2 {

		public static final int mimeno_gdt_view_native_ad = 2131427951;
		public static final int mimeno_gdt_view_native_express_ad = 2131427952;
		public static final int mimeno_gdt_view_splash_ad = 2131427953;

	}

	public static final class Id {

		public static final int ad_container = 2131296338;
		public static final int ad_poster = 2131296340;
		public static final int gdt_media_view = 2131298394;
		public static final int rl_root = 2131299520;
		public static final int skip_view = 2131299675;
		public static final int splash_container = 2131299689;
		public static final int text_count_down = 2131299763;

	}

}
