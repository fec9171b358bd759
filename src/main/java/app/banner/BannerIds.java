/*
 * Holds fixed integer constants named for banner positions and an indicator point; no code in this
 * class computes or changes them.
 */
package app.banner;

public final class BannerIds {
  public static final int BOTTOM = 0x7f070002;
  public static final int CENTER = 0x7f070003;
  public static final int LEFT = 0x7f070006;
  public static final int RIGHT = 0x7f070009;
  public static final int TOP = 0x7f07000c;
  public static final int xbanner_pointId = 0x7f0700f6;
}
