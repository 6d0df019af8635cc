/*
 * Binds seven views of an activity from `source` and later clears them. `inject` looks up each
 * view by its `R.id`, casts it and stores it in the matching field of `target`. `reset` sets the
 * same seven fields back to null, so it mirrors `inject` field for field.
 */
package com.sollebex.chontdo.act.my.myson;

import android.view.View;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class MyEarningSearchAct$$ViewInjector<T extends com.sollebex.chontdo.act.my.myson.MyEarningSearchAct>
    implements ButterKnife.Injector<T> {

  /**
   * `findRequiredView` is given a "field 'x'" label with each lookup, so a missing id fails with
   * that field name. `castView` then converts the found view to the field's declared type. Lookups
   * run in declaration order: title, title_liv, the search box and button, the list, the total
   * text and `ll_show_data`.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
    view = finder.findRequiredView(source, R.id.et_develop_search, "field 'et_develop_search'");
    target.et_develop_search = finder.castView(view, R.id.et_develop_search, "field 'et_develop_search'");
    view = finder.findRequiredView(source, R.id.bt_search, "field 'bt_search'");
    target.bt_search = finder.castView(view, R.id.bt_search, "field 'bt_search'");
    view = finder.findRequiredView(source, R.id.lv_development, "field 'lv_development'");
    target.lv_development = finder.castView(view, R.id.lv_development, "field 'lv_development'");
    view = finder.findRequiredView(source, R.id.tv_my_earnings_total, "field 'tv_my_earnings_total'");
    target.tv_my_earnings_total = finder.castView(view, R.id.tv_my_earnings_total, "field 'tv_my_earnings_total'");
    view = finder.findRequiredView(source, R.id.ll_show_data, "field 'll_show_data'");
    target.ll_show_data = finder.castView(view, R.id.ll_show_data, "field 'll_show_data'");
  }

  /**
   * Clears exactly the fields `inject` filled. Any field added to `inject` must be nulled here
   * too, or the target keeps holding that view.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.title_liv = null;
    target.et_develop_search = null;
    target.bt_search = null;
    target.lv_development = null;
    target.tv_my_earnings_total = null;
    target.ll_show_data = null;
  }
}
