// Stand-in for the maker's engine.
package com.amax.oge.utils;

public class CollisionDetector {
    public static float[] getCollisionPointWithZPlane(float[] point, float[] direction, float z) {
        float t = (z - point[2]) / direction[2];
        return new float[]{point[0] + t * direction[0], point[1] + t * direction[1], z};
    }
}
