/*
 * Connects each annotated view field of ShowOrderAct to the view with the matching id, and clears
 * them again. inject walks the fields one by one: findRequiredView looks the id up in source, and
 * castView turns the result into the field's declared type before it is stored on the target.
 * reset sets the same fields back to null, so the two methods must always name the same set of
 * fields.
 */
package com.sollebex.chontdo.act.my.myson;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

/**
 * The type parameter accepts ShowOrderAct or any subclass, so one injector serves each of them as
 * long as the fields keep their package-level visibility.
 */
public class ShowOrderAct$$ViewInjector<T extends ShowOrderAct> implements ButterKnife.Injector<T> {
  /**
   * The local view is reused for every lookup. The quoted text such as "field 'title'" only names
   * the field in the error raised when a view is missing or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups run in field declaration order. The first id absent from the inflated layout
    // stops the injection, so the activity must set its content view before inject runs.
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_riv, "field 'title_riv'");
    target.title_riv = finder.castView(view, R.id.title_riv, "field 'title_riv'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tv_create_date'");
    target.tv_create_date = finder.castView(view, R.id.tv_create_date, "field 'tv_create_date'");
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tv_order_code'");
    target.tv_order_code = finder.castView(view, R.id.tv_order_code, "field 'tv_order_code'");
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tv_invoice'");
    target.tv_invoice = finder.castView(view, R.id.tv_invoice, "field 'tv_invoice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_goods_total, "field 'tv_goods_total'");
    target.tv_goods_total = finder.castView(view, R.id.tv_goods_total, "field 'tv_goods_total'");
    view = finder.findRequiredView(source, R.id.tv_shop_code, "field 'tv_shop_code'");
    target.tv_shop_code = finder.castView(view, R.id.tv_shop_code, "field 'tv_shop_code'");
    // lv_goods is cast to ListView. The activity later sets its adapter and item click listener,
    // so a layout element of another type would fail at this cast.
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lv_goods'");
    target.lv_goods = finder.castView(view, R.id.lv_goods, "field 'lv_goods'");
    view = finder.findRequiredView(source, R.id.ll_show_data, "field 'll_show_data'");
    target.ll_show_data = finder.castView(view, R.id.ll_show_data, "field 'll_show_data'");
    view = finder.findRequiredView(source, R.id.ll_invoice, "field 'll_invoice'");
    target.ll_invoice = finder.castView(view, R.id.ll_invoice, "field 'll_invoice'");
    view = finder.findRequiredView(source, R.id.ll_btn_evaluate, "field 'll_btn_evaluate'");
    target.ll_btn_evaluate = finder.castView(view, R.id.ll_btn_evaluate, "field 'll_btn_evaluate'");
    view = finder.findRequiredView(source, R.id.bt_evaluate, "field 'bt_evaluate'");
    target.bt_evaluate = finder.castView(view, R.id.bt_evaluate, "field 'bt_evaluate'");
    view = finder.findRequiredView(source, R.id.bt_andpay, "field 'bt_andpay'");
    target.bt_andpay = finder.castView(view, R.id.bt_andpay, "field 'bt_andpay'");
    view = finder.findRequiredView(source, R.id.tv_logistics_cost, "field 'tv_logistics_cost'");
    target.tv_logistics_cost = finder.castView(view, R.id.tv_logistics_cost, "field 'tv_logistics_cost'");
  }

  /**
   * All 19 fields that inject assigns are nulled here. Any field added to inject needs a matching
   * line here, or a view reference outlives the reset.
   */
  @Override public void reset(T target) {
    target.title_liv = null;
    target.title = null;
    target.title_riv = null;
    target.tv_status = null;
    target.tv_create_date = null;
    target.tv_order_code = null;
    target.tv_invoice = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_goods_total = null;
    target.tv_shop_code = null;
    target.lv_goods = null;
    target.ll_show_data = null;
    target.ll_invoice = null;
    target.ll_btn_evaluate = null;
    target.bt_evaluate = null;
    target.bt_andpay = null;
    target.tv_logistics_cost = null;
  }
}
