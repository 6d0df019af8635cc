/*
 * Binds QrCodeAct's six views: inject requires each id to exist in the source and casts the view
 * into the matching field, and reset sets those fields back to null. The title-bar ids title_liv
 * and title_riv fill fields named back and share, so a lookup error names the field rather than
 * the id.
 */
package com.sollebex.chontdo.act.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class QrCodeAct$$ViewInjector<T extends QrCodeAct> implements ButterKnife.Injector<T> {
  
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'iv_qrcode'");
    target.iv_qrcode = finder.castView(view, R.id.iv_qrcode, "field 'iv_qrcode'");
    view = finder.findRequiredView(source, R.id.iv_qrcode1, "field 'iv_qrcode1'");
    target.iv_qrcode1 = finder.castView(view, R.id.iv_qrcode1, "field 'iv_qrcode1'");
    view = finder.findRequiredView(source, R.id.title_liv, "field 'back'");
    target.back = finder.castView(view, R.id.title_liv, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_riv, "field 'share'");
    target.share = finder.castView(view, R.id.title_riv, "field 'share'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field 'll_show'");
  }

  /**
   * Has to null exactly the fields that inject sets.
   */
  @Override public void reset(T target) {
    target.iv_qrcode = null;
    target.iv_qrcode1 = null;
    target.back = null;
    target.share = null;
    target.title = null;
    target.ll_show = null;
  }
}
