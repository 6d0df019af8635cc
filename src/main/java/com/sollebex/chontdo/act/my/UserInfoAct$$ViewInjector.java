/*
 * Binds the views of UserInfoAct's layout to its annotated fields, and clears those fields again.
 * inject looks up each view id in source through the ButterKnife finder, casts the view to the
 * field's type and assigns it. reset nulls the same seventeen fields, so the activity stops
 * holding view references. inject has to run after the layout is set, because every lookup here is
 * required.
 */
package com.sollebex.chontdo.act.my;

import android.view.View;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class UserInfoAct$$ViewInjector<T extends UserInfoAct> implements ButterKnife.Injector<T> {
  /**
   * Each pair of lines finds a required view and then casts it. findRequiredView reports a missing
   * id with the quoted field description, and castView uses the same text when the view has the
   * wrong type, so any error names the field. The pairs do not depend on each other, and the view
   * local is only reused between them.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Two title bar ids map to fields with different names: title_liv goes to back and title_rtext
    // goes to charge. Renaming a field or an id must keep this mapping in step with the
    // @InjectView annotations.
    view = finder.findRequiredView(source, R.id.title_liv, "field 'back'");
    target.back = finder.castView(view, R.id.title_liv, "field 'back'");
    view = finder.findRequiredView(source, R.id.iv_pass, "field 'iv_pass'");
    target.iv_pass = finder.castView(view, R.id.iv_pass, "field 'iv_pass'");
    view = finder.findRequiredView(source, R.id.title_rtext, "field 'charge'");
    target.charge = finder.castView(view, R.id.title_rtext, "field 'charge'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'et_user_name'");
    target.et_user_name = finder.castView(view, R.id.et_user_name, "field 'et_user_name'");
    view = finder.findRequiredView(source, R.id.et_identity, "field 'et_identity'");
    target.et_identity = finder.castView(view, R.id.et_identity, "field 'et_identity'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'et_company_name'");
    target.et_company_name = finder.castView(view, R.id.et_company_name, "field 'et_company_name'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.iv_identity, "field 'iv_identity'");
    target.iv_identity = finder.castView(view, R.id.iv_identity, "field 'iv_identity'");
    view = finder.findRequiredView(source, R.id.iv_identity_reverse_side, "field 'iv_identity_reverse_side'");
    target.iv_identity_reverse_side = finder.castView(view, R.id.iv_identity_reverse_side, "field 'iv_identity_reverse_side'");
    view = finder.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license'");
    target.iv_business_license = finder.castView(view, R.id.iv_business_license, "field 'iv_business_license'");
    view = finder.findRequiredView(source, R.id.iv_tax, "field 'iv_tax'");
    target.iv_tax = finder.castView(view, R.id.iv_tax, "field 'iv_tax'");
    view = finder.findRequiredView(source, R.id.ll_identity, "field 'll_identity'");
    target.ll_identity = finder.castView(view, R.id.ll_identity, "field 'll_identity'");
    view = finder.findRequiredView(source, R.id.ll_identity_reverse_side, "field 'll_identity_reverse_side'");
    target.ll_identity_reverse_side = finder.castView(view, R.id.ll_identity_reverse_side, "field 'll_identity_reverse_side'");
    view = finder.findRequiredView(source, R.id.ll_tax, "field 'll_tax'");
    target.ll_tax = finder.castView(view, R.id.ll_tax, "field 'll_tax'");
    view = finder.findRequiredView(source, R.id.ll_business_license, "field 'll_business_license'");
    target.ll_business_license = finder.castView(view, R.id.ll_business_license, "field 'll_business_license'");
    view = finder.findRequiredView(source, R.id.ll_show_data, "field 'll_show_data'");
    target.ll_show_data = finder.castView(view, R.id.ll_show_data, "field 'll_show_data'");
  }

  /**
   * Nulls every field that inject assigns, so the target keeps no view references. A field added
   * to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.iv_pass = null;
    target.charge = null;
    target.title = null;
    target.et_user_name = null;
    target.et_identity = null;
    target.et_company_name = null;
    target.et_address = null;
    target.iv_identity = null;
    target.iv_identity_reverse_side = null;
    target.iv_business_license = null;
    target.iv_tax = null;
    target.ll_identity = null;
    target.ll_identity_reverse_side = null;
    target.ll_tax = null;
    target.ll_business_license = null;
    target.ll_show_data = null;
  }
}
