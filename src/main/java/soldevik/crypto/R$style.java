/*
 * Four style and theme resource IDs, 0x7f130209 to 0x7f13020c, under type byte 0x13.
 */
package soldevik.crypto;

public final class R$style {
  public static final int mbridge_common_activity_style=0x7f130209;

  public static final int mbridge_reward_theme=0x7f13020a;

  public static final int mbridge_transparent_common_activity_style=0x7f13020b;

  public static final int mbridge_transparent_theme=0x7f13020c;
}
