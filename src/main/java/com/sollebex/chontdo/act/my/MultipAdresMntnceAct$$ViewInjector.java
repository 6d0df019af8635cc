/*
 * Binds the views of MultipAdresMntnceAct to its fields and clears them again. inject fills seven
 * fields and reset nulls the same seven, so the two methods must always list the same fields.
 */
package com.sollebex.chontdo.act.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

/**
 * ButterKnife finds this class by the activity's name plus the $$ViewInjector suffix, and it
 * writes the package-private fields of T directly.
 */
public class MultipAdresMntnceAct$$ViewInjector<T extends MultipAdresMntnceAct> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is missing from the
		// source, so each of these views must exist in the inflated layout.
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
		target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
		view = finder.findRequiredView(source, R.id.title_rtext, "field 'title_rtext'");
		target.title_rtext = finder.castView(view, R.id.title_rtext, "field 'title_rtext'");
		
		//ListView
		view = finder.findRequiredView(source, R.id.lv_address, "field 'lv'");
		// The description says 'lv' because it names the target field, while the looked-up id is
		// lv_address.
		target.lv = finder.castView(view, R.id.lv_address, "field 'lv'");
		view = finder.findRequiredView(source, R.id.bt_add_newaddress, "field 'bt_add_newaddress'");
		target.bt_add_newaddress = finder.castView(view, R.id.bt_add_newaddress,"field 'bt_add_newaddress'");
		//多地址父类(有地址)
		view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
		target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
		//多地址父类(无地址)
		view = finder.findRequiredView(source, R.id.ll_no_address, "field 'll_no_address'");
		target.ll_no_address = finder.castView(view, R.id.ll_no_address, "field 'll_no_address'");
	}
	/**
	 * Drops every view reference so the target holds no views after unbinding.
	 */
	@Override
	public void reset(T target) {
		target.title = null;
		target.title_liv = null;
		target.title_rtext = null;
		target.lv = null;
		target.bt_add_newaddress = null;
		target.ll_address = null;
		target.ll_no_address = null;
	}
}
