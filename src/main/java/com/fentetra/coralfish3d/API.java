/*
 * Builds one settings manager for the whole process on first use, from the "settings.xml" asset,
 * and keeps it in a static field. The settings activity and the renderer both share that manager.
 * Two custom setting item types are registered so the reader can map their XStream aliases. Each
 * type's apply pushes its value into the running engine. One swaps the drawer of the "bg" scene
 * object, and the other writes Renderer's static bubble flag. Renderer.update calls apply on every
 * update, so changes take effect there.
 */
package com.fentetra.coralfish3d;

import android.content.Context;

import com.amax.oge.OGEContext;
import com.amax.oge.objects.SceneObject;
import com.amax.oge.resources.Resources;
import com.kastor.opengllivewallpaperengine.EWorkType;
import com.kastor.opengllivewallpaperengine.settings.SettingsManager;
import com.kastor.opengllivewallpaperengine.settings.SettingsReader;
import com.kastor.opengllivewallpaperengine.settings.items.CheckBoxItem;
import com.kastor.opengllivewallpaperengine.settings.items.OptionsListItem;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;

public class API {

    /**
     * Cached manager; later getSettings calls return this same instance.
     */
    private static SettingsManager settings;

    public static SettingsManager getSettings(Context context) {
        if (settings == null) {
            try {
                SettingsReader sr = new SettingsReader();
                // Without these classes the reader would not know the "BackgroundEffects" and
                // "BuublesOnTouch" aliases used in the XML.
                sr.setAdditionalClassesWithAnnonations(new Class[]{BackgroundEffects.class, BuublesOnTouch.class});
                settings = sr.getConfiguredSM(context, "settings.xml");
            } catch (IOException e) {
                e.printStackTrace();
            }
            settings.setWorkType(EWorkType.PRO);
            settings.init();
        }

        return settings;
    }

    @XStreamAlias("BackgroundEffects")
    public static class BackgroundEffects extends OptionsListItem {
        @Override
        public void apply(OGEContext oge) {
            SceneObject bg = oge.getObjects().get("bg");
            // Only the first selected key is used, so an empty selection makes get(0) throw.
            String selected = getSelectedKeys().get(0);

            // "none" restores the engine's default sprite drawer; any other key is looked up by
            // name as a resource drawer.
            if (selected.equals("none"))
                bg.setModelDrawer(oge.getResources().getDefaultDrawer(Resources.EDefaultDrawers.SPRITE));
            else
                bg.setModelDrawer(oge.getResources().getDrawer(selected));
        }
    }

    @XStreamAlias("BuublesOnTouch")
    public static class BuublesOnTouch extends CheckBoxItem {
        @Override
        public void apply(OGEContext oge) {
            // A static flag, so the new state reaches every Renderer; its touch handler reads it
            // on each touch.
            Renderer.BUBBLES_ON_TOUCH = this.getState();
        }
    }

}
