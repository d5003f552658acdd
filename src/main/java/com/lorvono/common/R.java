package com.lorvono.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {

  public static final class attr {
    public static final int shimmer_auto_start = 0x7f040373;
    public static final int shimmer_base_alpha = 0x7f040374;
    public static final int shimmer_base_color = 0x7f040375;
    public static final int shimmer_clip_to_children = 0x7f040376;
    public static final int shimmer_colored = 0x7f040377;
    public static final int shimmer_direction = 0x7f040378;
    public static final int shimmer_dropoff = 0x7f040379;
    public static final int shimmer_duration = 0x7f04037a;
    public static final int shimmer_fixed_height = 0x7f04037b;
    public static final int shimmer_fixed_width = 0x7f04037c;
    public static final int shimmer_height_ratio = 0x7f04037d;
    public static final int shimmer_highlight_alpha = 0x7f04037e;
    public static final int shimmer_highlight_color = 0x7f04037f;
    public static final int shimmer_intensity = 0x7f040380;
    public static final int shimmer_repeat_count = 0x7f040381;
    public static final int shimmer_repeat_delay = 0x7f040382;
    public static final int shimmer_repeat_mode = 0x7f040383;
    public static final int shimmer_shape = 0x7f040384;
    public static final int shimmer_start_delay = 0x7f040385;
    public static final int shimmer_tilt = 0x7f040386;
    public static final int shimmer_width_ratio = 0x7f040387;
  }
  public static final class drawable {
    public static final int ad_banner_loading_action_bg = 0x7f080060;
    public static final int ad_banner_loading_icon_bg = 0x7f080061;
    public static final int ad_banner_loading_txt_bg = 0x7f080062;
    public static final int ad_native_bg = 0x7f080063;
    public static final int ad_native_btn_bg = 0x7f080064;
    public static final int bg_complete_ad_banner_default = 0x7f080098;
    public static final int bg_exit_ad_banner_btn_default = 0x7f08009c;
    public static final int bg_exit_ad_banner_item_default = 0x7f08009d;
    public static final int bg_home_ad_banner_default = 0x7f0800ab;
    public static final int bg_home_ad_banner_item_default = 0x7f0800ac;
    public static final int bg_home_ad_banner_item_rectangle = 0x7f0800ad;
    public static final int bg_home_ad_button = 0x7f0800ae;
    public static final int list_native_shimmer_content_bg = 0x7f08017c;
    public static final int loading_ad_native_bg = 0x7f08017d;
  }
  public static final class id {
    public static final int ad_advertiser = 0x7f0a0048;
    public static final int ad_app_icon = 0x7f0a0049;
    public static final int ad_body = 0x7f0a004a;
    public static final int ad_call_to_action = 0x7f0a004b;
    public static final int ad_container = 0x7f0a004c;
    public static final int ad_headline = 0x7f0a0050;
    public static final int ad_media = 0x7f0a0052;
    public static final int ad_price = 0x7f0a0054;
    public static final int ad_stars = 0x7f0a0055;
    public static final int ad_store = 0x7f0a0056;
    public static final int app_icon = 0x7f0a0065;
    public static final int body = 0x7f0a0098;
    public static final int bottom_to_top = 0x7f0a00a3;
    public static final int call_to_action = 0x7f0a00c1;
    public static final int fl_ad_banner_default_container = 0x7f0a017e;
    public static final int fl_ad_banner_normal_container = 0x7f0a017f;
    public static final int fl_ad_banner_special_container = 0x7f0a0180;
    public static final int headline = 0x7f0a01b0;
    public static final int left_to_right = 0x7f0a0225;
    public static final int linear = 0x7f0a022a;
    public static final int ll_unuseful_item = 0x7f0a0243;
    public static final int mc_img_container = 0x7f0a0274;
    public static final int native_view_container = 0x7f0a02b5;
    public static final int radial = 0x7f0a0302;
    public static final int restart = 0x7f0a030c;
    public static final int reverse = 0x7f0a030d;
    public static final int right_to_left = 0x7f0a0317;
    public static final int rl_media_container = 0x7f0a031e;
    public static final int shimmer_layout = 0x7f0a034c;
    public static final int store = 0x7f0a0393;
    public static final int top_to_bottom = 0x7f0a03f3;
    public static final int view_action = 0x7f0a0564;
    public static final int view_icon = 0x7f0a0567;
    public static final int view_media_main = 0x7f0a0568;
    public static final int view_rectangle = 0x7f0a056a;
  }
  public static final class layout {
    public static final int action_admob_native_unified = 0x7f0d001c;
    public static final int banner_container_layout = 0x7f0d0034;
    public static final int exit_ad_banner_container = 0x7f0d0060;
    public static final int exit_ad_banner_default_container = 0x7f0d0061;
    public static final int home_ad_banner_container = 0x7f0d0093;
    public static final int home_ad_banner_default_container = 0x7f0d0094;
    public static final int list_admob_native_unified = 0x7f0d00b6;
    public static final int loading_admob_native_unified = 0x7f0d00bc;
    public static final int rv_item_native_root = 0x7f0d0124;
  }
  public static final class mipmap {
    public static final int ic_ad_tag = 0x7f0f0003;
  }
  public static final class string {
    public static final int app_admob_pub_id = 0x7f12002e;
    public static final int forbidden_user = 0x7f12010b;
    public static final int identify_error = 0x7f120152;
    public static final int invalid_account_remind_message = 0x7f120154;
    public static final int token_expired = 0x7f1202b6;
  }
  public static final class styleable {
    /**
     * Attributes that can be used with a ShimmerFrameLayout.
     */
    public static final int[] ShimmerFrameLayout = {
      0x7f040373, 0x7f040374, 0x7f040375, 0x7f040376,
      0x7f040377, 0x7f040378, 0x7f040379, 0x7f04037a,
      0x7f04037b, 0x7f04037c, 0x7f04037d, 0x7f04037e,
      0x7f04037f, 0x7f040380, 0x7f040381, 0x7f040382,
      0x7f040383, 0x7f040384, 0x7f040385, 0x7f040386,
      0x7f040387
    };
    // Offsets of each attribute in the ShimmerFrameLayout array.
    public static final int ShimmerFrameLayout_shimmer_auto_start = 0;
    public static final int ShimmerFrameLayout_shimmer_base_alpha = 1;
    public static final int ShimmerFrameLayout_shimmer_base_color = 2;
    public static final int ShimmerFrameLayout_shimmer_clip_to_children = 3;
    public static final int ShimmerFrameLayout_shimmer_colored = 4;
    public static final int ShimmerFrameLayout_shimmer_direction = 5;
    public static final int ShimmerFrameLayout_shimmer_dropoff = 6;
    public static final int ShimmerFrameLayout_shimmer_duration = 7;
    public static final int ShimmerFrameLayout_shimmer_fixed_height = 8;
    public static final int ShimmerFrameLayout_shimmer_fixed_width = 9;
    public static final int ShimmerFrameLayout_shimmer_height_ratio = 10;
    public static final int ShimmerFrameLayout_shimmer_highlight_alpha = 11;
    public static final int ShimmerFrameLayout_shimmer_highlight_color = 12;
    public static final int ShimmerFrameLayout_shimmer_intensity = 13;
    public static final int ShimmerFrameLayout_shimmer_repeat_count = 14;
    public static final int ShimmerFrameLayout_shimmer_repeat_delay = 15;
    public static final int ShimmerFrameLayout_shimmer_repeat_mode = 16;
    public static final int ShimmerFrameLayout_shimmer_shape = 17;
    public static final int ShimmerFrameLayout_shimmer_start_delay = 18;
    public static final int ShimmerFrameLayout_shimmer_tilt = 19;
    public static final int ShimmerFrameLayout_shimmer_width_ratio = 20;
  };
}
