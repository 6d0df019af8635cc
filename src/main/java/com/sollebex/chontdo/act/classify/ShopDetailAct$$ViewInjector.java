/*
 * Binds the nine view fields of ShopDetailAct to their layout views and clears them again. inject
 * looks up each view id in the given source through the ButterKnife finder and casts it to the
 * field's declared type. reset undoes inject by setting the same fields back to null.
 */
package com.sollebex.chontdo.act.classify;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShopDetailAct$$ViewInjector<T extends ShopDetailAct> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required: the finder fails with the quoted field name when an id is missing
   * from the source, so a layout lacking any of these ids cannot be injected. castView converts
   * each view to the field's type, e.g. SimpleDraweeView for iv_network.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
    view = finder.findRequiredView(source, R.id.iv_show_more, "field 'iv_show_more'");
    target.iv_show_more = finder.castView(view, R.id.iv_show_more, "field 'iv_show_more'");
    view = finder.findRequiredView(source, R.id.iv_network, "field 'iv_network'");
    target.iv_network = finder.castView(view, R.id.iv_network, "field 'iv_network'");
    view = finder.findRequiredView(source, R.id.tv_shop_code, "field 'tv_shop_code'");
    target.tv_shop_code = finder.castView(view, R.id.tv_shop_code, "field 'tv_shop_code'");
    view = finder.findRequiredView(source, R.id.tv_shop_detail, "field 'tv_shop_detail'");
    target.tv_shop_detail = finder.castView(view, R.id.tv_shop_detail, "field 'tv_shop_detail'");
    view = finder.findRequiredView(source, R.id.gv_goods_show, "field 'gv_goods_show'");
    target.gv_goods_show = finder.castView(view, R.id.gv_goods_show, "field 'gv_goods_show'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Nulls every field that inject sets, so the activity no longer references the old views; a
   * field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.title_liv = null;
    target.iv_show_more = null;
    target.iv_network = null;
    target.tv_shop_code = null;
    target.tv_shop_detail = null;
    target.gv_goods_show = null;
    target.et_search = null;
    target.tv_search = null;
    target.scrollView = null;
  }
}
