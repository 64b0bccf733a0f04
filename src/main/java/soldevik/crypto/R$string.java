/*
 * Holds 43 string resource IDs; each int refers to text packaged with the app, which callers get
 * through getString or hand to a setter that accepts a resource ID. The ints are not the text, so
 * concatenating one into a message yields its number. Type byte 0x12, entries 0x112 to 0x13c with
 * no gaps: 42 steps plus one.
 */
package soldevik.crypto;

public final class R$string {
  /**
   * The cm_feedback strings, 0x112 to 0x11d, are twelve entries grouped by their shared prefix.
   */
  public static final int mbridge_cm_feedback_btn_text=0x7f120112;

  public static final int mbridge_cm_feedback_dialog_close_close=0x7f120113;

  public static final int mbridge_cm_feedback_dialog_close_submit=0x7f120114;

  public static final int mbridge_cm_feedback_dialog_content_fraud=0x7f120115;

  public static final int mbridge_cm_feedback_dialog_content_misleading=0x7f120116;

  public static final int mbridge_cm_feedback_dialog_content_not_play=0x7f120117;

  public static final int mbridge_cm_feedback_dialog_content_other=0x7f120118;

  public static final int mbridge_cm_feedback_dialog_content_por_violence=0x7f120119;

  public static final int mbridge_cm_feedback_dialog_content_sound_problems=0x7f12011a;

  public static final int mbridge_cm_feedback_dialog_privacy_des=0x7f12011b;

  public static final int mbridge_cm_feedback_dialog_submit_notice=0x7f12011c;

  public static final int mbridge_cm_feedback_dialog_title=0x7f12011d;

  /**
   * The download_notify strings run from 0x11e to 0x12e, seventeen IDs; prefix_download and
   * prefix_pause are separate entries.
   */
  public static final int mbridge_download_notify_cancel=0x7f12011e;

  public static final int mbridge_download_notify_continue=0x7f12011f;

  public static final int mbridge_download_notify_download_failed=0x7f120120;

  public static final int mbridge_download_notify_download_finish_to_install=0x7f120121;

  public static final int mbridge_download_notify_download_interrupt=0x7f120122;

  public static final int mbridge_download_notify_downloading=0x7f120123;

  public static final int mbridge_download_notify_ins=0x7f120124;

  public static final int mbridge_download_notify_ins_progress_des=0x7f120125;

  public static final int mbridge_download_notify_network_error=0x7f120126;

  public static final int mbridge_download_notify_open=0x7f120127;

  public static final int mbridge_download_notify_open_progress_des=0x7f120128;

  public static final int mbridge_download_notify_pause=0x7f120129;

  public static final int mbridge_download_notify_prefix_download=0x7f12012a;

  public static final int mbridge_download_notify_prefix_pause=0x7f12012b;

  public static final int mbridge_download_notify_start_download=0x7f12012c;

  public static final int mbridge_download_notify_update_finish_to_install=0x7f12012d;

  public static final int mbridge_download_notify_update_package=0x7f12012e;

  public static final int mbridge_reward_appdesc=0x7f12012f;

  public static final int mbridge_reward_apptitle=0x7f120130;

  public static final int mbridge_reward_clickable_cta_btntext=0x7f120131;

  public static final int mbridge_reward_endcard_ad=0x7f120132;

  public static final int mbridge_reward_endcard_vast_notice=0x7f120133;

  public static final int mbridge_reward_heat_count_unit=0x7f120134;

  public static final int mbridge_reward_install=0x7f120135;

  public static final int mbridge_reward_video_view_reward_time_complete=0x7f120136;

  /**
   * time_left and time_left_skip_time are different strings with consecutive IDs, 0x137 and 0x138.
   */
  public static final int mbridge_reward_video_view_reward_time_left=0x7f120137;

  public static final int mbridge_reward_video_view_reward_time_left_skip_time=0x7f120138;

  public static final int mbridge_reward_viewed_text_str=0x7f120139;

  /**
   * The three count_time strings, can_skip, can_skip_not and can_skip_s, take 0x13a to 0x13c.
   */
  public static final int mbridge_splash_count_time_can_skip=0x7f12013a;

  public static final int mbridge_splash_count_time_can_skip_not=0x7f12013b;

  public static final int mbridge_splash_count_time_can_skip_s=0x7f12013c;
}
