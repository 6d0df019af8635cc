/*
 * Null-tolerant string checks. Each pattern check returns false for null, and also for an empty
 * string because + needs at least one character.
 */
package com.sollebex.chontdo.utils.ab;

import java.util.regex.Pattern;

/**
 * 字符串处理类
 */
public class AbStrUtil {

    /**
     * 判断字符串是否为空, null或只有空白都算空
     */
    public static boolean isEmpty(String str) {
        // trim removes leading and trailing characters up to the space code, so a string of only
        // spaces or tabs counts as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 字符串长度, null为0
     */
    public static int strLength(String str) {
        return str == null ? 0 : str.length();
    }

    /**
     * 是否只含字母和数字
     */
    public static Boolean isNumberLetter(String str) {
        return str != null && Pattern.matches("^[A-Za-z0-9]+$", str);
    }

    /**
     * 是否是手机号码
     */
    public static Boolean isMobileNo(String str) {
        // Matches exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more
        // digits.
        return str != null && Pattern.matches("^1[3-9]\\d{9}$", str);
    }

    /**
     * 是否只含数字
     */
    public static Boolean isNumber(String str) {
        return str != null && Pattern.matches("^[0-9]+$", str);
    }
}
