// Stand-in for the maker's framework.
package com.kastor.opengllivewallpaperengine.settings;

import com.amax.oge.OGEContext;
import com.kastor.opengllivewallpaperengine.EWorkType;
import com.kastor.opengllivewallpaperengine.settings.items.ASettingsItem;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("settings")
public class SettingsManager {
    @XStreamImplicit
    private List<ASettingsItem> items;
    private EWorkType workType;

    public List<ASettingsItem> getItems() { return items; }

    public void setWorkType(EWorkType workType) { this.workType = workType; }

    public void init() {
        for (ASettingsItem item : items)
            item.init();
    }

    public void apply(OGEContext oge) {
        for (ASettingsItem item : items)
            item.apply(oge);
    }
}
