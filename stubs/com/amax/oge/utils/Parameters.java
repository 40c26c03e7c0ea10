// Stand-in for the maker's engine.
package com.amax.oge.utils;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

public class Parameters extends HashMap<String, String> {
    public Parameters(XmlPullParser element) {
        for (int i = 0; i < element.getAttributeCount(); i++)
            put(element.getAttributeName(i), element.getAttributeValue(i));
    }

    public float[] getFloats(String name) {
        String[] parts = get(name).split(" ");
        float[] f = new float[parts.length];
        for (int i = 0; i < parts.length; i++)
            f[i] = Float.parseFloat(parts[i]);
        return f;
    }
}
