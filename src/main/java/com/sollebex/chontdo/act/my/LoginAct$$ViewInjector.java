/*
 * Binds the login screen's widgets to LoginAct. inject finds each of seven required views in the
 * source by resource id and casts it into the matching field of the target. reset sets those same
 * fields back to null, so the target no longer holds any view references.
 */
package com.sollebex.chontdo.act.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class LoginAct$$ViewInjector<T extends com.sollebex.chontdo.act.my.LoginAct> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails here instead of leaving a
   * null field. The quoted description names the field in that failure. The title_liv view goes
   * into the field named back.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_liv, "field 'back'");
    target.back = finder.castView(view, R.id.title_liv, "field 'back'");
    view = finder.findRequiredView(source, R.id.register_now, "field 'now_register'");
    target.now_register = finder.castView(view, R.id.register_now, "field 'now_register'");
    view = finder.findRequiredView(source, R.id.forget_password, "field 'pass_forget'");
    target.pass_forget = finder.castView(view, R.id.forget_password, "field 'pass_forget'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'bt_login'");
    target.bt_login = finder.castView(view, R.id.bt_login, "field 'bt_login'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.back = null;
    target.now_register = null;
    target.pass_forget = null;
    target.et_phone = null;
    target.et_password = null;
    target.bt_login = null;
  }
}
