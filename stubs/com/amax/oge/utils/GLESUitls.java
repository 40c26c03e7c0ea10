// Stand-in for the maker's engine.
package com.amax.oge.utils;

import android.content.Context;
import android.opengl.GLES20;

import java.util.Scanner;

public class GLESUitls {
    public static int makeProgram(Context context, int vertexRaw, int fragmentRaw, String[] attributes) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(context, GLES20.GL_VERTEX_SHADER, vertexRaw));
        GLES20.glAttachShader(program, compile(context, GLES20.GL_FRAGMENT_SHADER, fragmentRaw));
        for (int i = 0; i < attributes.length; i++)
            GLES20.glBindAttribLocation(program, i, attributes[i]);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        check(linked, GLES20.glGetProgramInfoLog(program));
        return program;
    }

    private static int compile(Context context, int type, int raw) {
        int shader = GLES20.glCreateShader(type);
        try (Scanner source = new Scanner(context.getResources().openRawResource(raw))) {
            GLES20.glShaderSource(shader, source.useDelimiter("\\A").next());
        }
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        check(compiled, GLES20.glGetShaderInfoLog(shader));
        return shader;
    }

    private static void check(int[] status, String log) {
        if (status[0] == 0)
            throw new RuntimeException(log);
    }

    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR)
            throw new RuntimeException(op + ": glError " + error);
    }

    public static float[] normalizeVec3(float[] v) {
        float l = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        return new float[]{v[0] / l, v[1] / l, v[2] / l};
    }
}
