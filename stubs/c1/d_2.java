// Stand-in for Mobile Ads' AdRequest (obfuscated c1.d_2): carries the network extras its builder set.
package c1;

import android.os.Bundle;

public final class d_2 {
    public final Bundle networkExtras;

    public d_2(F3.c builder) {
        this.networkExtras = new Bundle(builder.extras);
    }
}
