/*
 * Adds or multiplies decimal strings exactly with BigDecimal and converts only the result to
 * double. Null or non-numeric strings throw.
 */
package com.sollebex.chontdo.utils.ab;

import java.math.BigDecimal;

/**
 * 精确的加法和乘法运算
 */
public class Arith {

    public static double add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).doubleValue();
    }

    public static double mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).doubleValue();
    }
}
