/*
 * Holds the current address as a process-wide static string, which is null until something assigns
 * it.
 */
package com.sollebex.chontdo.utils;

/**
 * 当前定位的地址
 */
public class LocationUtils {

    public static String currentAddress;
}
