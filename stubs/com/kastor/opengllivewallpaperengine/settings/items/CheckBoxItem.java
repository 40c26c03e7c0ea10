// Stand-in for the maker's framework.
package com.kastor.opengllivewallpaperengine.settings.items;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public abstract class CheckBoxItem extends ASettingsItem {
    @XStreamAsAttribute
    private boolean state;

    public boolean getState() { return state; }

    public void setState(boolean state) { this.state = state; }
}
