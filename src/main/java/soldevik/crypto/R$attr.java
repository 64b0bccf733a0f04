/*
 * Six attribute resource IDs, running consecutively from 0x7f0401c4 to 0x7f0401c9 under type byte
 * 0x04.
 */
package soldevik.crypto;

public final class R$attr {
  public static final int mbridge_click=0x7f0401c4;

  public static final int mbridge_data=0x7f0401c5;

  public static final int mbridge_effect=0x7f0401c6;

  public static final int mbridge_effect_strategy=0x7f0401c7;

  public static final int mbridge_report=0x7f0401c8;

  public static final int mbridge_strategy=0x7f0401c9;
}
