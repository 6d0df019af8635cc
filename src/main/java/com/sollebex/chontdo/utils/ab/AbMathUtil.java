/*
 * Rounds doubles half-up by going through BigDecimal.
 */
package com.sollebex.chontdo.utils.ab;

import java.math.BigDecimal;

/**
 * 金额的四舍五入
 */
public class AbMathUtil {

    /**
     * 保留两位小数, 如 12.5 得 "12.50"
     */
    public static String setPointRoundTwo(double value) {
        // String.valueOf gives the shortest decimal text, so 2.675 rounds to "2.68"; toPlainString
        // avoids exponent notation.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String RoundTwo(double value) {
        return setPointRoundTwo(value);
    }

    public static double round(double value, int scale) {
        // For example, round(1.005, 2) gives 1.01, because the decimal text is rounded rather than
        // the binary value.
        return new BigDecimal(String.valueOf(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
