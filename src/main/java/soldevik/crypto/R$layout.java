/*
 * Holds 47 layout resource IDs, each naming an XML view tree that Android can inflate, for example
 * through setContentView or a LayoutInflater. Every field is a public static final int copied into
 * its readers at compile time. With type byte 0x0d the entries run gap-free from 0x108 to 0x136:
 * 0x136 - 0x108 = 46, plus one for the first.
 */
package soldevik.crypto;

public final class R$layout {
  public static final int mbridge_activity=0x7f0d0108;

  public static final int mbridge_alertview_layout=0x7f0d0109;

  public static final int mbridge_bt_container=0x7f0d010a;

  public static final int mbridge_cm_alertview=0x7f0d010b;

  public static final int mbridge_cm_feedback_notice_layout=0x7f0d010c;

  public static final int mbridge_cm_feedbackview=0x7f0d010d;

  public static final int mbridge_cm_loading_layout=0x7f0d010e;

  public static final int mbridge_interstitial_activity=0x7f0d010f;

  public static final int mbridge_more_offer_activity=0x7f0d0110;

  public static final int mbridge_nativex_fullbasescreen=0x7f0d0111;

  public static final int mbridge_nativex_fullscreen_top=0x7f0d0112;

  public static final int mbridge_nativex_mbmediaview=0x7f0d0113;

  public static final int mbridge_nativex_playerview=0x7f0d0114;

  public static final int mbridge_order_layout_item=0x7f0d0115;

  /**
   * Landscape and portrait variants are separate layouts with their own IDs, 0x116 and 0x117, and
   * choosing by orientation is left to the caller.
   */
  public static final int mbridge_order_layout_list_landscape=0x7f0d0116;

  public static final int mbridge_order_layout_list_portrait=0x7f0d0117;

  public static final int mbridge_playercommon_player_view=0x7f0d0118;

  public static final int mbridge_reward_activity_video_templete=0x7f0d0119;

  public static final int mbridge_reward_activity_video_templete_transparent=0x7f0d011a;

  public static final int mbridge_reward_clickable_cta=0x7f0d011b;

  public static final int mbridge_reward_end_card_layout_landscape=0x7f0d011c;

  /**
   * Numeric suffixes such as 1302 are part of the resource name, and each suffixed layout has its
   * own ID next to its unsuffixed partner.
   */
  public static final int mbridge_reward_end_card_layout_landscape_1302=0x7f0d011d;

  public static final int mbridge_reward_end_card_layout_portrait=0x7f0d011e;

  public static final int mbridge_reward_end_card_layout_portrait_1302=0x7f0d011f;

  public static final int mbridge_reward_end_card_more_offer_item=0x7f0d0120;

  public static final int mbridge_reward_endcard_h5=0x7f0d0121;

  public static final int mbridge_reward_endcard_native_half_landscape=0x7f0d0122;

  public static final int mbridge_reward_endcard_native_half_portrait=0x7f0d0123;

  public static final int mbridge_reward_endcard_native_hor=0x7f0d0124;

  public static final int mbridge_reward_endcard_native_land=0x7f0d0125;

  public static final int mbridge_reward_endcard_vast=0x7f0d0126;

  /**
   * Seven layer_floor layouts, 0x127 to 0x12d: the base name, five numbered forms and bottom, with
   * half_portrait after them at 0x12e.
   */
  public static final int mbridge_reward_layer_floor=0x7f0d0127;

  public static final int mbridge_reward_layer_floor_302=0x7f0d0128;

  public static final int mbridge_reward_layer_floor_5002010=0x7f0d0129;

  public static final int mbridge_reward_layer_floor_802=0x7f0d012a;

  public static final int mbridge_reward_layer_floor_902=0x7f0d012b;

  public static final int mbridge_reward_layer_floor_904=0x7f0d012c;

  public static final int mbridge_reward_layer_floor_bottom=0x7f0d012d;

  public static final int mbridge_reward_layer_floor_half_portrait=0x7f0d012e;

  public static final int mbridge_reward_more_offer_view=0x7f0d012f;

  public static final int mbridge_reward_videoend_cover=0x7f0d0130;

  public static final int mbridge_reward_videoview_item=0x7f0d0131;

  public static final int mbridge_reward_view_tag_item=0x7f0d0132;

  public static final int mbridge_same_choice_one_layout_landscape=0x7f0d0133;

  public static final int mbridge_same_choice_one_layout_portrait=0x7f0d0134;

  /**
   * splash_landscape and splash_portrait end the range at 0x135 and 0x136.
   */
  public static final int mbridge_splash_landscape=0x7f0d0135;

  public static final int mbridge_splash_portrait=0x7f0d0136;
}
