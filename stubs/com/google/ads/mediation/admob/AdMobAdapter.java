// Stand-in for Mobile Ads' AdMobAdapter: only its class name keys the network extras of a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
