// Stand-in for an R8-merged SDK builder (obfuscated F3.c): Mobile Ads' AdRequest.Builder (ctor(int), b(extras)).
package F3;

import android.os.Bundle;

public final class c {
    public final Bundle extras = new Bundle();

    public c(int unused) {
    }

    /** Adds the network extras for the AdMob adapter. */
    public c b(Bundle networkExtras) {
        extras.putBundle(com.google.ads.mediation.admob.AdMobAdapter.class.getName(), networkExtras);
        return this;
    }
}
