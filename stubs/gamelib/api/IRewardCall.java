/*
 * Stand-in for the game layer's rewarded-video callback.
 */
package gamelib.api;

public interface IRewardCall {

    void onReward(boolean success, String msg);
}
