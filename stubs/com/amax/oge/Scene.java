// Stand-in for the maker's engine.
package com.amax.oge;

import android.opengl.Matrix;

import com.amax.oge.lights.Lights;
import com.amax.oge.utils.GLESUitls;

public class Scene {
    public static class Eye {
        private final float[] position = new float[3];

        public float[] getPosition() { return position; }
    }

    private final Eye eye = new Eye();
    private final Lights lights = new Lights();
    private final float[] projectionMatrix = new float[16];
    private float fieldOfView, width, height;
    private boolean depthTest;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        Matrix.perspectiveM(projectionMatrix, 0, fieldOfView, this.width / this.height, 1, 10000);
    }

    public float[] getProjectionMatrix() { return projectionMatrix; }

    public float[] getViewMatrix() {
        float[] v = new float[16];
        float[] e = eye.position;
        Matrix.setLookAtM(v, 0, e[0], e[1], e[2], e[0], e[1], e[2] - 1, 0, 1, 0);
        return v;
    }

    public float[] getTouchDirection(float x, float y) {
        float t = (float) Math.tan(Math.toRadians(fieldOfView / 2));
        return GLESUitls.normalizeVec3(new float[]{(2 * x / width - 1) * t * width / height, (1 - 2 * y / height) * t, -1});
    }

    public Eye getEye() { return eye; }

    public Lights getLights() { return lights; }

    public boolean useDepthTest() { return depthTest; }

    public void setDepthTest(boolean depthTest) { this.depthTest = depthTest; }

    public void setFieldOfView(float fieldOfView) { this.fieldOfView = fieldOfView; }
}
