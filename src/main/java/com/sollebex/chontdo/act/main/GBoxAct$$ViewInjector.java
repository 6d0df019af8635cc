/*
 * Binds the ten views of GBoxAct's layout to its annotated fields, and later clears them. inject
 * runs from ButterKnife.inject(this) in GBoxAct.initView, after setContentView, so each id lookup
 * searches the layout that was just inflated. reset is its counterpart and drops every reference.
 */
package com.sollebex.chontdo.act.main;

import android.view.View;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class GBoxAct$$ViewInjector<T extends com.sollebex.chontdo.act.main.GBoxAct> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'll_collect'");
    target.ll_collect = finder.castView(view, R.id.ll_collect, "field 'll_collect'");
    view = finder.findRequiredView(source, R.id.ll_led, "field 'll_led'");
    target.ll_led = finder.castView(view, R.id.ll_led, "field 'll_led'");
    view = finder.findRequiredView(source, R.id.ll_custom, "field 'll_custom'");
    target.ll_custom = finder.castView(view, R.id.ll_custom, "field 'll_custom'");
    view = finder.findRequiredView(source, R.id.ll_logistics, "field 'll_logistics'");
    target.ll_logistics = finder.castView(view, R.id.ll_logistics, "field 'll_logistics'");
    view = finder.findRequiredView(source, R.id.ll_pro_center, "field 'll_pro_center'");
    target.ll_pro_center = finder.castView(view, R.id.ll_pro_center, "field 'll_pro_center'");
    view = finder.findRequiredView(source, R.id.ll_a_custom, "field 'll_a_custom'");
    target.ll_a_custom = finder.castView(view, R.id.ll_a_custom, "field 'll_a_custom'");
    view = finder.findRequiredView(source, R.id.ll_add_chontdo, "field 'll_add_chontdo'");
    target.ll_add_chontdo = finder.castView(view, R.id.ll_add_chontdo, "field 'll_add_chontdo'");
    view = finder.findRequiredView(source, R.id.ll_about_chontdo, "field 'll_about_chontdo'");
    target.ll_about_chontdo = finder.castView(view, R.id.ll_about_chontdo, "field 'll_about_chontdo'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
  }

  /**
   * Sets the same ten fields back to null, in the same order as inject, so the target no longer
   * holds any of its views.
   */
  @Override public void reset(T target) {
    target.ll_collect = null;
    target.ll_led = null;
    target.ll_custom = null;
    target.ll_logistics = null;
    target.ll_pro_center = null;
    target.ll_a_custom = null;
    target.ll_add_chontdo = null;
    target.ll_about_chontdo = null;
    target.title = null;
    target.title_liv = null;
  }
}
