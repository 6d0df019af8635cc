/*
 * Binds the IndentAct screen's views for ButterKnife. inject looks up each required view by its
 * resource id in the given source and casts it into the matching IndentAct field. reset clears the
 * same sixteen fields back to null. Both lists must stay in step with the @InjectView fields
 * declared on IndentAct, so adding, renaming or retyping a field there needs the same change in
 * both methods here.
 */
package com.sollebex.chontdo.act.cart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.ui.sal.LinearLayoutForListView;

/**
 * The bound T extends IndentAct lets one injector serve IndentAct and its subclasses. The fields
 * are written directly through T, which works because they are package-private and this class sits
 * in the same package.
 */
public class IndentAct$$ViewInjector<T extends IndentAct> implements ButterKnife.Injector<T> {
  /**
   * For ButterKnife.inject(this) the source is the activity itself. findRequiredView raises an
   * error naming the quoted field when an id is missing from the inflated layout, rather than
   * leaving the field null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the one view local: find by id, then castView converts the view to the
    // field's declared type. If the layout's widget type differs, the error names the field
    // instead of surfacing as a bare ClassCastException.
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_select_address, "field 'tv_select_address'");
    target.tv_select_address = finder.castView(view, R.id.tv_select_address, "field 'tv_select_address'");
    view = finder.findRequiredView(source, R.id.total_value, "field 'total_value'");
    target.total_value = finder.castView(view, R.id.total_value, "field 'total_value'");
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tv_invoice'");
    target.tv_invoice = finder.castView(view, R.id.tv_invoice, "field 'tv_invoice'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tv_complete'");
    target.tv_complete = finder.castView(view, R.id.tv_complete, "field 'tv_complete'");
    view = finder.findRequiredView(source, R.id.lv_oder_list, "field 'lv_oder_list'");
    target.lv_oder_list = finder.castView(view, R.id.lv_oder_list, "field 'lv_oder_list'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.et_consignee_name, "field 'et_consignee_name'");
    target.et_consignee_name = finder.castView(view, R.id.et_consignee_name, "field 'et_consignee_name'");
    view = finder.findRequiredView(source, R.id.et_consignee_phone, "field 'et_consignee_phone'");
    target.et_consignee_phone = finder.castView(view, R.id.et_consignee_phone, "field 'et_consignee_phone'");
    view = finder.findRequiredView(source, R.id.rb_invoice_yes, "field 'rb_invoice_yes'");
    target.rb_invoice_yes = finder.castView(view, R.id.rb_invoice_yes, "field 'rb_invoice_yes'");
    view = finder.findRequiredView(source, R.id.rb_invoice_no, "field 'rb_invoice_no'");
    target.rb_invoice_no = finder.castView(view, R.id.rb_invoice_no, "field 'rb_invoice_no'");
    view = finder.findRequiredView(source, R.id.rb_yes, "field 'rb_yes'");
    target.rb_yes = finder.castView(view, R.id.rb_yes, "field 'rb_yes'");
    view = finder.findRequiredView(source, R.id.rb_no, "field 'rb_no'");
    target.rb_no = finder.castView(view, R.id.rb_no, "field 'rb_no'");
    view = finder.findRequiredView(source, R.id.select_address, "field 'select_address'");
    target.select_address = finder.castView(view, R.id.select_address, "field 'select_address'");
    view = finder.findRequiredView(source, R.id.select_invoice, "field 'select_invoice'");
    target.select_invoice = finder.castView(view, R.id.select_invoice, "field 'select_invoice'");
  }

  /**
   * Only the references are dropped. Listeners that IndentAct.init attached to these views are not
   * removed here.
   */
  @Override public void reset(T target) {
    target.title_liv = null;
    target.title = null;
    target.tv_select_address = null;
    target.total_value = null;
    target.tv_invoice = null;
    target.tv_complete = null;
    target.lv_oder_list = null;
    target.scrollView = null;
    target.et_consignee_name = null;
    target.et_consignee_phone = null;
    target.rb_invoice_yes = null;
    target.rb_invoice_no = null;
    target.rb_yes = null;
    target.rb_no = null;
    target.select_address = null;
    target.select_invoice = null;
  }
}
