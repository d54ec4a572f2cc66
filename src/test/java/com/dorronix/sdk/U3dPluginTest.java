/*
 * Drives U3dPlugin's static entry points under Robolectric and checks their effects through
 * ShadowLog: return values, lines logged under per-method tags, and what Unity receives, logged
 * under "Unity". Delayed sends are tested by advancing the main Looper's clock with idle or
 * idleFor. Each test can then assert what has and has not arrived at a given millisecond.
 */
package com.dorronix.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class U3dPluginTest {

    // What the log holds under a tag: what Unity got is under "Unity", DuckApp's under "DuckApp".
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Advances the main Looper clock and runs every task due by then; calls add up, so runFor(299)
     * then runFor(1) lands exactly on 300 ms.
     */
    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void videoCodeEchoesCodeAfterCallbackAndDelay() {
        U3dPlugin.U3dCallIOS("50", "a", "b");
        assertEquals(Arrays.asList("50 a b"), logged("11-U3dCallIOS"));
        // Runs the already-posted reward callback without moving the clock, so the 300 ms delay
        // below counts from this instant.
        shadowOf(Looper.getMainLooper()).idle();
        runFor(299);
        // At 299 ms nothing has reached Unity yet, which pins the delay's boundary to the next
        // millisecond.
        assertEquals(Arrays.asList(), logged("Unity"));
        runFor(1);
        assertEquals(Arrays.asList("UnityCallSDK: SDKCallU3D(50)"), logged("Unity"));
    }

    @Test
    public void video63AlsoSendsAtOnce() {
        U3dPlugin.U3dCallIOS("63", "", "");
        // Code 63 sends one message at once, before any Looper time passes; the delayed echo
        // follows at 300 ms.
        assertEquals(Arrays.asList("UnityCallSDK: SDKCallU3DNew(106_203_3)"), logged("Unity"));
        runFor(300);
        assertEquals(Arrays.asList("UnityCallSDK: SDKCallU3DNew(106_203_3)",
                "UnityCallSDK: SDKCallU3D(63)"), logged("Unity"));
    }

    @Test
    public void otherCodeAsksForNoVideo() {
        U3dPlugin.U3dCallIOS("51", "", "");
        // A full second covers the 300 ms delay, so an empty Unity log shows that no echo was
        // scheduled for code 51.
        runFor(1000);
        assertEquals(Arrays.asList(), logged("Unity"));
    }

    @Test
    public void backStringAnswers() {
        assertEquals("1,0,0", U3dPlugin.U3dCallIOSBackString("50", "", ""));
        assertEquals("0", U3dPlugin.U3dCallIOSBackString("205", "", ""));
        assertEquals("0,0,0", U3dPlugin.U3dCallIOSBackString("1", "", ""));
        // Of the three calls only code 1 logs under this tag, as its arguments joined by spaces,
        // which leaves two trailing spaces for the empty ones.
        assertEquals(Arrays.asList("1  "), logged("11-U3dCallIOSBackString"));
        assertEquals(Arrays.asList(), logged("Unity"));
    }

    @Test
    public void backString63SendsAtOnce() {
        assertEquals("1,0,0", U3dPlugin.U3dCallIOSBackString("63", "", ""));
        assertEquals(Arrays.asList("UnityCallSDK: SDKCallU3DNew(106_203_1)"), logged("Unity"));
    }

    @Test
    public void backString902SendsBothAfterOneSecond() {
        // Code 902 returns at once, but both of its Unity messages wait one second and arrive
        // together, in this order.
        assertEquals("0,0,0", U3dPlugin.U3dCallIOSBackString("902", "", ""));
        runFor(999);
        assertEquals(Arrays.asList(), logged("Unity"));
        runFor(1);
        assertEquals(Arrays.asList("UnityCallSDK: SDKCallU3DNew(160_203_3)",
                "UnityCallSDK: SDKCallU3DNew(106_203_3)"), logged("Unity"));
    }

    @Test
    public void appIdCpIdIsDefault() {
        assertEquals("0,0,0", U3dPlugin.U3dCallIOSBackAppIdCpId());
        // The two forms differ: the string default holds three zeros, while the array default is
        // empty.
        assertEquals(0, U3dPlugin.U3dCallIOSBackAppIdCpIdArray().length);
    }

    @Test
    public void gameProgressHandsTwoEventsToDuckApp() {
        U3dPlugin.getGameProgress("playerdienum", "f", "d", "r", "1");
        U3dPlugin.getGameProgress("FinishTaskNum", "f", "d", "r", "1");
        U3dPlugin.getGameProgress("Other", "f", "d", "r", "1");
        // Only the first two names reach DuckApp, and lower-case playerdienum arrives as
        // PlayerDieNum; "Other" is dropped.
        assertEquals(Arrays.asList("onJniCall PlayerDieNum", "onJniCall FinishTaskNum"),
                logged("DuckApp"));
        // All three calls are logged under the method's own tag, including the one DuckApp never
        // gets.
        assertEquals(3, logged("11-getGameProgress").size());
    }

    @Test
    public void getAndReReturnsCode() {
        assertEquals("7", U3dPlugin.getAndRe("7", "a", "b"));
        assertEquals(Arrays.asList("getAndRe 查询 7 / a / b"), logged("11-getAndRe"));
    }

    @Test
    public void adCallsLog() {
        U3dPlugin.U3dCallAdListener("c", "v", "t");
        U3dPlugin.U3dCallCloseAd("c", "v", "t");
        // Each ad call logs its three arguments joined by spaces under its own tag, which carries
        // a number after the method name.
        assertEquals(Arrays.asList("c v t"), logged("11-U3dCallAdListener 1001"));
        assertEquals(Arrays.asList("c v t"), logged("11-U3dCallCloseAd 1002"));
    }

    @Test
    public void helpersTakeStrNullAndNull() {
        U3dPlugin.reportEvent("1", "strNull", null);
        // Both "strNull", in any letter case, and a real null are accepted without an exception,
        // and the defaults still come back.
        assertEquals("0,0,0", U3dPlugin.defaultResult("1", "STRNULL", null));
        assertArrayEquals(new String[0], U3dPlugin.emptyResultArray("1", null, "strNull"));
    }
}
