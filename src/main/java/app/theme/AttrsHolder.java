/*
 * Holds five public static final int arrays of fixed values, with one to eleven entries each; some
 * values, such as 0x010100d0, 0x01010003 and 0x7f030002, appear in more than one array here or in
 * ThemeAttrs.
 */
package app.theme;

public abstract class AttrsHolder {

   public static final int[] labelAttrs = {0x01010001, 0x010100d0, 0x7f0303f9};

   public static final int[] autoVerifyAttrs = {0x010104ee, 0x7f030002, 0x7f03034b, 0x7f030530};

   public static final int[] singleAppAttrs = {0x7f030449};

   public static final int[] idAttrs = {0x010100d0, 0x7f03018e, 0x7f0301ce, 0x7f0301db, 0x7f0302a5, 0x7f0303c1, 0x7f0303c2, 0x7f0303c3, 0x7f0303c4, 0x7f0303c5, 0x7f0303f3};

   public static final int[] nameAttrs = {0x01010003, 0x010101ed, 0x7f030044, 0x7f030392};
}
