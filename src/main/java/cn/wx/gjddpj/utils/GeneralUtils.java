/*
 * Provides independent static helpers. One checks whether the launch intent is a "wx" scheme view,
 * three query running tasks through ActivityManager to tell whether the app or an activity is
 * running or in front, and one computes a file's MD5 as hex.
 */
package cn.wx.gjddpj.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

public class GeneralUtils {

    public static boolean isUriStart(Activity activity) {
        Intent intent = activity.getIntent();
        String action = intent.getAction();
        // Returns true only for an ACTION_VIEW intent with a non-empty scheme equal to "wx" and
        // non-null data.
        if (Intent.ACTION_VIEW.equals(action)) {
            String scheme = intent.getScheme();
            Uri uri = intent.getData();
            if (!EmptyUtil.isEmpty(scheme) && !EmptyUtil.isEmpty(uri)) {
                // The comparison is case-sensitive, so "WX" does not match.
                if (scheme.equals("wx")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断应用是否已经启动
     * @param context 一个context
     * @return boolean
     */
    public static boolean getCurrentTask(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(Integer.MAX_VALUE);
        // A task counts if either its base activity or its top activity belongs to this package.
        for (ActivityManager.RunningTaskInfo info : list)
            if (info.baseActivity.getPackageName().equals(context.getPackageName())
                    || info.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        return false;
    }

    /**
     * 判断app是否存活 返回0:未启动 返回1:在前台运行 返回2:在后台运行
     *
     * @param context 上下文
     * @return Int
     */
    public static int isAppAlive(Context context) {
        try {
            // The package of each task's top activity is compared with the value returned by
            // PackageUtil.getAppProcessName.
            String appProcessName = PackageUtil.getAppProcessName(context);
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the first 20 tasks are examined, and index 0 is taken as the foreground task.
            // The method returns 1 if that task matches, 2 if a later task matches, and 0 if none
            // match or an exception occurs.
            List<ActivityManager.RunningTaskInfo> appTasks = activityManager.getRunningTasks(20);
            if (appTasks != null && appTasks.size() != 0) {
                if (appTasks.get(0).topActivity.getPackageName().equals(appProcessName)) {
                    //前台运行
                    return 1;
                } else {
                    for (ActivityManager.RunningTaskInfo task : appTasks) {
                        if (task.topActivity.getPackageName().equals(appProcessName)) {
                            //后台运行
                            return 2;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 判断activity是否在前台
     *
     * @param context           上下文
     * @param activityClassName activity的类名
     * @return boolean
     */
    public static boolean isActivityForeground(Context context, String activityClassName) {
        if (context == null || TextUtils.isEmpty(activityClassName)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        // Matches the full class name of the top activity exactly, so a simple name without its
        // package never matches.
        return list != null && list.size() > 0 && activityClassName.equals(list.get(0).topActivity.getClassName());
    }

    /**
     * 获取文件md5 16进制字符串表示
     *
     * @param file 所要校验的文件
     * @return String
     */
    public static String getFileMD5(File file) {
        // A directory or a missing path returns null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads in chunks of 1024 bytes and passes only the len bytes actually read to the
            // digest.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any error while opening or reading the file returns null.
            return null;
        }
        // Signum 1 keeps the digest positive, and %032x pads with leading zeros so the result is
        // always 32 hex characters.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }

}
