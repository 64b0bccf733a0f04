/*
 * Holds the IDs of eleven dimension resources, 0x7f070135 to 0x7f07013f, all named under
 * mbridge_video_common_alertview_. Android resolves each ID to a size through the Resources
 * dimension getters, which scale the stored value for the device.
 */
package soldevik.crypto;

public final class R$dimen {
  public static final int mbridge_video_common_alertview_bg_padding=0x7f070135;

  public static final int mbridge_video_common_alertview_button_height=0x7f070136;

  public static final int mbridge_video_common_alertview_button_margintop=0x7f070137;

  public static final int mbridge_video_common_alertview_button_radius=0x7f070138;

  public static final int mbridge_video_common_alertview_button_textsize=0x7f070139;

  public static final int mbridge_video_common_alertview_button_width=0x7f07013a;

  public static final int mbridge_video_common_alertview_content_margintop=0x7f07013b;

  public static final int mbridge_video_common_alertview_content_size=0x7f07013c;

  /**
   * Max width and min width are separate IDs, 0x13d and 0x13e; nothing in Java ties one to the
   * other or checks that min stays below max.
   */
  public static final int mbridge_video_common_alertview_contentview_maxwidth=0x7f07013d;

  public static final int mbridge_video_common_alertview_contentview_minwidth=0x7f07013e;

  public static final int mbridge_video_common_alertview_title_size=0x7f07013f;
}
