/*
 * Binds the twelve view fields of CartFragment1 to views in an inflated layout and later clears
 * them again. inject looks up each required ID in source through the Finder and casts the view to
 * the field's declared type, while reset sets every one of those fields back to null so the
 * fragment no longer points at views from a discarded layout.
 */
package com.sollebex.chontdo.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class CartFragment1$$ViewInjector<T extends CartFragment1> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with its quoted field description if the ID is absent from
   * source, so a layout missing any of these IDs stops injection at that field; castView then
   * assigns the view, with the field's type deciding the cast, for example list_cart to ListView.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_goods_total, "field 'tv_goods_total'");
    target.tv_goods_total = finder.castView(view, R.id.tv_goods_total, "field 'tv_goods_total'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'tv_loading'");
    target.tv_loading = finder.castView(view, R.id.tv_loading, "field 'tv_loading'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tv_complete'");
    target.tv_complete = finder.castView(view, R.id.tv_complete, "field 'tv_complete'");
    view = finder.findRequiredView(source, R.id.list_cart, "field 'list_cart'");
    target.list_cart = finder.castView(view, R.id.list_cart, "field 'list_cart'");
    view = finder.findRequiredView(source, R.id.ll_no_login, "field 'll_no_login'");
    target.ll_no_login = finder.castView(view, R.id.ll_no_login, "field 'll_no_login'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view = finder.findRequiredView(source, R.id.shops_select_all, "field 'shops_select_all'");
    target.shops_select_all = finder.castView(view, R.id.shops_select_all, "field 'shops_select_all'");
    view = finder.findRequiredView(source, R.id.ll_all_select, "field 'll_all_select'");
    target.ll_all_select = finder.castView(view, R.id.ll_all_select, "field 'll_all_select'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.ll_parent = finder.castView(view, R.id.ll_parent, "field 'll_parent'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rl_parent'");
    target.rl_parent = finder.castView(view, R.id.rl_parent, "field 'rl_parent'");
  }

  /**
   * Nulls exactly the twelve fields that inject sets; a field added to inject needs a matching
   * line here, or it keeps pointing at an old view.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.tv_goods_total = null;
    target.tv_loading = null;
    target.tv_complete = null;
    target.list_cart = null;
    target.ll_no_login = null;
    target.ll_no_data = null;
    target.tv_login = null;
    target.shops_select_all = null;
    target.ll_all_select = null;
    target.ll_parent = null;
    target.rl_parent = null;
  }
}
