/*
 * Stand-in for the game layer's logger: it writes to android.util.Log.
 */
package celb.utils;

import android.util.Log;

public class MLog {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
