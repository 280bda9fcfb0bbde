// Stand-in for the ad SDK's interstitial ad (an ad service is not rebuilt here): only the type is used.
package com.google.android.gms.ads;

public class InterstitialAd {
}
