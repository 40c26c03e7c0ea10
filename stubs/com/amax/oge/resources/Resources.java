// Stand-in for the maker's engine.
package com.amax.oge.resources;

import com.amax.oge.objects.IDrawer;
import com.amax.oge.objects.SceneObject;

import java.util.HashMap;
import java.util.Map;

public class Resources {
    public enum EDefaultDrawers {SPRITE}

    private final Map<String, IDrawer> drawers = new HashMap<>();
    private final Map<String, SceneObject> prototypes = new HashMap<>();

    private final IDrawer spriteDrawer = sceneObject -> {
    };

    public IDrawer getDrawer(String name) { return drawers.get(name); }

    public void addDrawer(String name, IDrawer drawer) { drawers.put(name, drawer); }

    public SceneObject getObjectPrototype(String name) { return prototypes.get(name); }

    public void addObjectPrototype(SceneObject prototype) { prototypes.put(prototype.getName(), prototype); }

    public IDrawer getDefaultDrawer(EDefaultDrawers type) { return spriteDrawer; }
}
