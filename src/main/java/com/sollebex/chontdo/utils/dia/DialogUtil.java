/*
 * Wraps one ProgressDialog created from the context at construction. showDialog sets up a spinner
 * and shows it, dismissDialog closes it, and isShow reports whether it is showing.
 */
package com.sollebex.chontdo.utils.dia;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {

	private Context context;
	public  ProgressDialog progDialog = null;
	
	public DialogUtil(Context context){
		this.context = context;
		progDialog = new ProgressDialog(context);
	}

	public void showDialog(String msg){
		if (context != null){
			progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progDialog.setIndeterminate(false);
			progDialog.setCancelable(true);
			progDialog.setCanceledOnTouchOutside(false);
			progDialog.setCancelable(true);
			progDialog.setMessage(msg);
			// The dialog is only shown when hidden, so a repeat call just updates the message. The
			// back key cancels it, but touching outside does not.
			if (!progDialog.isShowing()) {
				progDialog.show();
			}
		}
	}


	
	public void dismissDialog(){
		if (progDialog != null && progDialog.isShowing()){
			if (context != null){
				progDialog.dismiss();
			}
		}
	}


	public boolean isShow()
	{
		return  progDialog.isShowing();
	}
}
