// Stand-in for the maker's framework.
package com.kastor.opengllivewallpaperengine;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amax.oge.OGEContext;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class WallpaperRenderer implements GLSurfaceView.Renderer {
    private final Context context;
    private OGEContext oge;
    private long lastFrame;

    public WallpaperRenderer(Context context, OGEWallpaper lwp) { this.context = context; }

    public Context getContext() { return context; }

    public OGEContext getOgeContext() { return oge; }

    public abstract void initialize(OGEContext oge);

    protected void onStart() {
    }

    public void update() {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        oge = new OGEContext(context);
        initialize(oge);
        onStart();
        lastFrame = SystemClock.uptimeMillis();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) { oge.getScene().setSize(width, height); }

    @Override
    public void onDrawFrame(GL10 gl) {
        update();
        long now = SystemClock.uptimeMillis();
        oge.step(now - lastFrame);
        lastFrame = now;
        oge.draw();
    }

    public void onTouch(MotionEvent e) { oge.touch(e); }
}
