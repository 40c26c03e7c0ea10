/*
 * Launcher activity of the wallpaper: it points the engine launcher at the Settings activity and
 * supplies an ad manager built from two ad unit ID strings, with ads always shown.
 */
package com.fentetra.coralfish3d;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.kastor.opengllivewallpaperengine.LauncherActivity;
import com.kastor.opengllivewallpaperengine.ads.GPSAdsManager;

public class Launcher extends LauncherActivity {
    @Override
    public Class<?> getSettingsActivityClass() {
        return Settings.class;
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
