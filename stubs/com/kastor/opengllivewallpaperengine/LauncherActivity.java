// Stand-in for the maker's framework.
package com.kastor.opengllivewallpaperengine;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class LauncherActivity extends AdsActivity {
    public abstract Class<?> getSettingsActivityClass();

    @Override
    protected void addViews(LinearLayout layout) {
        Button settings = new Button(this);
        settings.setText("Settings");
        settings.setOnClickListener(v -> startActivity(new Intent(this, getSettingsActivityClass())));
        layout.addView(settings);
    }
}
