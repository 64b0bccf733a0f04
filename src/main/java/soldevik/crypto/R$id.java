/*
 * Holds 187 view ID constants, the ints Android gives to views declared with an id in layouts,
 * which code passes to findViewById to get those views back. Each is a public static final int
 * inlined into its readers at compile time. Type byte 0x0a keeps them apart from other resource
 * kinds; entries run without gaps from 0x303 to 0x3bd, since 0x3bd - 0x303 = 186 plus one for the
 * first. Because every ID is a plain int, passing a layout, drawable or string ID where a view ID
 * belongs compiles without complaint, and the type system gives no check.
 */
package soldevik.crypto;

public final class R$id {
  /**
   * The three camel-case names sort ahead of every underscore name because uppercase letters come
   * before the underscore in character order, so they take the first IDs, 0x303 to 0x305.
   */
  public static final int mbridgeAttached=0x7f0a0303;

  public static final int mbridgeClicked=0x7f0a0304;

  public static final int mbridgeDetached=0x7f0a0305;

  /**
   * These alertview IDs form a separate set from the video_common_alertview IDs further down; a
   * lookup with one set does not find views tagged with the other.
   */
  public static final int mbridge_alertview_close_button=0x7f0a0306;

  public static final int mbridge_alertview_contentview=0x7f0a0307;

  public static final int mbridge_alertview_continue_button=0x7f0a0308;

  public static final int mbridge_alertview_titleview=0x7f0a0309;

  public static final int mbridge_animation_click_view=0x7f0a030a;

  /**
   * bottom_ and top_ IDs come in matching name pairs, such as bottom_iv at 0x30e and top_iv at
   * 0x396, and each half has its own value.
   */
  public static final int mbridge_bottom_finger_bg=0x7f0a030b;

  public static final int mbridge_bottom_icon_iv=0x7f0a030c;

  public static final int mbridge_bottom_item_rl=0x7f0a030d;

  public static final int mbridge_bottom_iv=0x7f0a030e;

  public static final int mbridge_bottom_play_bg=0x7f0a030f;

  public static final int mbridge_bottom_ration=0x7f0a0310;

  public static final int mbridge_bottom_title_tv=0x7f0a0311;

  /**
   * mbridge_bt_container is 0x7f0a0312 here, while R$layout uses the same name for 0x7f0d010a; the
   * two are not interchangeable even though the names match.
   */
  public static final int mbridge_bt_container=0x7f0a0312;

  public static final int mbridge_bt_container_root=0x7f0a0313;

  public static final int mbridge_center_view=0x7f0a0314;

  public static final int mbridge_choice_frl=0x7f0a0315;

  public static final int mbridge_choice_one_countdown_tv=0x7f0a0316;

  public static final int mbridge_cta_layout=0x7f0a0317;

  public static final int mbridge_ec_layout_center=0x7f0a0318;

  public static final int mbridge_ec_layout_top=0x7f0a0319;

  /**
   * The full_ group, 0x31a to 0x326, holds thirteen IDs in name order.
   */
  public static final int mbridge_full_animation_content=0x7f0a031a;

  public static final int mbridge_full_animation_player=0x7f0a031b;

  public static final int mbridge_full_iv_close=0x7f0a031c;

  public static final int mbridge_full_pb_loading=0x7f0a031d;

  public static final int mbridge_full_player_parent=0x7f0a031e;

  public static final int mbridge_full_rl_close=0x7f0a031f;

  public static final int mbridge_full_rl_playcontainer=0x7f0a0320;

  public static final int mbridge_full_tv_display_content=0x7f0a0321;

  public static final int mbridge_full_tv_display_description=0x7f0a0322;

  public static final int mbridge_full_tv_display_icon=0x7f0a0323;

  public static final int mbridge_full_tv_display_title=0x7f0a0324;

  public static final int mbridge_full_tv_feeds_star=0x7f0a0325;

  public static final int mbridge_full_tv_install=0x7f0a0326;

  /**
   * Interstitial close, progress and web view IDs, distinct from the full_ close IDs above.
   */
  public static final int mbridge_interstitial_iv_close=0x7f0a0327;

  public static final int mbridge_interstitial_pb=0x7f0a0328;

  public static final int mbridge_interstitial_wv=0x7f0a0329;

  /**
   * The iv_ run, 0x32a to 0x339, covers sixteen IDs in name order.
   */
  public static final int mbridge_iv_adbanner=0x7f0a032a;

  public static final int mbridge_iv_adbanner_bg=0x7f0a032b;

  public static final int mbridge_iv_appicon=0x7f0a032c;

  public static final int mbridge_iv_close=0x7f0a032d;

  public static final int mbridge_iv_flag=0x7f0a032e;

  public static final int mbridge_iv_icon=0x7f0a032f;

  public static final int mbridge_iv_iconbg=0x7f0a0330;

  public static final int mbridge_iv_link=0x7f0a0331;

  public static final int mbridge_iv_logo=0x7f0a0332;

  public static final int mbridge_iv_pause=0x7f0a0333;

  public static final int mbridge_iv_play=0x7f0a0334;

  public static final int mbridge_iv_playend_pic=0x7f0a0335;

  public static final int mbridge_iv_sound=0x7f0a0336;

  public static final int mbridge_iv_sound_animation=0x7f0a0337;

  public static final int mbridge_iv_vastclose=0x7f0a0338;

  public static final int mbridge_iv_vastok=0x7f0a0339;

  public static final int mbridge_layout_bottomLayout=0x7f0a033a;

  public static final int mbridge_ll_loading=0x7f0a033b;

  public static final int mbridge_ll_playerview_container=0x7f0a033c;

  /**
   * lv_ IDs sit apart from the iv_ and tv_ ones; lv_iv and iv_icon are unrelated values, 0x340 and
   * 0x32f.
   */
  public static final int mbridge_lv_desc_tv=0x7f0a033d;

  public static final int mbridge_lv_icon_iv=0x7f0a033e;

  public static final int mbridge_lv_item_rl=0x7f0a033f;

  public static final int mbridge_lv_iv=0x7f0a0340;

  public static final int mbridge_lv_iv_bg=0x7f0a0341;

  public static final int mbridge_lv_iv_burl=0x7f0a0342;

  public static final int mbridge_lv_iv_cover=0x7f0a0343;

  public static final int mbridge_lv_sv_starlevel=0x7f0a0344;

  public static final int mbridge_lv_title_tv=0x7f0a0345;

  public static final int mbridge_lv_tv_install=0x7f0a0346;

  public static final int mbridge_more_offer_ll_item=0x7f0a0347;

  public static final int mbridge_moreoffer_hls=0x7f0a0348;

  public static final int mbridge_my_big_img=0x7f0a0349;

  /**
   * The native_ entries come before the nativex_ ones because the underscore after native sorts
   * before the letter x.
   */
  public static final int mbridge_native_ec_controller=0x7f0a034a;

  public static final int mbridge_native_ec_layer_layout=0x7f0a034b;

  public static final int mbridge_native_ec_layout=0x7f0a034c;

  public static final int mbridge_native_ec_rl=0x7f0a034d;

  public static final int mbridge_native_endcard_feed_btn=0x7f0a034e;

  public static final int mbridge_native_order_camp_controller=0x7f0a034f;

  public static final int mbridge_native_order_camp_feed_btn=0x7f0a0350;

  public static final int mbridge_native_pb=0x7f0a0351;

  public static final int mbridge_native_rl_root=0x7f0a0352;

  public static final int mbridge_nativex_webview_layout=0x7f0a0353;

  public static final int mbridge_nativex_webview_layout_webview=0x7f0a0354;

  /**
   * order_view_h_lv and order_view_lv are separate IDs, 0x355 and 0x357, with order_view_iv_close
   * at 0x356 between them.
   */
  public static final int mbridge_order_view_h_lv=0x7f0a0355;

  public static final int mbridge_order_view_iv_close=0x7f0a0356;

  public static final int mbridge_order_view_lv=0x7f0a0357;

  public static final int mbridge_order_viewed_tv=0x7f0a0358;

  public static final int mbridge_playercommon_ll_loading=0x7f0a0359;

  public static final int mbridge_playercommon_ll_sur_container=0x7f0a035a;

  public static final int mbridge_playercommon_rl_root=0x7f0a035b;

  /**
   * progress, progressBar and progressBar1 are three different IDs, 0x35c to 0x35e; findViewById
   * with the wrong one returns another view or null.
   */
  public static final int mbridge_progress=0x7f0a035c;

  public static final int mbridge_progressBar=0x7f0a035d;

  public static final int mbridge_progressBar1=0x7f0a035e;

  /**
   * The reward_ IDs run from 0x35f to 0x372, twenty entries in name order.
   */
  public static final int mbridge_reward_bottom_layout=0x7f0a035f;

  public static final int mbridge_reward_bottom_widget=0x7f0a0360;

  public static final int mbridge_reward_choice_one_like_iv=0x7f0a0361;

  public static final int mbridge_reward_click_tv=0x7f0a0362;

  public static final int mbridge_reward_cta_layout=0x7f0a0363;

  public static final int mbridge_reward_desc_tv=0x7f0a0364;

  public static final int mbridge_reward_end_card_item_iv=0x7f0a0365;

  public static final int mbridge_reward_end_card_item_title_tv=0x7f0a0366;

  public static final int mbridge_reward_end_card_like_tv=0x7f0a0367;

  public static final int mbridge_reward_end_card_more_offer_rl=0x7f0a0368;

  public static final int mbridge_reward_end_card_offer_title_rl=0x7f0a0369;

  public static final int mbridge_reward_header_layout=0x7f0a036a;

  public static final int mbridge_reward_icon_riv=0x7f0a036b;

  public static final int mbridge_reward_logo_iv=0x7f0a036c;

  public static final int mbridge_reward_popview=0x7f0a036d;

  public static final int mbridge_reward_root_container=0x7f0a036e;

  public static final int mbridge_reward_scale_webview_layout=0x7f0a036f;

  public static final int mbridge_reward_segment_progressbar=0x7f0a0370;

  public static final int mbridge_reward_stars_mllv=0x7f0a0371;

  public static final int mbridge_reward_title_tv=0x7f0a0372;

  public static final int mbridge_rl_content=0x7f0a0373;

  public static final int mbridge_rl_mediaview_root=0x7f0a0374;

  public static final int mbridge_rl_playing_close=0x7f0a0375;

  public static final int mbridge_sound_switch=0x7f0a0376;

  /**
   * The splash_ group spans 0x377 to 0x389, nineteen IDs.
   */
  public static final int mbridge_splash_feedback=0x7f0a0377;

  public static final int mbridge_splash_iv_foregroundimage=0x7f0a0378;

  public static final int mbridge_splash_iv_icon=0x7f0a0379;

  public static final int mbridge_splash_iv_image=0x7f0a037a;

  public static final int mbridge_splash_iv_image_bg=0x7f0a037b;

  public static final int mbridge_splash_iv_link=0x7f0a037c;

  public static final int mbridge_splash_landscape_foreground=0x7f0a037d;

  public static final int mbridge_splash_layout_appinfo=0x7f0a037e;

  public static final int mbridge_splash_layout_foreground=0x7f0a037f;

  public static final int mbridge_splash_topcontroller=0x7f0a0380;

  public static final int mbridge_splash_tv_adcircle=0x7f0a0381;

  public static final int mbridge_splash_tv_adrect=0x7f0a0382;

  public static final int mbridge_splash_tv_app_desc=0x7f0a0383;

  public static final int mbridge_splash_tv_appinfo=0x7f0a0384;

  public static final int mbridge_splash_tv_click=0x7f0a0385;

  public static final int mbridge_splash_tv_permission=0x7f0a0386;

  public static final int mbridge_splash_tv_privacy=0x7f0a0387;

  public static final int mbridge_splash_tv_skip=0x7f0a0388;

  public static final int mbridge_splash_tv_title=0x7f0a0389;

  /**
   * sv_starlevel at 0x38a is a separate ID from lv_sv_starlevel at 0x344.
   */
  public static final int mbridge_sv_starlevel=0x7f0a038a;

  public static final int mbridge_tag_icon=0x7f0a038b;

  public static final int mbridge_tag_title=0x7f0a038c;

  public static final int mbridge_temp_container=0x7f0a038d;

  public static final int mbridge_textView=0x7f0a038e;

  public static final int mbridge_text_layout=0x7f0a038f;

  public static final int mbridge_textureview=0x7f0a0390;

  public static final int mbridge_title_layout=0x7f0a0391;

  public static final int mbridge_top_control=0x7f0a0392;

  public static final int mbridge_top_finger_bg=0x7f0a0393;

  public static final int mbridge_top_icon_iv=0x7f0a0394;

  public static final int mbridge_top_item_rl=0x7f0a0395;

  public static final int mbridge_top_iv=0x7f0a0396;

  public static final int mbridge_top_play_bg=0x7f0a0397;

  public static final int mbridge_top_ration=0x7f0a0398;

  public static final int mbridge_top_title_tv=0x7f0a0399;

  /**
   * The tv_ run holds thirteen IDs from 0x39a to 0x3a6; tv_number and tv_number_layout are
   * different values despite the shared stem.
   */
  public static final int mbridge_tv_appdesc=0x7f0a039a;

  public static final int mbridge_tv_apptitle=0x7f0a039b;

  public static final int mbridge_tv_count=0x7f0a039c;

  public static final int mbridge_tv_cta=0x7f0a039d;

  public static final int mbridge_tv_desc=0x7f0a039e;

  public static final int mbridge_tv_flag=0x7f0a039f;

  public static final int mbridge_tv_install=0x7f0a03a0;

  public static final int mbridge_tv_number=0x7f0a03a1;

  public static final int mbridge_tv_number_layout=0x7f0a03a2;

  public static final int mbridge_tv_reward_status=0x7f0a03a3;

  public static final int mbridge_tv_title=0x7f0a03a4;

  public static final int mbridge_tv_vasttag=0x7f0a03a5;

  public static final int mbridge_tv_vasttitle=0x7f0a03a6;

  /**
   * vec_ IDs take five entries, 0x3a7 to 0x3ab, and vfpv and vfpv_fl follow as two more.
   */
  public static final int mbridge_vec_btn=0x7f0a03a7;

  public static final int mbridge_vec_iv_close=0x7f0a03a8;

  public static final int mbridge_vec_iv_icon=0x7f0a03a9;

  public static final int mbridge_vec_tv_desc=0x7f0a03aa;

  public static final int mbridge_vec_tv_title=0x7f0a03ab;

  public static final int mbridge_vfpv=0x7f0a03ac;

  public static final int mbridge_vfpv_fl=0x7f0a03ad;

  /**
   * The video_common_alertview set; contentview at 0x3b0 and contentview_scrollview at 0x3b1
   * identify separate views.
   */
  public static final int mbridge_video_common_alertview_cancel_button=0x7f0a03ae;

  public static final int mbridge_video_common_alertview_confirm_button=0x7f0a03af;

  public static final int mbridge_video_common_alertview_contentview=0x7f0a03b0;

  public static final int mbridge_video_common_alertview_contentview_scrollview=0x7f0a03b1;

  public static final int mbridge_video_common_alertview_private_action_button=0x7f0a03b2;

  public static final int mbridge_video_common_alertview_titleview=0x7f0a03b3;

  public static final int mbridge_video_progress_bar=0x7f0a03b4;

  public static final int mbridge_video_templete_container=0x7f0a03b5;

  public static final int mbridge_video_templete_progressbar=0x7f0a03b6;

  public static final int mbridge_video_templete_videoview=0x7f0a03b7;

  public static final int mbridge_video_templete_webview_parent=0x7f0a03b8;

  public static final int mbridge_videoview_bg=0x7f0a03b9;

  public static final int mbridge_view_cover=0x7f0a03ba;

  public static final int mbridge_viewgroup_ctaroot=0x7f0a03bb;

  /**
   * windwv_close and windwv_content_rl are the last entries and close the range at 0x3bd.
   */
  public static final int mbridge_windwv_close=0x7f0a03bc;

  public static final int mbridge_windwv_content_rl=0x7f0a03bd;
}
