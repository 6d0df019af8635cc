/*
 * Shows a fixed about-us screen. initView inflates the layout, binds the title bar, sets the
 * heading text and makes the back image visible and clickable. Tapping the back image closes the
 * activity.
 */
package com.sollebex.chontdo.act.main.main_son;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.BaseAct;

public class AboutUsAct extends BaseAct implements View.OnClickListener{
	@InjectView(R.id.title)
	 TextView	 title;			// 标题;
	@InjectView(R.id.title_liv)
	 ImageView title_liv;		// 返回按钮
	
	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.act_about_us);
		// Binding must come after setContentView, because the views are looked up in the inflated
		// layout.
		ButterKnife.inject(this);
		
		title.setText("关于我们");
		
		title_liv.setOnClickListener(this);
		title_liv.setVisibility(View.VISIBLE);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_liv:
			finish();
			break;
		default:
			break;
		}
	}

}
