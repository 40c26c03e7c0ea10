// Stand-in for the maker's framework.
package com.kastor.opengllivewallpaperengine.settings.items;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public abstract class OptionsListItem extends ASettingsItem {
    @XStreamAlias("option")
    public static class Option {
        @XStreamAsAttribute
        private String key, title;

        public String getKey() { return key; }

        public String getTitle() { return title; }
    }

    @XStreamImplicit
    private List<Option> options;
    @XStreamImplicit(itemFieldName = "selected")
    private List<String> selectedKeys;

    public List<Option> getOptions() { return options; }

    public List<String> getSelectedKeys() { return selectedKeys; }

    public void select(String key) { selectedKeys = List.of(key); }

    @Override
    public void init() {
        if (selectedKeys == null)
            select(options.get(0).getKey());
    }
}
