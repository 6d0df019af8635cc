/*
 * Binds ShowEnlargeImage's image and ll_parent fields to the views with those ids found in source;
 * reset clears both references.
 */
package com.sollebex.chontdo.utils.dia;

import android.view.View;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class ShowEnlargeImage$$ViewInjector<T extends ShowEnlargeImage> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // These are required lookups: a missing id fails with a message naming the field.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.ll_parent = finder.castView(view, R.id.ll_parent, "field 'll_parent'");
  }

  @Override public void reset(T target) {
    target.image = null;
    target.ll_parent = null;
  }
}
