package com.ijunhai.sdk.common.util;

/**
 * Stand-in for the channel SDK's logger: hands each line on to android.util.Log.
 */
public class Log {
    public static void d(String msg) {
        android.util.Log.d("channel", msg);
    }
}
