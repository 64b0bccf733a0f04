/*
 * Lists 154 drawable resource IDs, the images and shapes Android loads when code passes one of
 * these ints to a drawable or background setter. Every field is a public static final int, so its
 * value is inlined into the code that uses it at compile time. The IDs use type byte 0x08 and run
 * without gaps from entry 0x1f9 to 0x292 in ascending name order: 0x292 - 0x1f9 = 153, plus the
 * first gives 154. Names often come in groups such as _nor, _pressed, _selected or _land and _por,
 * and each member of a group is its own resource.
 */
package soldevik.crypto;

public final class R$drawable {
  /**
   * Lowest drawable entry, 0x1f9, opening four arrow IDs whose names differ only by direction and
   * suffix.
   */
  public static final int mbridge_arrow_down_white=0x7f0801f9;

  public static final int mbridge_arrow_down_white_blackbg=0x7f0801fa;

  public static final int mbridge_arrow_up_black=0x7f0801fb;

  public static final int mbridge_arrow_up_white=0x7f0801fc;

  public static final int mbridge_banner_close=0x7f0801fd;

  public static final int mbridge_bottom_media_control=0x7f0801fe;

  public static final int mbridge_cm_alertview_bg=0x7f0801ff;

  /**
   * The cancel background and its _nor and _pressed forms take 0x200, 0x201 and 0x202: three
   * resources, not one, and the confirm group below follows the same pattern.
   */
  public static final int mbridge_cm_alertview_cancel_bg=0x7f080200;

  public static final int mbridge_cm_alertview_cancel_bg_nor=0x7f080201;

  public static final int mbridge_cm_alertview_cancel_bg_pressed=0x7f080202;

  public static final int mbridge_cm_alertview_confirm_bg=0x7f080203;

  public static final int mbridge_cm_alertview_confirm_bg_nor=0x7f080204;

  public static final int mbridge_cm_alertview_confirm_bg_pressed=0x7f080205;

  /**
   * Backward, forward, exits and refresh each appear as a base ID plus state-named variants, so
   * referring to the base name and to its _nor form gives different drawables.
   */
  public static final int mbridge_cm_backward=0x7f080206;

  public static final int mbridge_cm_backward_disabled=0x7f080207;

  public static final int mbridge_cm_backward_nor=0x7f080208;

  public static final int mbridge_cm_backward_selected=0x7f080209;

  public static final int mbridge_cm_browser=0x7f08020a;

  public static final int mbridge_cm_btn_shake=0x7f08020b;

  public static final int mbridge_cm_circle_50black=0x7f08020c;

  public static final int mbridge_cm_end_animation=0x7f08020d;

  public static final int mbridge_cm_exits=0x7f08020e;

  public static final int mbridge_cm_exits_nor=0x7f08020f;

  public static final int mbridge_cm_exits_selected=0x7f080210;

  public static final int mbridge_cm_feedback_btn_bg=0x7f080211;

  public static final int mbridge_cm_feedback_choice_btn_bg=0x7f080212;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor=0x7f080213;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed=0x7f080214;

  public static final int mbridge_cm_feedback_dialog_view_bg=0x7f080215;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg=0x7f080216;

  public static final int mbridge_cm_forward=0x7f080217;

  public static final int mbridge_cm_forward_disabled=0x7f080218;

  public static final int mbridge_cm_forward_nor=0x7f080219;

  public static final int mbridge_cm_forward_selected=0x7f08021a;

  /**
   * cm_head and cm_tail sit apart, at 0x21b and 0x223, because character order puts highlight,
   * progress and refresh between them.
   */
  public static final int mbridge_cm_head=0x7f08021b;

  public static final int mbridge_cm_highlight=0x7f08021c;

  public static final int mbridge_cm_progress=0x7f08021d;

  public static final int mbridge_cm_progress_drawable=0x7f08021e;

  public static final int mbridge_cm_progress_icon=0x7f08021f;

  public static final int mbridge_cm_refresh=0x7f080220;

  public static final int mbridge_cm_refresh_nor=0x7f080221;

  public static final int mbridge_cm_refresh_selected=0x7f080222;

  public static final int mbridge_cm_tail=0x7f080223;

  public static final int mbridge_demo_star_nor=0x7f080224;

  public static final int mbridge_demo_star_sel=0x7f080225;

  public static final int mbridge_finger_media_control=0x7f080226;

  public static final int mbridge_icon_click_circle=0x7f080227;

  public static final int mbridge_icon_click_hand=0x7f080228;

  public static final int mbridge_icon_play_bg=0x7f080229;

  public static final int mbridge_interstitial_close=0x7f08022a;

  public static final int mbridge_interstitial_over=0x7f08022b;

  /**
   * native_advanced_close_icon and the nativex close drawables below are separate IDs; the similar
   * prefixes share no resource.
   */
  public static final int mbridge_native_advanced_close_icon=0x7f08022c;

  public static final int mbridge_native_bg_loading_camera=0x7f08022d;

  public static final int mbridge_nativex_close=0x7f08022e;

  public static final int mbridge_nativex_cta_land_nor=0x7f08022f;

  public static final int mbridge_nativex_cta_land_pre=0x7f080230;

  public static final int mbridge_nativex_cta_por_nor=0x7f080231;

  public static final int mbridge_nativex_cta_por_pre=0x7f080232;

  public static final int mbridge_nativex_full_land_close=0x7f080233;

  public static final int mbridge_nativex_full_protial_close=0x7f080234;

  public static final int mbridge_nativex_fullview_background=0x7f080235;

  public static final int mbridge_nativex_pause=0x7f080236;

  public static final int mbridge_nativex_play=0x7f080237;

  public static final int mbridge_nativex_play_bg=0x7f080238;

  public static final int mbridge_nativex_play_progress=0x7f080239;

  /**
   * The eight numbered sound drawables take consecutive IDs 0x23a to 0x241, but nothing in Java
   * keeps that run unbroken, so any code stepping from sound1 by an offset depends on no other
   * name sorting between them.
   */
  public static final int mbridge_nativex_sound1=0x7f08023a;

  public static final int mbridge_nativex_sound2=0x7f08023b;

  public static final int mbridge_nativex_sound3=0x7f08023c;

  public static final int mbridge_nativex_sound4=0x7f08023d;

  public static final int mbridge_nativex_sound5=0x7f08023e;

  public static final int mbridge_nativex_sound6=0x7f08023f;

  public static final int mbridge_nativex_sound7=0x7f080240;

  public static final int mbridge_nativex_sound8=0x7f080241;

  /**
   * sound_animation, sound_bg, sound_close and sound_open come after the numbered run because
   * digits sort before the underscore.
   */
  public static final int mbridge_nativex_sound_animation=0x7f080242;

  public static final int mbridge_nativex_sound_bg=0x7f080243;

  public static final int mbridge_nativex_sound_close=0x7f080244;

  public static final int mbridge_nativex_sound_open=0x7f080245;

  public static final int mbridge_order_layout_list_bg=0x7f080246;

  /**
   * Start of the reward_ entries, 48 IDs from 0x247 to 0x276 and the largest single prefix group
   * in this table.
   */
  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot=0x7f080247;

  public static final int mbridge_reward_close=0x7f080248;

  public static final int mbridge_reward_close_ec=0x7f080249;

  public static final int mbridge_reward_end_card_shape_bg=0x7f08024a;

  public static final int mbridge_reward_end_close_shape_oval=0x7f08024b;

  public static final int mbridge_reward_end_land_shape=0x7f08024c;

  public static final int mbridge_reward_end_pager_logo=0x7f08024d;

  public static final int mbridge_reward_end_shape_oval=0x7f08024e;

  /**
   * flag_cn and flag_en are two separate IDs, 0x24f and 0x250; choosing between them is left to
   * the caller.
   */
  public static final int mbridge_reward_flag_cn=0x7f08024f;

  public static final int mbridge_reward_flag_en=0x7f080250;

  public static final int mbridge_reward_more_offer_default_bg=0x7f080251;

  public static final int mbridge_reward_notice=0x7f080252;

  public static final int mbridge_reward_popview_close=0x7f080253;

  public static final int mbridge_reward_shape_choice=0x7f080254;

  public static final int mbridge_reward_shape_choice_rl=0x7f080255;

  public static final int mbridge_reward_shape_end_pager=0x7f080256;

  public static final int mbridge_reward_shape_mf_selector=0x7f080257;

  public static final int mbridge_reward_shape_mof_like_normal=0x7f080258;

  public static final int mbridge_reward_shape_mof_like_pressed=0x7f080259;

  public static final int mbridge_reward_shape_order=0x7f08025a;

  public static final int mbridge_reward_shape_order_history=0x7f08025b;

  public static final int mbridge_reward_shape_progress=0x7f08025c;

  public static final int mbridge_reward_shape_videoend_buttonbg=0x7f08025d;

  public static final int mbridge_reward_sound_close=0x7f08025e;

  public static final int mbridge_reward_sound_open=0x7f08025f;

  /**
   * Sixteen title IDs, 0x260 to 0x26f: seven names in _land and _por pairs make fourteen, and zh
   * and zh_trad add two with no orientation split.
   */
  public static final int mbridge_reward_two_title_arabia_land=0x7f080260;

  public static final int mbridge_reward_two_title_arabia_por=0x7f080261;

  public static final int mbridge_reward_two_title_en_land=0x7f080262;

  public static final int mbridge_reward_two_title_en_por=0x7f080263;

  public static final int mbridge_reward_two_title_france_land=0x7f080264;

  public static final int mbridge_reward_two_title_france_por=0x7f080265;

  public static final int mbridge_reward_two_title_germany_land=0x7f080266;

  public static final int mbridge_reward_two_title_germany_por=0x7f080267;

  public static final int mbridge_reward_two_title_japan_land=0x7f080268;

  public static final int mbridge_reward_two_title_japan_por=0x7f080269;

  public static final int mbridge_reward_two_title_korea_land=0x7f08026a;

  public static final int mbridge_reward_two_title_korea_por=0x7f08026b;

  public static final int mbridge_reward_two_title_russian_land=0x7f08026c;

  public static final int mbridge_reward_two_title_russian_por=0x7f08026d;

  public static final int mbridge_reward_two_title_zh=0x7f08026e;

  public static final int mbridge_reward_two_title_zh_trad=0x7f08026f;

  public static final int mbridge_reward_user=0x7f080270;

  public static final int mbridge_reward_vast_end_close=0x7f080271;

  public static final int mbridge_reward_vast_end_ok=0x7f080272;

  public static final int mbridge_reward_video_icon=0x7f080273;

  public static final int mbridge_reward_video_progress_bg=0x7f080274;

  public static final int mbridge_reward_video_progressbar_bg=0x7f080275;

  public static final int mbridge_reward_video_time_count_num_bg=0x7f080276;

  /**
   * Shape drawables follow; the trailing numbers in the splash shape names are part of the name
   * only, and each ID here comes from its sort position.
   */
  public static final int mbridge_shape_btn=0x7f080277;

  public static final int mbridge_shape_corners_bg=0x7f080278;

  public static final int mbridge_shape_line=0x7f080279;

  public static final int mbridge_shape_splash_circle_14=0x7f08027a;

  public static final int mbridge_shape_splash_corners_14=0x7f08027b;

  public static final int mbridge_shape_splash_rightbottom_corners_10=0x7f08027c;

  public static final int mbridge_slide_hand=0x7f08027d;

  public static final int mbridge_slide_rightarrow=0x7f08027e;

  /**
   * The _en and _zh corner drawables are distinct IDs, 0x27f and 0x280, so any code that wants one
   * must pick it itself.
   */
  public static final int mbridge_splash_ad_right_bottom_corner_en=0x7f08027f;

  public static final int mbridge_splash_ad_right_bottom_corner_zh=0x7f080280;

  public static final int mbridge_splash_btn_arrow_right=0x7f080281;

  public static final int mbridge_splash_btn_circle=0x7f080282;

  public static final int mbridge_splash_btn_finger=0x7f080283;

  public static final int mbridge_splash_btn_go=0x7f080284;

  public static final int mbridge_splash_btn_light=0x7f080285;

  /**
   * The plain gray button and gray_55 are different resources, 0x286 and 0x287, despite the shared
   * prefix.
   */
  public static final int mbridge_splash_button_bg_gray=0x7f080286;

  public static final int mbridge_splash_button_bg_gray_55=0x7f080287;

  public static final int mbridge_splash_button_bg_green=0x7f080288;

  public static final int mbridge_splash_close_bg=0x7f080289;

  public static final int mbridge_splash_m_circle=0x7f08028a;

  public static final int mbridge_splash_notice=0x7f08028b;

  /**
   * pop_ad and pop_ad_en are separate IDs, 0x28c and 0x28d, with no fallback between them in this
   * table.
   */
  public static final int mbridge_splash_pop_ad=0x7f08028c;

  public static final int mbridge_splash_pop_ad_en=0x7f08028d;

  public static final int mbridge_splash_popview_close=0x7f08028e;

  public static final int mbridge_splash_popview_default=0x7f08028f;

  /**
   * The last three entries, full, full_while and half star, close the range at 0x292.
   */
  public static final int mbridge_video_common_full_star=0x7f080290;

  public static final int mbridge_video_common_full_while_star=0x7f080291;

  public static final int mbridge_video_common_half_star=0x7f080292;
}
