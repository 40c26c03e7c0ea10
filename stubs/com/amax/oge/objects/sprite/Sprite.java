// Stand-in for the maker's engine.
package com.amax.oge.objects.sprite;

import com.amax.oge.objects.IDrawer;
import com.amax.oge.objects.SceneObject;
import com.amax.oge.resources.models.Model;

public class Sprite extends SceneObject {
    public Sprite(String name, int texture, IDrawer drawer) { super(name, new Model(1, 1, texture, 0, 0), drawer); }

    public int getTexture() { return getModel().getTexture(); }
}
