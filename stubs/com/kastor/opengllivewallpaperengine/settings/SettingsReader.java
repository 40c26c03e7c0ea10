// Stand-in for the maker's framework.
package com.kastor.opengllivewallpaperengine.settings;

import android.content.Context;

import com.kastor.opengllivewallpaperengine.settings.items.ASettingsItem;
import com.kastor.opengllivewallpaperengine.settings.items.OptionsListItem;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;

public class SettingsReader {
    private Class<?>[] additionalClasses = new Class<?>[0];

    public void setAdditionalClassesWithAnnonations(Class<?>[] classes) { additionalClasses = classes; }

    public SettingsManager getConfiguredSM(Context context, String asset) throws IOException {
        XStream xstream = new XStream();
        xstream.processAnnotations(SettingsManager.class);
        xstream.processAnnotations(additionalClasses);
        xstream.allowTypes(new Class[]{SettingsManager.class, OptionsListItem.Option.class});
        xstream.allowTypeHierarchy(ASettingsItem.class);
        try (InputStream in = context.getAssets().open(asset)) {
            return (SettingsManager) xstream.fromXML(in);
        }
    }
}
