// Stand-in for the maker's engine.
package com.amax.oge.objects.sprite;

import com.amax.oge.objects.SceneObject;
import com.amax.oge.utils.CollisionDetector;

public class SpriteTouchDetector {
    public boolean isTouched(SceneObject o, float[] eyePosition, float[] touchDirection) {
        float[] position = o.getPosition();
        float[] p = CollisionDetector.getCollisionPointWithZPlane(eyePosition, touchDirection, position[2]);
        return Math.abs(p[0] - position[0]) <= o.getModel().getWidth() * o.getSize()[0] / 2
                && Math.abs(p[1] - position[1]) <= o.getModel().getHeight() * o.getSize()[1] / 2;
    }
}
