// Stand-in for the maker's engine: stands in for the sound device too.
package com.amax.oge;

import android.content.Context;
import android.view.MotionEvent;

import com.amax.oge.context.AOnTouchBehaviour;
import com.amax.oge.objects.AObjectConfigurator;
import com.amax.oge.objects.SceneObject;
import com.amax.oge.resources.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class OGEContext {
    public class SceneObjects extends LinkedHashMap<String, SceneObject> {
        private final List<SceneObject> addStack = new ArrayList<>();

        public void addObject(SceneObject o) {
            o.setScene(scene);
            put(o.getName(), o);
        }

        public void addObjectToAddStack(SceneObject o) { addStack.add(o); }
    }

    public class RandomObjects extends HashMap<String, RandomObjects.Group> {
        public static class Group extends ArrayList<AObjectConfigurator> {
            private final String prototype;

            public Group(String prototype) { this.prototype = prototype; }

            public List<AObjectConfigurator> getConfigurators() { return this; }
        }

        private int generated;

        public Group getGroup(String name) { return get(name); }

        public SceneObject generateSceneObject(String name) {
            Group group = get(name);
            SceneObject o = resources.getObjectPrototype(group.prototype).getNewInstance(name + "." + ++generated);
            for (AObjectConfigurator c : group)
                c.configurate(o, OGEContext.this);
            return o;
        }
    }

    public static class MusicPlayer {
        private String playing;

        public void play(String name) { playing = name; }

        public String getPlaying() { return playing; }
    }

    private final Context context;
    private final Scene scene = new Scene();
    private final Resources resources = new Resources();
    private final SceneObjects objects = new SceneObjects();
    private final RandomObjects randomObjects = new RandomObjects();
    private final List<AOnTouchBehaviour> onTouchBehaviours = new ArrayList<>();
    private final MusicPlayer musicPlayer = new MusicPlayer();

    public OGEContext(Context context) { this.context = context; }

    public Context getContext() { return context; }

    public Scene getScene() { return scene; }

    public Resources getResources() { return resources; }

    public SceneObjects getObjects() { return objects; }

    public RandomObjects getRandomObjects() { return randomObjects; }

    public List<AOnTouchBehaviour> getOnTouchBehaviours() { return onTouchBehaviours; }

    public MusicPlayer getMusicPlayer() { return musicPlayer; }

    public void step(long ms) {
        for (SceneObject o : objects.addStack)
            objects.addObject(o);
        objects.addStack.clear();
        for (SceneObject o : objects.values())
            o.step(ms);
    }

    public void draw() {
        for (SceneObject o : objects.values())
            o.getModelDrawer().draw(o);
    }

    public void touch(MotionEvent e) {
        float[] eye = scene.getEye().getPosition();
        float[] direction = scene.getTouchDirection(e.getX(), e.getY());
        for (SceneObject o : objects.values())
            if (o.isTouchable() && o.getTouchDetector().isTouched(o, eye, direction))
                o.getOnTouchListener().onTouch(e, o, this, eye, direction);
        for (AOnTouchBehaviour b : onTouchBehaviours)
            b.onTouch(e, this, eye, direction);
    }
}
