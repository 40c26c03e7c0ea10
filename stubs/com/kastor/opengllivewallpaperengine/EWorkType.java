// Stand-in for the maker's framework.
package com.kastor.opengllivewallpaperengine;

public enum EWorkType {
    PRO
}
