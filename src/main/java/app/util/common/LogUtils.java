/*
 * Thin wrappers over android.util.Log: log writes at debug level, print at info, both under the
 * given tag.
 */
package app.util.common;

import android.util.Log;

public class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }
}
