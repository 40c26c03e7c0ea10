// Stand-in for the maker's engine.
package com.amax.oge.objects;

import android.opengl.Matrix;
import android.view.MotionEvent;

import com.amax.oge.OGEContext;
import com.amax.oge.Scene;
import com.amax.oge.objects.sprite.SpriteTouchDetector;
import com.amax.oge.resources.models.Model;

public class SceneObject implements Cloneable {
    public interface IOnTouchListener {
        void onTouch(MotionEvent e, SceneObject sender, OGEContext oge, float[] eyePosition, float[] touchDirection);
    }

    private String name;
    private float[] position = new float[3], speed = new float[3], size = {1, 1, 1};
    private float fParam1, fParam2;
    private long lifeTime;
    private boolean touchable;
    private SpriteTouchDetector touchDetector;
    private IOnTouchListener onTouchListener;
    private IDrawer modelDrawer;
    private final Model model;
    private Scene scene;

    public SceneObject(String name, Model model, IDrawer modelDrawer) {
        this.name = name;
        this.model = model;
        this.modelDrawer = modelDrawer;
    }

    public SceneObject getNewInstance(String name) {
        try {
            SceneObject o = (SceneObject) clone();
            o.name = name;
            o.position = position.clone();
            o.speed = speed.clone();
            o.size = size.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void step(long ms) {
        for (int i = 0; i < 3; i++)
            position[i] += speed[i] * ms / 1000f;
        lifeTime += ms;
    }

    public float[] getModelMatrix() {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        Matrix.translateM(m, 0, position[0], position[1], position[2]);
        Matrix.scaleM(m, 0, size[0], size[1], size[2]);
        return m;
    }

    public String getName() { return name; }

    public float[] getPosition() { return position; }

    public void setPosition(float[] position) { this.position = position; }

    public float[] getSpeed() { return speed; }

    public float[] getSize() { return size; }

    public float getfParam1() { return fParam1; }

    public void setfParam1(float fParam1) { this.fParam1 = fParam1; }

    public float getfParam2() { return fParam2; }

    public void setfParam2(float fParam2) { this.fParam2 = fParam2; }

    public long getLifeTime() { return lifeTime; }

    public boolean isTouchable() { return touchable; }

    public void setTouchable(boolean touchable) { this.touchable = touchable; }

    public SpriteTouchDetector getTouchDetector() { return touchDetector; }

    public void setTouchDetector(SpriteTouchDetector touchDetector) { this.touchDetector = touchDetector; }

    public IOnTouchListener getOnTouchListener() { return onTouchListener; }

    public void setOnTouchListener(IOnTouchListener onTouchListener) { this.onTouchListener = onTouchListener; }

    public IDrawer getModelDrawer() { return modelDrawer; }

    public void setModelDrawer(IDrawer modelDrawer) { this.modelDrawer = modelDrawer; }

    public Model getModel() { return model; }

    public Scene getScene() { return scene; }

    public void setScene(Scene scene) { this.scene = scene; }
}
