// Stand-in for the maker's common library.
package com.amaxsoftware.common.util;

public class Log {
    public static void i(String tag, String message) { android.util.Log.i(tag, message); }
}
