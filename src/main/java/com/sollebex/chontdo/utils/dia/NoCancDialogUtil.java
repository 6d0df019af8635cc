/*
 * Shows a spinner ProgressDialog that the user cannot close; only dismissDialog closes it.
 */
package com.sollebex.chontdo.utils.dia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 不可取消的dialog
 */
public class NoCancDialogUtil {
	public ProgressDialog progDialog = null;

	public NoCancDialogUtil(Context context) {
		progDialog = new ProgressDialog(context);
	}

	public void showDialog(String msg) {
		progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progDialog.setIndeterminate(false);
		progDialog.setCancelable(true);
		progDialog.setCanceledOnTouchOutside(false);
		// This later call overrides the earlier true, so neither the back key nor an outside touch
		// closes the dialog.
		progDialog.setCancelable(false);

		// Returning false leaves every key to the dialog's default handling.
		progDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				return false;
			}
		});

		progDialog.setMessage(msg);
		progDialog.show();
	}

	public void dismissDialog() {
		if (progDialog != null && progDialog.isShowing()) {
			progDialog.dismiss();
		}
	}

}
