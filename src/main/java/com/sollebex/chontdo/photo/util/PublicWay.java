/*
 * Shared static state: an int num of 99 and a list of Activity objects.
 */
package com.sollebex.chontdo.photo.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog,Item等数字变化常数类
 */
public class PublicWay {
	public static int num = 9 + 90;
	public static List<Activity> activityList = new ArrayList<Activity>();
}
