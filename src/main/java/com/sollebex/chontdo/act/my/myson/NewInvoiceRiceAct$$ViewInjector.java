/*
 * Binds four views of the invoice-title screen into their fields in `inject` and nulls the same
 * four in `reset`.
 */
package com.sollebex.chontdo.act.my.myson;

import android.view.View;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class NewInvoiceRiceAct$$ViewInjector<T extends com.sollebex.chontdo.act.my.myson.NewInvoiceRiceAct>
    implements ButterKnife.Injector<T> {

  /**
   * Each required lookup carries its field name so that a missing id reports which field failed.
   * The found view is then cast to the field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
    view = finder.findRequiredView(source, R.id.title_rtext, "field 'title_rtext'");
    target.title_rtext = finder.castView(view, R.id.title_rtext, "field 'title_rtext'");
    view = finder.findRequiredView(source, R.id.et_new_rice, "field 'et_new_rice'");
    target.et_new_rice = finder.castView(view, R.id.et_new_rice, "field 'et_new_rice'");
  }

  /**
   * Must stay in step with `inject`: each field bound there is cleared here.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.title_liv = null;
    target.title_rtext = null;
    target.et_new_rice = null;
  }
}
