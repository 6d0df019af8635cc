/*
 * Keeps the given context as an Activity; a non-Activity context makes the cast throw.
 */
package com.sollebex.chontdo.utils.dia;

import android.app.Activity;
import android.content.Context;

public class MoreDialogUtil {
	private Activity context;

	public MoreDialogUtil(Context context) {
		this.context = (Activity) context;
	}
}
