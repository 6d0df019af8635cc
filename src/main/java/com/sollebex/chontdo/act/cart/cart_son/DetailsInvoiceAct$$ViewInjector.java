/*
 * Binds the four view fields of DetailsInvoiceAct to the views with the matching resource IDs in a
 * source, and sets them back to null in reset.
 */
package com.sollebex.chontdo.act.cart.cart_son;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class DetailsInvoiceAct$$ViewInjector<T extends DetailsInvoiceAct> implements ButterKnife.Injector<T> {
  /**
   * Each lookup fails, naming the quoted field, when the view is absent, and castView then
   * converts the view to the field's type. The layout must therefore hold all four IDs.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
    view = finder.findRequiredView(source, R.id.title_rtext, "field 'title_rtext'");
    target.title_rtext = finder.castView(view, R.id.title_rtext, "field 'title_rtext'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lv_address'");
    target.lv_address = finder.castView(view, R.id.lv_address, "field 'lv_address'");
  }

  @Override public void reset(T target) {
    target.title_liv = null;
    target.title_rtext = null;
    target.title = null;
    target.lv_address = null;
  }
}
