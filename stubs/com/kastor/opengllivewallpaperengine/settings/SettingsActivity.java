// Stand-in for the maker's framework.
package com.kastor.opengllivewallpaperengine.settings;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.kastor.opengllivewallpaperengine.AdsActivity;
import com.kastor.opengllivewallpaperengine.settings.items.ASettingsItem;
import com.kastor.opengllivewallpaperengine.settings.items.CheckBoxItem;
import com.kastor.opengllivewallpaperengine.settings.items.OptionsListItem;

public abstract class SettingsActivity extends AdsActivity {
    public abstract SettingsManager getSettingsManager();

    @Override
    protected void addViews(LinearLayout layout) {
        for (ASettingsItem item : getSettingsManager().getItems()) {
            if (item instanceof CheckBoxItem) {
                CheckBox box = new CheckBox(this);
                box.setText(item.getTitle());
                box.setChecked(((CheckBoxItem) item).getState());
                box.setOnCheckedChangeListener((v, checked) -> ((CheckBoxItem) item).setState(checked));
                layout.addView(box);
            } else {
                OptionsListItem list = (OptionsListItem) item;
                RadioGroup group = new RadioGroup(this);
                for (OptionsListItem.Option option : list.getOptions()) {
                    RadioButton button = new RadioButton(this);
                    button.setText(option.getTitle());
                    group.addView(button);
                    button.setChecked(list.getSelectedKeys().contains(option.getKey()));
                    button.setOnClickListener(v -> list.select(option.getKey()));
                }
                layout.addView(group);
            }
        }
    }
}
