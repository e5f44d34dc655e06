// Stand-in for Mobile Ads' AdSize (obfuscated c1.e_2): width and height in dp; k is the invalid size, d marks an anchored adaptive size.
package c1;

import android.content.Context;

public class e_2 {
    public static final e_2 k = new e_2(0, 0);

    public final int width;
    public final int height;
    public boolean d;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
