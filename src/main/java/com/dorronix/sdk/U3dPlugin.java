/*
 * Bridges string-coded requests from Unity to the native game layer and back. U3dCallIOS logs each
 * request and, for a fixed set of codes, asks GameApi for a rewarded video. When that callback
 * fires, it echoes the code to the Unity object "UnityCallSDK" after a short delay.
 * U3dCallIOSBackString answers codes synchronously with comma-separated strings, and a few codes
 * also push messages to Unity. The reporting and default-result helpers first turn any "strNull"
 * argument into an empty string.
 */
package com.dorronix.sdk;

import android.os.Handler;

import celb.DuckApp;
import celb.utils.MLog;

import com.unity3d.player.UnityPlayer;

import gamelib.GameApi;
import gamelib.api.IRewardCall;

@Deprecated
public final class U3dPlugin {

    /**
     * Every member is static, so the class is never instantiated.
     */
    private U3dPlugin() {
    }

    @Deprecated
    public static void U3dCallAdListener(String code, String value, String text) {
        MLog.info("11-U3dCallAdListener 1001", code + " " + value + " " + text);
        reportEvent("1001", code, "");
    }

    @Deprecated
    public static void U3dCallCloseAd(String code, String value, String text) {
        MLog.info("11-U3dCallCloseAd 1002", code + " " + value + " " + text);
        reportEvent("1002", code, "");
    }
    /**
     * code must be non-null, since every branch calls equalsIgnoreCase on it.
     */
    public static void U3dCallIOS(final String code, String value, String text) {
        MLog.info("11-U3dCallIOS", code + " " + value + " " + text);
        reportEvent(code, value, text);

        if (code.equalsIgnoreCase("50") ||
                code.equalsIgnoreCase("71") ||
                code.equalsIgnoreCase("56") ||
                code.equalsIgnoreCase("57") ||
                code.equalsIgnoreCase("72") ||
                code.equalsIgnoreCase("58") ||
                code.equalsIgnoreCase("63") ||
                code.equalsIgnoreCase("55")) {
            // The callback ignores both success and msg, so Unity gets the code back whether or
            // not the reward was earned.
            GameApi.postShowVideo(new IRewardCall() {
                @Override
                public void onReward(boolean success, String msg) {
                    // new Handler() binds to the Looper of the thread running onReward, so that
                    // thread must have one. The 300 ms delay happens before the message reaches
                    // Unity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UnityPlayer.UnitySendMessage("UnityCallSDK", "SDKCallU3D", code);
                        }
                    },300);
                }
            },"");
            // For "63" this extra message is sent as soon as postShowVideo returns, without
            // waiting for the reward callback.
            if(code.equalsIgnoreCase("63")){
                UnityPlayer.UnitySendMessage("UnityCallSDK", "SDKCallU3DNew", "106_203_3");
            }
        }



    }


    public static String U3dCallIOSBackString(String code, String value, String text) {

        // Matching ignores case, so "50" and the other codes match however they are cased. Most
        // codes return "1,0,0"; "205" returns "0".
        if (code.equalsIgnoreCase("50")) {
            return "1,0,0";
        } else if (code.equalsIgnoreCase("55")) {
            return "1,0,0";
        } else if (code.equalsIgnoreCase("56")) {
            return "1,0,0";
        } else if (code.equalsIgnoreCase("57")) {
            return "1,0,0";
        } else if (code.equalsIgnoreCase("58")) {
            return "1,0,0";
        } else if (code.equalsIgnoreCase("71")) {
            return "1,0,0";
        } else if (code.equalsIgnoreCase("72")) {
            return "1,0,0";

        }else if (code.equalsIgnoreCase("63")) {
            UnityPlayer.UnitySendMessage("UnityCallSDK", "SDKCallU3DNew", "106_203_1");
            return "1,0,0";

        } else if (code.equalsIgnoreCase("902")) {
            // The call returns "0,0,0" right away, and the two Unity messages follow one second
            // later, in the order written.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityPlayer.UnitySendMessage("UnityCallSDK", "SDKCallU3DNew", "160_203_3");
                    UnityPlayer.UnitySendMessage("UnityCallSDK", "SDKCallU3DNew", "106_203_3");
                }
            },1000);
            return "0,0,0";

        } else if (code.equalsIgnoreCase("205")) {
            return "0";
        } else if (code.equalsIgnoreCase("126")) {
            return "1,0,0";
        } else if (code.equalsIgnoreCase("902")) {
            return "1,0,0";
        }
        MLog.info("11-U3dCallIOSBackString", code + " " + value + " " + text);
        // Any code without a branch here gets defaultResult, which always returns "0,0,0".
        return defaultResult(code, value, text);
    }

    public static String U3dCallIOSBackAppIdCpId() {
        return defaultResult("914", "", "");
    }

    @Deprecated
    public static String[] U3dCallIOSBackAppIdCpIdArray() {
        return emptyResultArray("915", "", "");
    }

    public static void getGameProgress(String eventName, String funcName, String dataType, String rankName, String flag) {

        MLog.info("11-getGameProgress", String.format("%s_%s_%s_%s_%s",eventName,funcName,dataType,rankName,flag));
        // The two checks are independent ifs, and a null eventName throws here.
        if(eventName.equalsIgnoreCase("PlayerDieNum")){
            DuckApp.onJniCall("PlayerDieNum");
        }

        if(eventName.equalsIgnoreCase("FinishTaskNum")){
            DuckApp.onJniCall("FinishTaskNum");
        }
    }

    @Deprecated
    public static String getAndRe(String code, String value, String text) {

        MLog.info("11-getAndRe", "getAndRe 查询 " + code + " / " + value + " / " + text);
        // The value and text are joined with an underscore, so "a" and "b" become "a_b". The code
        // is returned unchanged.
        reportEvent("1000", code, value + "_" + text);
        return code;
    }

    // the literal "strNull" is treated as an empty value
    public static void reportEvent(String eventId, String value, String text) {
        // Only a non-empty value equal to "strNull" in any case (for example "STRNULL") becomes
        // "". Null and other values pass through as they are.
        value =
                StringHelper.isNonEmpty(value)
                && "strNull".equalsIgnoreCase(value) ? "" : value;
        text =
                StringHelper.isNonEmpty(text)
                        && "strNull".equalsIgnoreCase(text) ? "" : text;
        StringHelper.isNonEmpty(value);
        StringHelper.isNonEmpty(text);
    }


    /**
     * The result never depends on the arguments.
     */
    public static String defaultResult(String event, String value, String text) {
        value =
                StringHelper.isNonEmpty(value)
                && "strNull".equalsIgnoreCase(value) ? "" : value;
        text =
                StringHelper.isNonEmpty(text)
                        && "strNull".equalsIgnoreCase(text) ? "" : text;
        StringHelper.isNonEmpty(value);
        StringHelper.isNonEmpty(text);
        return "0,0,0";
    }

    /**
     * The result is always a zero-length array.
     */
    public static String[] emptyResultArray(String event, String value, String text) {
        value =
                StringHelper.isNonEmpty(value)
                && "strNull".equalsIgnoreCase(value) ? "" : value;
        text =
                StringHelper.isNonEmpty(text)
                        && "strNull".equalsIgnoreCase(text) ? "" : text;
        return new String[]{};
    }
}
