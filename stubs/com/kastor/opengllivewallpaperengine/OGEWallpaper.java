// Stand-in for the maker's framework.
// Stands in for the GL host too: no GLSurfaceView, no EGL.
package com.kastor.opengllivewallpaperengine;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class OGEWallpaper extends WallpaperService {
    public abstract WallpaperRenderer getNewRenderer(OGEWallpaper lwp);

    @Override
    public Engine onCreateEngine() { return new OGEEngine(); }

    public class OGEEngine extends Engine implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final WallpaperRenderer renderer = getNewRenderer(OGEWallpaper.this);
        private boolean visible;

        public WallpaperRenderer getRenderer() { return renderer; }

        /**
         * Renderer callbacks run on the main looper with null GL10 and EGLConfig, unlike
         * GLSurfaceView, which calls them on its GL thread with a current context.
         */
        @Override
        public void onSurfaceCreated(SurfaceHolder holder) { renderer.onSurfaceCreated(null, null); }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) { renderer.onSurfaceChanged(null, width, height); }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            handler.removeCallbacks(this);
            if (visible)
                handler.post(this);
        }

        @Override
        public void onDestroy() { onVisibilityChanged(false); }

        @Override
        public void onTouchEvent(MotionEvent event) { renderer.onTouch(event); }

        @Override
        public void run() {
            renderer.onDrawFrame(null);
            if (visible)
                handler.postDelayed(this, 33);
        }
    }
}
