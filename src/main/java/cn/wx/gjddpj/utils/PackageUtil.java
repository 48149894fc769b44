/*
 * Static helpers for Android context work: network status, phone number, error message and URL
 * checks, a blocking reachability probe, soft keyboard control and the current process name. No
 * method keeps state between calls.
 */
package cn.wx.gjddpj.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class PackageUtil {

    /**
     * 网络是否连接
     */
    public static boolean isNetWork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 大陆手机号: 11位, 1[3-9]开头
     */
    public static boolean isMobileNO(String mobile) {
        // matches needs the whole string to fit: 1, then a digit from 3 to 9, then nine digits,
        // for eleven in total. Spaces, a country prefix or a second digit of 2 all fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 异常信息是否为网络/连接失败
     */
    public static boolean isNetError(String msg) {
        if (msg == null) return false;
        // Lowercased first, so "Read Timed Out" still hits "timed out". Any substring match
        // counts.
        String m = msg.toLowerCase();
        return m.contains("failed to connect") || m.contains("unable to resolve host") || m.contains("timeout")
                || m.contains("timed out") || m.contains("connection refused") || m.contains("network is unreachable");
    }

    public static boolean isUrl(String url) {
        return url != null && url.matches("(?i)https?://[\\w-]+(\\.[\\w-]+)*(:\\d+)?(/\\S*)?");
    }

    /**
     * 地址是否可访问(返回200), 阻塞调用
     */
    public static boolean isNetworkHasTraffic(String url) {
        HttpURLConnection conn = null;
        try {
            // Must not run on the main thread. Each of connect and read may wait up to 3 s, and
            // any IOException, a malformed URL included, gives false.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (IOException e) {
            return false;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    public static void hintKeyboard(Activity activity) {
        // peekDecorView returns null before the window has its decor view, and then there is
        // nothing to hide.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showKeyboardNew(EditText editText, Activity activity) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Asks the window to show the keyboard through its soft input state instead of calling the
        // input method manager directly.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 当前进程名, 找不到时返回包名
     */
    public static String getAppProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        // Returns the name of the entry whose pid is this process. If the list is null or has no
        // match, the package name is returned.
        if (list != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == pid) return info.processName;
            }
        }
        return context.getPackageName();
    }

}
