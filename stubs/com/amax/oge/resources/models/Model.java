// Stand-in for the maker's engine.
package com.amax.oge.resources.models;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Model {
    private final float width, height, specularCoefficient;
    private final int texture, normalTexture;
    private final FloatBuffer vertexBuffer, textureCoordsBuffer, normalBuffer;

    public Model(float width, float height, int texture, int normalTexture, float specularCoefficient) {
        this.width = width;
        this.height = height;
        this.texture = texture;
        this.normalTexture = normalTexture;
        this.specularCoefficient = specularCoefficient;
        float w = width / 2, h = height / 2;
        vertexBuffer = buffer(-w, -h, 0, w, -h, 0, w, h, 0, -w, -h, 0, w, h, 0, -w, h, 0);
        textureCoordsBuffer = buffer(0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0);
        normalBuffer = buffer(0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1);
    }

    private static FloatBuffer buffer(float... values) {
        FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        b.put(values).position(0);
        return b;
    }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public FloatBuffer getVertexBuffer() { return vertexBuffer; }

    public FloatBuffer getTextureCoordsBuffer() { return textureCoordsBuffer; }

    public FloatBuffer getNormalBuffer() { return normalBuffer; }

    public int getTexture() { return texture; }

    public int getNormalTexture() { return normalTexture; }

    public float getSpecularCoefficient() { return specularCoefficient; }

    public int getTrianglesCount() { return 2; }
}
