/*
 * Stand-in for the outside string helper of the same name, which no registry serves: only the
 * members this project calls.
 */
package com.alibaba.common.lang;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
