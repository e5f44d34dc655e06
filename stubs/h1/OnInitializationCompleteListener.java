// Stand-in for Mobile Ads' OnInitializationCompleteListener.
package h1;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(b_2 status);
}
