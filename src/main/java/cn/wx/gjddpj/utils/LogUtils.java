/*
 * Wraps XLog and joins the tag and message with a space. Every method except test only logs when
 * the static enable flag is set, and test always logs at error level.
 */
package cn.wx.gjddpj.utils;

import com.elvishew.xlog.XLog;

public class LogUtils {

    /**
     * Defaults to false, in which case every method except test does nothing.
     */
    private static boolean enable;

    public static void test(String tag, String message) {
        XLog.e(tag + " " + message);
    }

    public static void v(String tag, String message) {
        if (enable) {
            XLog.v(tag + " " + message);
        }
    }

    public static void d(String tag, String message) {
        if (enable) {
            XLog.d(tag + " " + message);
        }
    }

    public static void i(String tag, String message) {
        if (enable) {
            XLog.i(tag + " " + message);
        }
    }

    public static void w(String tag, String message) {
        if (enable) {
            XLog.w(tag + " " + message);
        }
    }

    public static void e(String tag, String message) {
        if (enable) {
            XLog.e(tag + " " + message);
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        // This overload also needs a non-blank tag and message, and it passes the tag, message and
        // throwable to XLog.e as separate arguments instead of joining them.
        if (enable && EmptyUtil.isNotEmpty(tag) && EmptyUtil.isNotEmpty(message)) {
            XLog.e(tag, message, throwable);
        }
    }

}
