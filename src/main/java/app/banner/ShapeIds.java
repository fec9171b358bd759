/*
 * Holds two fixed integer constants named for the normal and selected states of an indicator
 * point.
 */
package app.banner;

public final class ShapeIds {
  public static final int shape_point_normal = 0x7f06007a;
  public static final int shape_point_select = 0x7f06007b;

}
