/*
 * Holds three public static final int arrays of fixed values, with one to five entries each.
 */
package app.navigation;

public abstract class ThemeAttrs {

   public static final int[] navViewAttrs = {0x7f030387};

   public static final int[] navHostAttrs = {0x01010003, 0x7f030002, 0x7f03017d, 0x7f03017e, 0x7f030498};

   public static final int[] navGraphAttrs = {0x7f030236};
}
