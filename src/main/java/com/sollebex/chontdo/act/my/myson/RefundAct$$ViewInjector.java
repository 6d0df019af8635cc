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

public class RefundAct$$ViewInjector<T extends RefundAct> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = (ImageView) finder.castView(view, R.id.title_liv, "field 'title_liv'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_rtext, "field 'title_rtext'");
    target.title_rtext = (TextView) finder.castView(view, R.id.title_rtext, "field 'title_rtext'");
    view = finder.findRequiredView(source, R.id.rl_business_reason, "field 'rl_business_reason'");
    target.rl_business_reason = (RelativeLayout) finder.castView(view, R.id.rl_business_reason, "field 'rl_business_reason'");
    view = finder.findRequiredView(source, R.id.rb_business, "field 'rb_business'");
    target.rb_business = (ImageButton) finder.castView(view, R.id.rb_business, "field 'rb_business'");
    view = finder.findRequiredView(source, R.id.rl_person_reason, "field 'rl_person_reason'");
    target.rl_person_reason = (RelativeLayout) finder.castView(view, R.id.rl_person_reason, "field 'rl_person_reason'");
    view = finder.findRequiredView(source, R.id.rb_person, "field 'rb_person'");
    target.rb_person = (ImageButton) finder.castView(view, R.id.rb_person, "field 'rb_person'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = (EditText) finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.rl_refund_content, "field 'rl_refund_content'");
    target.rl_refund_content = (RelativeLayout) finder.castView(view, R.id.rl_refund_content, "field 'rl_refund_content'");
    view = finder.findRequiredView(source, R.id.tv_refund_content, "field 'tv_refund_content'");
    target.tv_refund_content = (TextView) finder.castView(view, R.id.tv_refund_content, "field 'tv_refund_content'");
    view = finder.findRequiredView(source, R.id.ll_show_agree, "field 'll_show_agree'");
    target.ll_show_agree = (LinearLayout) finder.castView(view, R.id.ll_show_agree, "field 'll_show_agree'");
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'tv_pass'");
    target.tv_pass = (TextView) finder.castView(view, R.id.tv_pass, "field 'tv_pass'");
    view = finder.findRequiredView(source, R.id.tv_pass_reason, "field 'tv_pass_reason'");
    target.tv_pass_reason = (TextView) finder.castView(view, R.id.tv_pass_reason, "field 'tv_pass_reason'");
    view = finder.findRequiredView(source, R.id.ll_show_statu, "field 'll_show_statu'");
    target.ll_show_statu = (LinearLayout) finder.castView(view, R.id.ll_show_statu, "field 'll_show_statu'");
    view = finder.findRequiredView(source, R.id.ll_pass_reason, "field 'll_pass_reason'");
    target.ll_pass_reason = (LinearLayout) finder.castView(view, R.id.ll_pass_reason, "field 'll_pass_reason'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    view = finder.findRequiredView(source, R.id.tv_orderPenalty, "field 'tv_orderPenalty'");
    target.tv_orderPenalty = (TextView) finder.castView(view, R.id.tv_orderPenalty, "field 'tv_orderPenalty'");
    view = finder.findRequiredView(source, R.id.tv_refundTotalAmount, "field 'tv_refundTotalAmount'");
    target.tv_refundTotalAmount = (TextView) finder.castView(view, R.id.tv_refundTotalAmount, "field 'tv_refundTotalAmount'");
  }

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
