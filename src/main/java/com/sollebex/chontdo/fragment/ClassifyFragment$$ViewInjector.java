/*
 * Binds each of the fragment's nine view fields to the view with the matching resource id in the
 * source layout, and sets them all back to null on reset. ButterKnife.inject in the fragment runs
 * inject with the inflated layout as source.
 */
package com.sollebex.chontdo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class ClassifyFragment$$ViewInjector<T extends ClassifyFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a missing id makes findRequiredView throw, and the quoted field
   * name appears in the message. castView then returns the view as the field's declared type
   * (TextView, GridView, ListView, LinearLayout or EditText).
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.grid_title, "field 'grid_title'");
    target.grid_title = finder.castView(view, R.id.grid_title, "field 'grid_title'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.ll_parent = finder.castView(view, R.id.ll_parent, "field 'll_parent'");
    view = finder.findRequiredView(source, R.id.ll_show_tv, "field 'll_show_tv'");
    target.ll_show_tv = finder.castView(view, R.id.ll_show_tv, "field 'll_show_tv'");
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = finder.castView(view, R.id.left, "field 'left'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'tv_loading'");
    target.tv_loading = finder.castView(view, R.id.tv_loading, "field 'tv_loading'");
  }

  /**
   * Nulls exactly the fields that inject set, so the fragment no longer holds the views; they are
   * unusable until inject runs again.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.grid_title = null;
    target.ll_parent = null;
    target.ll_show_tv = null;
    target.left = null;
    target.right = null;
    target.et_search = null;
    target.tv_search = null;
    target.tv_loading = null;
  }
}
