/*
 * Looks up the six views of a CancelOrderAct layout by resource id and stores each one in the
 * matching field of the target. reset clears those fields again. ButterKnife.inject(this) in the
 * activity calls inject, so the content view must already be set for the ids to be found.
 */
package com.sollebex.chontdo.act.my.myson;

import android.view.View;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class CancelOrderAct$$ViewInjector<T extends com.sollebex.chontdo.act.my.myson.CancelOrderAct> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so a
    // layout missing any of these ids stops injection. castView then converts the view it found to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_rtext, "field 'title_rtext'");
    target.title_rtext = finder.castView(view, R.id.title_rtext, "field 'title_rtext'");
    view = finder.findRequiredView(source, R.id.list_order, "field 'list_order'");
    target.list_order = finder.castView(view, R.id.list_order, "field 'list_order'");
    view = finder.findRequiredView(source, R.id.ll_show_data, "field 'll_show_data'");
    target.ll_show_data = finder.castView(view, R.id.ll_show_data, "field 'll_show_data'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
  }

  @Override public void reset(T target) {
    // Nulls every injected reference so the target no longer holds the views.
    target.title_liv = null;
    target.title = null;
    target.title_rtext = null;
    target.list_order = null;
    target.ll_show_data = null;
    target.ll_no_data = null;
  }
}
