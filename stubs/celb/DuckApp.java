/*
 * Stand-in for the game layer's entry for game events, which is not rebuilt here. It logs each
 * event that it gets through MLog.
 */
package celb;

import celb.utils.MLog;

public class DuckApp {

    public static void onJniCall(String event) {
        MLog.info("DuckApp", "onJniCall " + event);
    }
}
