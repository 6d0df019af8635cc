/*
 * Full-screen activity that shows the image whose URI string arrives in the "uri" intent extra;
 * tapping the parent layout finishes it.
 */
package com.sollebex.chontdo.utils.dia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShowEnlargeImage extends Activity{

	@InjectView(R.id.image) SimpleDraweeView image;
	@InjectView(R.id.ll_parent) LinearLayout ll_parent;
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dia_show_enlarge_simgview);
		// This must follow setContentView so the annotated views can be found.
		ButterKnife.inject(this);
		// Sets no enter animation and uses main_out as the exit animation for the outgoing screen.
		overridePendingTransition(0, R.anim.main_out);
		Log.i("className", "++++++++++进入模式+++++++++++++ShowEnlargeImage");
		Uri uri = Uri.parse(getIntent().getStringExtra("uri"));
		if (!AbStrUtil.isEmpty(uri.toString()))image.setImageURI(uri);

		// Any tap on the outer layout closes the viewer.
		ll_parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
}
