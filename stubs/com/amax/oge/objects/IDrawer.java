// Stand-in for the maker's engine.
package com.amax.oge.objects;

import android.content.Context;

import com.amax.oge.OGEContext;
import com.amax.oge.utils.Parameters;

public interface IDrawer {
    default void init(Context context, OGEContext oge, Parameters pp) {
    }

    void draw(SceneObject sceneObject);
}
