// Stand-in for the ad service: a plain "Ad" placeholder; no network, no SDK.
package com.kastor.opengllivewallpaperengine.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public class GPSAdsManager implements IActivityAdsManager {
    public GPSAdsManager(String bannerId, String interstitialId) {
    }

    @Override
    public void showAds(Activity activity, ViewGroup container) {
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        container.addView(ad);
    }
}
