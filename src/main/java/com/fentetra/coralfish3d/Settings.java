/*
 * Settings screen of the wallpaper. It hands the engine's settings activity the same cached
 * manager the renderer applies, so edits made here show on the next renderer update. It also
 * supplies an ad manager and always shows ads.
 */
package com.fentetra.coralfish3d;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.kastor.opengllivewallpaperengine.ads.GPSAdsManager;
import com.kastor.opengllivewallpaperengine.settings.SettingsActivity;
import com.kastor.opengllivewallpaperengine.settings.SettingsManager;

public class Settings extends SettingsActivity {
    @Override
    public SettingsManager getSettingsManager() {
        // The first caller builds the cached manager; the application context is passed rather
        // than the activity.
        return API.getSettings(getApplicationContext());
    }

    @Override
    protected IActivityAdsManager createAdsManager() {
        return new GPSAdsManager("ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/1111111111");
    }

    @Override
    protected boolean displayAds() {
        //always display ads
        return true;
    }
}
