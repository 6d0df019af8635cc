/*
 * Binds the seven view fields of an InvoiceAct to the views with matching ids, and later clears
 * them. inject looks up each id in the given source through the finder and casts the view to the
 * field's declared type. reset sets the same seven fields back to null, so the fields hold views
 * only between a call to inject and a call to reset.
 */
package com.sollebex.chontdo.act.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class InvoiceAct$$ViewInjector<T extends com.sollebex.chontdo.act.my.InvoiceAct> implements ButterKnife.Injector<T> {
  /**
   * Each lookup and each cast is given a description naming its field, which is what the finder
   * reports if that id is absent or the view has a different type.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
    view = finder.findRequiredView(source, R.id.title_rtext, "field 'title_rtext'");
    target.title_rtext = finder.castView(view, R.id.title_rtext, "field 'title_rtext'");
    view = finder.findRequiredView(source, R.id.lv_invoice, "field 'lv_invoice'");
    target.lv_invoice = finder.castView(view, R.id.lv_invoice, "field 'lv_invoice'");
    view = finder.findRequiredView(source, R.id.bt_add_invoice, "field 'bt_add_invoice'");
    target.bt_add_invoice = finder.castView(view, R.id.bt_add_invoice, "field 'bt_add_invoice'");
    view = finder.findRequiredView(source, R.id.ll_show_invoice, "field 'll_show_invoice'");
    target.ll_show_invoice = finder.castView(view, R.id.ll_show_invoice, "field 'll_show_invoice'");
    view = finder.findRequiredView(source, R.id.ll_no_invoice, "field 'll_no_invoice'");
    target.ll_no_invoice = finder.castView(view, R.id.ll_no_invoice, "field 'll_no_invoice'");
  }

  /**
   * Nulls every field that inject set, so the target no longer holds references to its views.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.title_liv = null;
    target.title_rtext = null;
    target.lv_invoice = null;
    target.bt_add_invoice = null;
    target.ll_show_invoice = null;
    target.ll_no_invoice = null;
  }
}
