/*
 * Robolectric tests that run the live wallpaper and check what its scene holds after simulated
 * time, touches and settings choices. Before each test, startWallpaper clears the static settings
 * value in API, starts a fresh engine through Start and keeps its OGEContext in oge. The tests
 * then move time forward with frames, touch with Start.touch, and find scene objects by name
 * prefix through objects. All of them use a 1080x1920 surface, so a touch at (540, 960) lands on
 * the screen centre.
 */
package com.fentetra.coralfish3d;

import static com.fentetra.coralfish3d.Start.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.amax.oge.OGEContext;
import com.amax.oge.objects.IDrawer;
import com.amax.oge.objects.SceneObject;
import com.amax.oge.resources.Resources;
import com.fentetra.coralfish3d.incl.FishDrawerV2;
import com.fentetra.coralfish3d.incl.WaterLightColumnsSpriteDrawer;
import com.kastor.opengllivewallpaperengine.OGEWallpaper.OGEEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoralFishTest {
    private OGEEngine engine;
    private OGEContext oge;

    @Before
    public void startWallpaper() throws Exception {
        // Each test starts from settings.xml.
        Field settings = API.class.getDeclaredField("settings");
        settings.setAccessible(true);
        settings.set(null, null);
        engine = Start.startWallpaper();
        oge = engine.getRenderer().getOgeContext();
    }

    @Test
    public void wallpaperStartsWithItsFishAndFramesMoveAndDrawThem() {
        // 14 fish in all, split by name into 6 left and 8 right.
        assertEquals(6, objects("fish.left.").size());
        assertEquals(8, objects("fish.right.").size());
        for (SceneObject fish : objects("fish.")) {
            float x = fish.getPosition()[0];
            assertTrue(x > -800 && x <= 800 && fish.isTouchable() && fish.getfParam2() == 1 && fish.getSize()[1] == 0.5f);
        }
        assertEquals("water", oge.getMusicPlayer().getPlaying());

        SceneObject fish = objects("fish.left.").get(0);
        IDrawer drawer = fish.getModelDrawer();
        assertTrue(drawer instanceof FishDrawerV2);
        List<SceneObject> drawn = new ArrayList<>();
        // Wraps the original drawer so each draw call is still made and is also recorded.
        fish.setModelDrawer(o -> {
            drawer.draw(o);
            drawn.add(o);
        });
        float x = fish.getPosition()[0];
        frames(1000);
        // 1000 ms of frames must draw the fish more than 25 times and age it by more than 900 ms.
        assertTrue(drawn.size() > 25 && fish.getLifeTime() > 900);
        // Motion must be a straight line at constant speed. For example, a start x of 100, speed
        // -40 and a lifetime of 1000 ms gives 60.
        assertEquals(x + fish.getSpeed()[0] * fish.getLifeTime() / 1000, fish.getPosition()[0], 0.01);
        assertTrue(oge.getObjects().get("bg").getModelDrawer() instanceof WaterLightColumnsSpriteDrawer);
    }

    @Test
    public void touchAddsOneBubbleOnTheRayAtTheNextFrame() {
        // Runs frames first so the touch lands on a running scene. The bubble only appears at the
        // next frame, as the empty check shows.
        frames(50);
        Start.touch(engine, 300, 700);
        assertTrue(objects("bubble.").isEmpty());
        frames(50);
        SceneObject bubble = objects("bubble.").get(0);
        float[] p = bubble.getPosition(), v = bubble.getSpeed();
        float t = bubble.getLifeTime() / 1000f;
        // The ray from the eye through (300, 700) meets z = -500 here.
        assertTrue(Math.abs(p[0] - v[0] * t + 216.5) < 0.5 && Math.abs(p[1] - v[1] * t - 234.6) < 0.5 && p[2] == -500);
        // Bubble speed is drawn from [-100, 100) in x and [-25, 25) in y.
        assertTrue(v[0] >= -100 && v[0] < 100 && v[1] >= -25 && v[1] < 25);

        ((Renderer) engine.getRenderer()).lastBubbleOnTouch = System.currentTimeMillis();
        Start.touch(engine, 540, 960);
        frames(50);
        assertEquals(1, objects("bubble.").size());
    }

    @Test
    public void onlyTheFirstTouchOnAFishSpeedsItUp() {
        // One fish sits on the centre ray at depth -500, and the other is 700 units to the side so
        // the ray misses it.
        SceneObject hit = objects("fish.").get(0), missed = objects("fish.").get(1);
        hit.setPosition(new float[]{0, 0, -500});
        missed.setPosition(new float[]{700, 0, -500});
        // clone keeps the start values even if the returned array is the one the touch changes.
        float[] speed = hit.getSpeed().clone(), missedSpeed = missed.getSpeed().clone();
        // The second pass proves a repeat touch doesn't multiply again. Speed (20, 5) becomes (60,
        // 30) once and stays there, not (180, 180).
        for (int i = 0; i < 2; i++) {
            Start.touch(engine, 540, 960);
            assertEquals(speed[0] * 3, hit.getSpeed()[0], 0.001);
            assertEquals(speed[1] * 6, hit.getSpeed()[1], 0.001);
            assertEquals(3, hit.getfParam2(), 0);
        }
        assertEquals(missedSpeed[0], missed.getSpeed()[0], 0);
    }

    @Test
    public void launcherOpensSettingsWhoseChoicesReachTheWallpaperAtTheNextFrame() {
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        // find throws when nothing matches, so a bare call asserts that the view exists.
        find(launcher, "Ad");
        find(launcher, "Settings").performClick();
        // Robolectric records the intent instead of opening the activity, so the test builds
        // Settings from it itself.
        Intent opened = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.class.getName(), opened.getComponent().getClassName());
        Settings settings = Robolectric.buildActivity(Settings.class, opened).setup().get();
        find(settings, "Ad");
        find(settings, "Water").performClick();
        find(settings, "Bubbles on touch").performClick();
        // The choices reach the wallpaper only on a frame. With bubbles turned off, the later
        // touch must add none.
        frames(50);
        Resources resources = oge.getResources();
        assertSame(resources.getDrawer("water.simple"), oge.getObjects().get("bg").getModelDrawer());
        Start.touch(engine, 540, 960);
        frames(50);
        assertTrue(objects("bubble.").isEmpty());
        find(settings, "None").performClick();
        frames(50);
        assertSame(resources.getDefaultDrawer(Resources.EDefaultDrawers.SPRITE), oge.getObjects().get("bg").getModelDrawer());
    }

    private List<SceneObject> objects(String prefix) {
        // List order follows the map's iteration order, and the tests' get(0) depends on it.
        return oge.getObjects().values().stream().filter(o -> o.getName().startsWith(prefix)).toList();
    }

    private static View find(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // A TextView matches when its text contains the searched text, ignoring case. The first
        // match in tree order is used.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // An empty list throws IndexOutOfBoundsException here, which fails the calling test.
        return found.get(0);
    }
}
