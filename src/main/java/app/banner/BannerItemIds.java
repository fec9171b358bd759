/*
 * Holds one fixed integer constant named for a banner item image.
 */
package app.banner;

public final class BannerItemIds {
  public static final int xbanner_item_image = 0x7f0a0034;

}
