/*
 * Binds views from the fragment's inflated layout to MyFragment's fields, and can clear them
 * again. inject looks up fourteen ids in source through the finder, casts each result to the
 * field's declared type and stores it on target. reset nulls the same fourteen fields. inject is
 * reached through ButterKnife.inject, which MyFragment.onCreateView calls right after inflating
 * fragment_my, so every id must exist in that layout.
 */
package com.sollebex.chontdo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class MyFragment$$ViewInjector<T extends MyFragment> implements ButterKnife.Injector<T> {
  /**
   * One local view is reused for every lookup. findRequiredView is the required variant, so an id
   * missing from the layout makes the lookup fail with the quoted field description in its message
   * instead of leaving the field null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView converts the found view to the field's type, here TextView. It gets the same id and
    // description, so a type mismatch is reported against this field.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_invoice, "field 'll_invoice'");
    target.ll_invoice = finder.castView(view, R.id.ll_invoice, "field 'll_invoice'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'll_order'");
    target.ll_order = finder.castView(view, R.id.ll_order, "field 'll_order'");
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'll_collect'");
    target.ll_collect = finder.castView(view, R.id.ll_collect, "field 'll_collect'");
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info'");
    target.ll_user_info = finder.castView(view, R.id.ll_user_info, "field 'll_user_info'");
    view = finder.findRequiredView(source, R.id.ll_qrcode, "field 'll_qrcode'");
    target.ll_qrcode = finder.castView(view, R.id.ll_qrcode, "field 'll_qrcode'");
    view = finder.findRequiredView(source, R.id.ll_set, "field 'll_set'");
    target.ll_set = finder.castView(view, R.id.ll_set, "field 'll_set'");
    view = finder.findRequiredView(source, R.id.ll_multi_address, "field 'll_multi_address'");
    target.ll_multi_address = finder.castView(view, R.id.ll_multi_address, "field 'll_multi_address'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'user_phone'");
    target.user_phone = finder.castView(view, R.id.user_phone, "field 'user_phone'");
    view = finder.findRequiredView(source, R.id.ll_login, "field 'll_login'");
    target.ll_login = finder.castView(view, R.id.ll_login, "field 'll_login'");
    view = finder.findRequiredView(source, R.id.ll_development_show, "field 'll_development_show'");
    target.ll_development_show = finder.castView(view, R.id.ll_development_show, "field 'll_development_show'");
    view = finder.findRequiredView(source, R.id.tv_my_earnings, "field 'tv_my_earnings'");
    target.tv_my_earnings = finder.castView(view, R.id.tv_my_earnings, "field 'tv_my_earnings'");
    view = finder.findRequiredView(source, R.id.tv_development_member, "field 'tv_development_member'");
    target.tv_development_member = finder.castView(view, R.id.tv_development_member, "field 'tv_development_member'");
  }

  /**
   * Nulls every field that inject set, so target stops referencing the old view tree. After this,
   * code such as MyFragment.onStart that touches user_phone or iv_head would throw a
   * NullPointerException until inject runs again.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.ll_invoice = null;
    target.ll_order = null;
    target.ll_collect = null;
    target.ll_user_info = null;
    target.ll_qrcode = null;
    target.ll_set = null;
    target.ll_multi_address = null;
    target.iv_head = null;
    target.user_phone = null;
    target.ll_login = null;
    target.ll_development_show = null;
    target.tv_my_earnings = null;
    target.tv_development_member = null;
  }
}
