/*
 * Binds LedCollegeAct's list view and title-bar views using the same find-then-cast steps as
 * GBoxAct's injector. inject runs from ButterKnife.inject(this) after
 * setContentView(R.layout.lv_list), and reset nulls the three fields again.
 */
package com.sollebex.chontdo.act.main;

import android.view.View;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class LedCollegeAct$$ViewInjector<T extends com.sollebex.chontdo.act.main.LedCollegeAct> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lv_address'");
    target.lv_address = finder.castView(view, R.id.lv_address, "field 'lv_address'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
  }

  /**
   * Mirrors inject by setting each of the three bound fields to null.
   */
  @Override public void reset(T target) {
    target.lv_address = null;
    target.title = null;
    target.title_liv = null;
  }
}
