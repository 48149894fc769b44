/*
 * Installs itself as the process-wide uncaught exception handler. It logs each crash and then
 * passes it to whichever handler was installed before.
 */
package cn.wx.gjddpj.utils;

import android.content.Context;

import com.elvishew.xlog.XLog;

/**
 * Description : 全局异常捕获, 记录日志后交回系统默认处理
 */

public class MyCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final MyCrashHandler INSTANCE = new MyCrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static MyCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping the swap when already installed keeps defaultHandler from pointing at this
        // instance, which would make uncaughtException call itself.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The logging failure is swallowed so the crash still reaches the previous handler below.
        try {
            XLog.e("uncaughtException " + t.getName(), e);
        } catch (Exception ignored) {
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

}
