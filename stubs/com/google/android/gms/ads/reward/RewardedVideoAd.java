/* Stand-in for Google Mobile Ads' RewardedVideoAd: the calls the app makes on one. */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {

    void loadAd(String adUnitId, AdRequest adRequest);

    boolean isLoaded();

    void show();
}
