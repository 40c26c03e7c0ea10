/*
 * Helpers that CoralFishTest shares, plus a run test that prints the launcher's texts and each
 * scene object's name, position and drawer class after a short scripted session. startWallpaper
 * creates the Wallpaper service through Robolectric and takes its engine through surface creation,
 * a 1080x1920 size and visibility. frames moves the paused main looper forward, and touch sends
 * one ACTION_DOWN.
 */
package com.fentetra.coralfish3d;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amax.oge.objects.SceneObject;
import com.kastor.opengllivewallpaperengine.OGEWallpaper.OGEEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        // Prints every text in the launcher's view tree, depth first.
        print(Robolectric.setupActivity(Launcher.class).getWindow().getDecorView());
        OGEEngine engine = startWallpaper();
        frames(1000);
        touch(engine, 540, 960);
        frames(200);
        for (SceneObject o : engine.getRenderer().getOgeContext().getObjects().values())
            System.out.println(o.getName() + " " + Arrays.toString(o.getPosition()) + " " + o.getModelDrawer().getClass().getName());
    }

    static OGEEngine startWallpaper() {
        OGEEngine engine = (OGEEngine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
        engine.onSurfaceCreated(null);
        // Format 0 with a 1080x1920 surface puts the screen centre at (540, 960), which the tests
        // touch.
        engine.onSurfaceChanged(null, 0, 1080, 1920);
        engine.onVisibilityChanged(true);
        return engine;
    }

    /**
     * idleFor advances the looper clock by ms and runs each task due by then, so frames posted to
     * the main looper run as if that much time passed.
     */
    static void frames(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    static void touch(OGEEngine engine, float x, float y) {
        // Down time and event time are both 0, and meta state is 0. Only the position and action
        // carry meaning.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static void print(View view) {
        if (view instanceof TextView text)
            System.out.println(text.getText());
        // Recursion reaches nested groups at any depth.
        if (view instanceof ViewGroup group)
            for (int i = 0; i < group.getChildCount(); i++)
                print(group.getChildAt(i));
    }
}
