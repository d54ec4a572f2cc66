/*
 * The start: plays Unity's part. Each call in -Dcalls="name,arg,...;..." is found on U3dPlugin by
 * name and number of String arguments and invoked, as AndroidJavaClass.CallStatic does. The log,
 * with what Unity got, goes to standard output.
 */
package com.dorronix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        String calls = System.getProperty("calls",
                "U3dCallIOS,50,a,b;U3dCallIOSBackString,902,a,b;getGameProgress,PlayerDieNum,a,b,c,d");
        for (String call : calls.split(";")) {
            String[] parts = call.split(",", -1);
            Object[] args = Arrays.copyOfRange(parts, 1, parts.length);
            Class<?>[] types = new Class<?>[args.length];
            Arrays.fill(types, String.class);
            Method method = U3dPlugin.class.getMethod(parts[0], types);
            Object result = method.invoke(null, args);
            System.out.println("> " + call + " -> "
                    + (result instanceof String[] ? Arrays.toString((String[]) result) : result));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
    }
}
