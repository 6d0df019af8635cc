/*
 * Binds the views of a GoodsDetailsAct to its annotated fields and later clears them. inject
 * resolves each layout id against the source and assigns the cast view to the matching field, and
 * reset sets those same fields back to null. Both methods cover the same fields in the same order,
 * so a field added to the activity needs a line in each.
 */
package com.sollebex.chontdo.act.classify;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.ui.sal.LinearLayoutForListView;

/**
 * Works for GoodsDetailsAct or any subclass of it, and sits in the same package so it can write
 * the activity's package-private fields directly.
 */
public class GoodsDetailsAct$$ViewInjector<T extends GoodsDetailsAct> implements ButterKnife.Injector<T> {
  /**
   * For each field, findRequiredView fails with the quoted field description if the id is absent
   * from the source, and castView converts the found View to the field's declared type. The lookup
   * happens before init runs, so every listener set up there has a non-null view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for each lookup; only the typed field keeps a reference.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_goods_value, "field 'tv_goods_value'");
    target.tv_goods_value = finder.castView(view, R.id.tv_goods_value, "field 'tv_goods_value'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'tv_good_name'");
    target.tv_good_name = finder.castView(view, R.id.tv_good_name, "field 'tv_good_name'");
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
    view = finder.findRequiredView(source, R.id.iv_reduction, "field 'iv_reduction'");
    target.iv_reduction = finder.castView(view, R.id.iv_reduction, "field 'iv_reduction'");
    view = finder.findRequiredView(source, R.id.iv_plus, "field 'iv_plus'");
    target.iv_plus = finder.castView(view, R.id.iv_plus, "field 'iv_plus'");
    view = finder.findRequiredView(source, R.id.lv_details, "field 'lv_details'");
    target.lv_details = finder.castView(view, R.id.lv_details, "field 'lv_details'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
    target.tv_no_data = finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
    view = finder.findRequiredView(source, R.id.add_cart, "field 'add_cart'");
    target.add_cart = finder.castView(view, R.id.add_cart, "field 'add_cart'");
    view = finder.findRequiredView(source, R.id.xlv_details, "field 'xlv_details'");
    target.xlv_details = finder.castView(view, R.id.xlv_details, "field 'xlv_details'");
    view = finder.findRequiredView(source, R.id.in_store, "field 'in_store'");
    target.in_store = finder.castView(view, R.id.in_store, "field 'in_store'");
    view = finder.findRequiredView(source, R.id.shop_cart, "field 'shop_cart'");
    target.shop_cart = finder.castView(view, R.id.shop_cart, "field 'shop_cart'");
    view = finder.findRequiredView(source, R.id.add_collect, "field 'add_collect'");
    target.add_collect = finder.castView(view, R.id.add_collect, "field 'add_collect'");
    view = finder.findRequiredView(source, R.id.iv_add_collect, "field 'iv_add_collect'");
    target.iv_add_collect = finder.castView(view, R.id.iv_add_collect, "field 'iv_add_collect'");
    view = finder.findRequiredView(source, R.id.tv_add_collect, "field 'tv_add_collect'");
    target.tv_add_collect = finder.castView(view, R.id.tv_add_collect, "field 'tv_add_collect'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_good_detail, "field 'tv_good_detail'");
    target.tv_good_detail = finder.castView(view, R.id.tv_good_detail, "field 'tv_good_detail'");
    view = finder.findRequiredView(source, R.id.tv_shop_evalue, "field 'tv_shop_evalue'");
    target.tv_shop_evalue = finder.castView(view, R.id.tv_shop_evalue, "field 'tv_shop_evalue'");
    view = finder.findRequiredView(source, R.id.ll_show_data, "field 'll_show_data'");
    target.ll_show_data = finder.castView(view, R.id.ll_show_data, "field 'll_show_data'");
    // The field name can differ from the id: here id vp fills viewPager, and below vdot_line fills
    // vdotsLinearLayout, so the description text follows the field name.
    view = finder.findRequiredView(source, R.id.vp, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.vdot_line, "field 'vdotsLinearLayout'");
    target.vdotsLinearLayout = finder.castView(view, R.id.vdot_line, "field 'vdotsLinearLayout'");
  }

  /**
   * Drops every view reference held by the target, so an activity kept after its views are gone
   * does not keep them alive.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.tv_goods_value = null;
    target.tv_good_name = null;
    target.title_liv = null;
    target.iv_reduction = null;
    target.iv_plus = null;
    target.lv_details = null;
    target.tv_no_data = null;
    target.add_cart = null;
    target.xlv_details = null;
    target.in_store = null;
    target.shop_cart = null;
    target.add_collect = null;
    target.iv_add_collect = null;
    target.tv_add_collect = null;
    target.tv_num = null;
    target.tv_good_detail = null;
    target.tv_shop_evalue = null;
    target.ll_show_data = null;
    target.viewPager = null;
    target.vdotsLinearLayout = null;
  }
}
