// Stand-in for the maker's framework.
package com.kastor.opengllivewallpaperengine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public abstract class AdsActivity extends Activity {
    protected abstract IActivityAdsManager createAdsManager();

    protected abstract boolean displayAds();

    protected abstract void addViews(LinearLayout layout);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addViews(layout);
        if (displayAds())
            createAdsManager().showAds(this, layout);
        setContentView(layout);
    }
}
