/*
 * Two animation resource IDs, consecutive entries 0x1d and 0x1e under type byte 0x01.
 */
package soldevik.crypto;

public final class R$anim {
  public static final int mbridge_reward_activity_open=0x7f01001d;

  public static final int mbridge_reward_activity_stay=0x7f01001e;
}
