package cn.wx.gjddpj.utils;

import com.elvishew.xlog.XLog;

public class LogUtils {

    private static boolean enable;

    public static void test(String method, String message) {
        XLog.e(method + " " + message);
    }

    public static void v(String method, String message) {
        if (enable) {
            XLog.v(method + " " + message);
        }
    }

    public static void d(String method, String message) {
        if (enable) {
            XLog.d(method + " " + message);
        }
    }

    public static void i(String method, String message) {
        if (enable) {
            XLog.i(method + " " + message);
        }
    }

    public static void w(String method, String message) {
        if (enable) {
            XLog.w(method + " " + message);
        }
    }

    public static void e(String method, String message) {
        if (enable) {
            XLog.e(method + " " + message);
        }
    }

    public static void e(String method, String message, Throwable throwable) {
        if (enable && EmptyUtil.isNotEmpty(method) && EmptyUtil.isNotEmpty(message)) {
            XLog.e(method, message, throwable);
        }
    }

}
