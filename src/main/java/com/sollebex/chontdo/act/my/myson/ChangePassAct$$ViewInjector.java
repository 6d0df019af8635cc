/*
 * Binds the six views of the password-change layout to the fields of a ChangePassAct by resource
 * id, and reset clears them again. inject needs the content view to be set already.
 */
package com.sollebex.chontdo.act.my.myson;

import android.view.View;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class ChangePassAct$$ViewInjector<T extends com.sollebex.chontdo.act.my.myson.ChangePassAct> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_newpassword, "field 'et_newpassword'");
    target.et_newpassword = finder.castView(view, R.id.et_newpassword, "field 'et_newpassword'");
    view = finder.findRequiredView(source, R.id.et_renewpassword, "field 'et_renewpassword'");
    target.et_renewpassword = finder.castView(view, R.id.et_renewpassword, "field 'et_renewpassword'");
    // The back field is filled from the shared title_liv id, so any error for this view names
    // 'back', not the id.
    view = finder.findRequiredView(source, R.id.title_liv, "field 'back'");
    target.back = finder.castView(view, R.id.title_liv, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void reset(T target) {
    // Drops every bound view reference from the target.
    target.bt_submit = null;
    target.et_password = null;
    target.et_newpassword = null;
    target.et_renewpassword = null;
    target.back = null;
    target.title = null;
  }
}
