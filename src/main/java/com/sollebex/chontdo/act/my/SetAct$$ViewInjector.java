/*
 * Binds the eight view fields of a SetAct instance to views in its layout and later clears them.
 * inject looks up each id through the ButterKnife finder and casts the found view to the field's
 * declared type. The description string, such as "field 'title'", names the field in the error
 * raised when a view is missing or of the wrong type. reset nulls exactly the fields inject set.
 * inject must run after the layout is in place, as SetAct.initView does by calling
 * ButterKnife.inject(this) after setContentView.
 */
package com.sollebex.chontdo.act.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class SetAct$$ViewInjector<T extends com.sollebex.chontdo.act.my.SetAct> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tv_user'");
    target.tv_user = finder.castView(view, R.id.tv_user, "field 'tv_user'");
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
    view = finder.findRequiredView(source, R.id.tv_current_version, "field 'tv_current_version'");
    target.tv_current_version = finder.castView(view, R.id.tv_current_version, "field 'tv_current_version'");
    // iv_update_red is declared as a TextView in SetAct, so castView yields a TextView here
    // despite the field's name.
    view = finder.findRequiredView(source, R.id.iv_update_red, "field 'iv_update_red'");
    target.iv_update_red = finder.castView(view, R.id.iv_update_red, "field 'iv_update_red'");
    view = finder.findRequiredView(source, R.id.ll_charge_pass, "field 'll_charge_pass'");
    target.ll_charge_pass = finder.castView(view, R.id.ll_charge_pass, "field 'll_charge_pass'");
    view = finder.findRequiredView(source, R.id.ll_about_version, "field 'll_about_version'");
    target.ll_about_version = finder.castView(view, R.id.ll_about_version, "field 'll_about_version'");
    view = finder.findRequiredView(source, R.id.ll_exit, "field 'll_exit'");
    target.ll_exit = finder.castView(view, R.id.ll_exit, "field 'll_exit'");
  }

  /**
   * After reset, any code still reading these fields gets null, so reset only belongs where the
   * views are no longer used.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.tv_user = null;
    target.title_liv = null;
    target.tv_current_version = null;
    target.iv_update_red = null;
    target.ll_charge_pass = null;
    target.ll_about_version = null;
    target.ll_exit = null;
  }
}
