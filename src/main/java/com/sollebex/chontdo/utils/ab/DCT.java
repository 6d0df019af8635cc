/*
 * Holds cos(kπ/16) for k = 1..7, the cosine factors of the 8-point DCT; C4 equals 1/√2.
 */
package com.sollebex.chontdo.utils.ab;

public interface DCT {
	public static final double C1 = 0.98078528;
	public static final double C2 = 0.923879532;
	public static final double C3 = 0.831469612;
	public static final double C4 = 0.707106781;
	public static final double C5 = 0.555570233;
	public static final double C6 = 0.382683432;
	public static final double C7 = 0.195090322;
}
