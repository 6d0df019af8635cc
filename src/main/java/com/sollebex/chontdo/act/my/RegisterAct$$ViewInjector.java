/*
 * Binds the registration screen's views to fields of the activity and releases them again. inject
 * looks up each view by its resource id in the source, casts it to the field's type and stores it
 * on the target. reset clears the same fields. inject has to run after the layout is set, because
 * every lookup is required and fails, naming the field from its description string, when the id is
 * absent.
 */
package com.sollebex.chontdo.act.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

/**
 * The type is bound to RegisterAct so that the activity's package-private view fields can be
 * assigned directly. ButterKnife.inject(this) in the activity is what reaches this class.
 */
public class RegisterAct$$ViewInjector<T extends RegisterAct> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is not in source. Its third
    // argument is the text used in that failure, so each string names the Java field rather than
    // the id.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView converts the found view to the type of the field it is assigned to. Here that is a
    // TextView, inferred from the assignment.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The id title_liv fills the field named back. The description string follows the field name,
    // so renaming the field means changing this string as well.
    view = finder.findRequiredView(source, R.id.title_liv, "field 'back'");
    target.back = finder.castView(view, R.id.title_liv, "field 'back'");
    view = finder.findRequiredView(source, R.id.bt_regist, "field 'bt_regist'");
    target.bt_regist = finder.castView(view, R.id.bt_regist, "field 'bt_regist'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_repassword, "field 'et_repassword'");
    target.et_repassword = finder.castView(view, R.id.et_repassword, "field 'et_repassword'");
    view = finder.findRequiredView(source, R.id.et_verify, "field 'et_verify'");
    target.et_verify = finder.castView(view, R.id.et_verify, "field 'et_verify'");
    view = finder.findRequiredView(source, R.id.bt_verification_code, "field 'bt_verification_code'");
    target.bt_verification_code = finder.castView(view, R.id.bt_verification_code, "field 'bt_verification_code'");
    view = finder.findRequiredView(source, R.id.et_referees, "field 'et_referees'");
    target.et_referees = finder.castView(view, R.id.et_referees, "field 'et_referees'");
    view = finder.findRequiredView(source, R.id.clear_phone, "field 'clear_phone'");
    target.clear_phone = finder.castView(view, R.id.clear_phone, "field 'clear_phone'");
    view = finder.findRequiredView(source, R.id.clear_verify, "field 'clear_verify'");
    target.clear_verify = finder.castView(view, R.id.clear_verify, "field 'clear_verify'");
    view = finder.findRequiredView(source, R.id.clearPwd, "field 'clearPwd'");
    target.clearPwd = finder.castView(view, R.id.clearPwd, "field 'clearPwd'");
    view = finder.findRequiredView(source, R.id.clearPwd2, "field 'clearPwd2'");
    target.clearPwd2 = finder.castView(view, R.id.clearPwd2, "field 'clearPwd2'");
    view = finder.findRequiredView(source, R.id.clear_referees, "field 'clear_referees'");
    target.clear_referees = finder.castView(view, R.id.clear_referees, "field 'clear_referees'");
    // This is the container whose visibility the activity switches between register and
    // password-reset modes.
    view = finder.findRequiredView(source, R.id.ll_referees, "field 'll_referees'");
    target.ll_referees = finder.castView(view, R.id.ll_referees, "field 'll_referees'");
  }

  /**
   * Every field that inject sets is set back to null here. A field added to inject needs a
   * matching line in this method.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.back = null;
    target.bt_regist = null;
    target.et_phone = null;
    target.et_password = null;
    target.et_repassword = null;
    target.et_verify = null;
    target.bt_verification_code = null;
    target.et_referees = null;
    target.clear_phone = null;
    target.clear_verify = null;
    target.clearPwd = null;
    target.clearPwd2 = null;
    target.clear_referees = null;
    target.ll_referees = null;
  }
}
