/*
 * Binds the eighteen views that a RefundAct uses from its layout into the activity's fields, and
 * clears them again. inject looks up each id through the finder in source, casts the view to the
 * field's declared type and assigns it. reset sets the same eighteen fields back to null. inject
 * must run before the activity reads any of these fields. Both methods list the same fields in the
 * same order, so a view added to one must be added to the other.
 */
package com.sollebex.chontdo.act.my.myson;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

/**
 * Typed on T extends RefundAct, so the same injector can fill the fields of a RefundAct subclass
 * as well.
 */
public class RefundAct$$ViewInjector<T extends RefundAct> implements ButterKnife.Injector<T> {
  /**
   * Each view is required: if an id is absent from source, findRequiredView fails with the quoted
   * field description. If the found view does not match the field type, castView fails with that
   * description too.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, and each lookup is assigned before the
    // next one runs.
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_rtext, "field 'title_rtext'");
    target.title_rtext = finder.castView(view, R.id.title_rtext, "field 'title_rtext'");
    view = finder.findRequiredView(source, R.id.rl_business_reason, "field 'rl_business_reason'");
    target.rl_business_reason = finder.castView(view, R.id.rl_business_reason, "field 'rl_business_reason'");
    // rb_business is cast to the ImageButton type declared on the field, not to a radio button,
    // despite its prefix.
    view = finder.findRequiredView(source, R.id.rb_business, "field 'rb_business'");
    target.rb_business = finder.castView(view, R.id.rb_business, "field 'rb_business'");
    view = finder.findRequiredView(source, R.id.rl_person_reason, "field 'rl_person_reason'");
    target.rl_person_reason = finder.castView(view, R.id.rl_person_reason, "field 'rl_person_reason'");
    view = finder.findRequiredView(source, R.id.rb_person, "field 'rb_person'");
    target.rb_person = finder.castView(view, R.id.rb_person, "field 'rb_person'");
    // et_content must be an EditText, because RefundAct reads its text on submit and disables it
    // when showing a saved refund.
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.rl_refund_content, "field 'rl_refund_content'");
    target.rl_refund_content = finder.castView(view, R.id.rl_refund_content, "field 'rl_refund_content'");
    view = finder.findRequiredView(source, R.id.tv_refund_content, "field 'tv_refund_content'");
    target.tv_refund_content = finder.castView(view, R.id.tv_refund_content, "field 'tv_refund_content'");
    view = finder.findRequiredView(source, R.id.ll_show_agree, "field 'll_show_agree'");
    target.ll_show_agree = finder.castView(view, R.id.ll_show_agree, "field 'll_show_agree'");
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'tv_pass'");
    target.tv_pass = finder.castView(view, R.id.tv_pass, "field 'tv_pass'");
    view = finder.findRequiredView(source, R.id.tv_pass_reason, "field 'tv_pass_reason'");
    target.tv_pass_reason = finder.castView(view, R.id.tv_pass_reason, "field 'tv_pass_reason'");
    view = finder.findRequiredView(source, R.id.ll_show_statu, "field 'll_show_statu'");
    target.ll_show_statu = finder.castView(view, R.id.ll_show_statu, "field 'll_show_statu'");
    view = finder.findRequiredView(source, R.id.ll_pass_reason, "field 'll_pass_reason'");
    target.ll_pass_reason = finder.castView(view, R.id.ll_pass_reason, "field 'll_pass_reason'");
    // The three amount views are only filled when RefundAct loads a completed refund, but they are
    // still bound every time.
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    view = finder.findRequiredView(source, R.id.tv_orderPenalty, "field 'tv_orderPenalty'");
    target.tv_orderPenalty = finder.castView(view, R.id.tv_orderPenalty, "field 'tv_orderPenalty'");
    view = finder.findRequiredView(source, R.id.tv_refundTotalAmount, "field 'tv_refundTotalAmount'");
    target.tv_refundTotalAmount = finder.castView(view, R.id.tv_refundTotalAmount, "field 'tv_refundTotalAmount'");
  }

  /**
   * Drops every reference taken in inject, so the target no longer holds these views after reset.
   */
  @Override public void reset(T target) {
    target.title_liv = null;
    target.title = null;
    target.title_rtext = null;
    target.rl_business_reason = null;
    target.rb_business = null;
    target.rl_person_reason = null;
    target.rb_person = null;
    target.et_content = null;
    target.rl_refund_content = null;
    target.tv_refund_content = null;
    target.ll_show_agree = null;
    target.tv_pass = null;
    target.tv_pass_reason = null;
    target.ll_show_statu = null;
    target.ll_pass_reason = null;
    target.tv_amount = null;
    target.tv_orderPenalty = null;
    target.tv_refundTotalAmount = null;
  }
}
