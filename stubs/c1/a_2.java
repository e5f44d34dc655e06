// Stand-in for Mobile Ads' AdListener (obfuscated c1.a_2): e = onAdFailedToLoad, i = onAdLoaded.
package c1;

public abstract class a_2 {
    public void e(i_2 error) {
    }

    public void i() {
    }
}
