/*
 * Accepts a password only if it is non-null, 6 to 20 characters long, and has at least one ASCII
 * letter and one digit.
 */
package cn.wx.gjddpj.utils;

/**
 * Description : 密码规则: 6-20位, 须同时包含字母和数字
 */

public class PwdCheckUtil {

    public static boolean checkPassword(String pwd) {
        return pwd != null && pwd.length() >= 6 && pwd.length() <= 20
                && pwd.matches(".*[a-zA-Z].*") && pwd.matches(".*[0-9].*");
    }

}
