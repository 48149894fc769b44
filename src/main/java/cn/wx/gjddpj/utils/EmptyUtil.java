/*
 * Treats null, an empty List and a whitespace-only String as empty. Any other non-null value
 * counts as non-empty, including arrays, maps and Uri objects.
 */
package cn.wx.gjddpj.utils;

import java.util.List;

/**
 * Description : 判断是否为空
 */

public class EmptyUtil {

    public static boolean isEmpty(Object value) {
        if (value == null) return true;
        if (value instanceof List) {
            return ((List) value).size() == 0;
        } else if (value instanceof String) {
            // trim removes characters up to and including the space, so "  " counts as empty.
            return ((String) value).trim().equals("");
        } else {
            return false;
        }
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

}
