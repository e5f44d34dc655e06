// Stand-in for Mobile Ads' InterstitialAdLoadCallback (obfuscated n1.b_2): b = onAdFailedToLoad, d = onAdLoaded.
package n1;

public abstract class b_2 {
    public void b(c1.i_2 error) {
    }

    public void d(Object ad) {
    }
}
