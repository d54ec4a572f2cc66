/*
 * Stand-in for the game layer's rewarded-video ad service, which is not rebuilt here. It shows no
 * video and answers the callback once, on the main Looper, as not rewarded.
 */
package gamelib;

import android.os.Handler;
import android.os.Looper;

import gamelib.api.IRewardCall;

public class GameApi {

    public static void postShowVideo(final IRewardCall call, String param) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                call.onReward(false, "no video");
            }
        });
    }
}
