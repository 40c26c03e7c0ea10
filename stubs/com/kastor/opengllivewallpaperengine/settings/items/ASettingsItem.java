// Stand-in for the maker's framework.
package com.kastor.opengllivewallpaperengine.settings.items;

import com.amax.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public abstract class ASettingsItem {
    @XStreamAsAttribute
    private String title;

    public String getTitle() { return title; }

    public void init() {
    }

    public abstract void apply(OGEContext oge);
}
