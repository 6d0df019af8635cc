/*
 * Binds the nine view fields of a ProjectFragment to the views of its inflated layout, and later
 * clears them. inject looks up each id through the finder, which requires that the view exist, and
 * casts it to the field's declared type. reset sets the same nine fields back to null so the
 * fragment stops holding views from a discarded layout. ButterKnife.inject(this, view) in
 * ProjectFragment.onCreateView is what reaches inject.
 */
package com.sollebex.chontdo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.ui.listView.XListView;

public class ProjectFragment$$ViewInjector<T extends ProjectFragment> implements ButterKnife.Injector<T> {
  /**
   * The description string passed with each lookup names the target field, so a missing view or a
   * failed cast is reported against that field. The single local view is reused for every lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_rtext, "field 'title_rtext'");
    target.title_rtext = finder.castView(view, R.id.title_rtext, "field 'title_rtext'");
    view = finder.findRequiredView(source, R.id.ll_no_login, "field 'll_no_login'");
    target.ll_no_login = finder.castView(view, R.id.ll_no_login, "field 'll_no_login'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'tv_loading'");
    target.tv_loading = finder.castView(view, R.id.tv_loading, "field 'tv_loading'");
    view = finder.findRequiredView(source, R.id.lv_pro_list, "field 'lv_pro_list'");
    target.lv_pro_list = finder.castView(view, R.id.lv_pro_list, "field 'lv_pro_list'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
    target.rl_no_data = finder.castView(view, R.id.rl_no_data, "field 'rl_no_data'");
    view = finder.findRequiredView(source, R.id.ll_show_data, "field 'll_show_data'");
    target.ll_show_data = finder.castView(view, R.id.ll_show_data, "field 'll_show_data'");
    view = finder.findRequiredView(source, R.id.bt_add_newpro, "field 'bt_add_newpro'");
    target.bt_add_newpro = finder.castView(view, R.id.bt_add_newpro, "field 'bt_add_newpro'");
  }

  /**
   * Must null exactly the fields that inject sets; a field added to inject but not here would keep
   * its old view alive.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.title_rtext = null;
    target.ll_no_login = null;
    target.tv_login = null;
    target.tv_loading = null;
    target.lv_pro_list = null;
    target.rl_no_data = null;
    target.ll_show_data = null;
    target.bt_add_newpro = null;
  }
}
