/*
 * Stand-in for the Unity engine, the plug-in's host, which is not rebuilt here. It writes each
 * message that Unity would get to android.util.Log under the tag "Unity".
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + ": " + method + "(" + message + ")");
    }
}
