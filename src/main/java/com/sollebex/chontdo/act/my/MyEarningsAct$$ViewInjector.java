/*
 * Binds the views of MyEarningsAct to its fields and clears them again. inject fills seven fields
 * and reset nulls the same seven, so both methods must always list the same fields.
 */
package com.sollebex.chontdo.act.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

/**
 * ButterKnife finds this class by the activity's name plus the $$ViewInjector suffix, and it
 * writes T's package-private fields directly.
 */
public class MyEarningsAct$$ViewInjector<T extends MyEarningsAct> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when an id is absent, so every listed
		// view must be present in the inflated layout.
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		
		view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
		target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
		view = finder.findRequiredView(source, R.id.title_riv, "field 'title_riv'");
		target.title_riv = finder.castView(view, R.id.title_riv, "field 'title_riv'");
		
		view = finder.findRequiredView(source, R.id.lv_development, "field 'lv_development'");
		target.lv_development = finder.castView(view, R.id.lv_development, "field 'lv_development'");
		
		view = finder.findRequiredView(source, R.id.tv_my_earnings_total, "field 'tv_my_earnings_total'");
		target.tv_my_earnings_total = finder.castView(view, R.id.tv_my_earnings_total, "field 'tv_my_earnings_total'");
		
		view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
		target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
		view = finder.findRequiredView(source, R.id.ll_show_data, "field 'll_show_data'");
		target.ll_show_data = finder.castView(view, R.id.ll_show_data, "field 'll_show_data'");
	}
	
	/**
	 * Clears each view reference so the target keeps no views after unbinding.
	 */
	@Override
	public void reset(T target) {
		target.title = null;
		target.title_liv = null;
		target.title_riv = null;
		target.lv_development = null;
		target.tv_my_earnings_total = null;
		target.ll_no_data = null;
		target.ll_show_data = null;
	}
}
