// Stand-in for the maker's engine.
package com.amax.oge.lights;

public class Lights {
    public static class DirectionalLight {
        private final float[] direction = new float[3], color = new float[3];

        public float[] getDirection() { return direction; }

        public float[] getColor() { return color; }
    }

    private final float[] ambientColor = new float[3];
    private final DirectionalLight directionalLight = new DirectionalLight();

    public float[] getAmbientColor() { return ambientColor; }

    public DirectionalLight getDirectionalLight() { return directionalLight; }
}
