// Stand-in for an R8-merged SDK builder (obfuscated F3.c): Mobile Ads' AdRequest.Builder (ctor(int), b(extras)) and Play Billing's QueryProductDetailsParams (ctor(builder), a = product list).
package F3;

import android.os.Bundle;

public final class c {
    public Object a;
    public final Bundle extras = new Bundle();

    public c(int unused) {
    }

    public c(z0.k_2 builder) {
        this.a = builder.d;
    }

    /** Adds the network extras for the AdMob adapter. */
    public c b(Bundle networkExtras) {
        extras.putBundle(com.google.ads.mediation.admob.AdMobAdapter.class.getName(), networkExtras);
        return this;
    }
}
