// Stand-in for the maker's engine.
package com.amax.oge.utils;

import android.opengl.Matrix;

public class Matrices {
    public static float[] getModelViewProjectionMatrix(float[] M, float[] V, float[] P) {
        float[] VM = new float[16], PVM = new float[16];
        Matrix.multiplyMM(VM, 0, V, 0, M, 0);
        Matrix.multiplyMM(PVM, 0, P, 0, VM, 0);
        return PVM;
    }
}
