/*
 * Binds ShowGalleryAct's back button, page label and pager to their layout views by id, each as a
 * required view cast to the field's type. reset sets the same three fields to null so the activity
 * stops holding those views.
 */
package com.sollebex.chontdo.act.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.photo.zoom.ViewPagerFixed;

public class ShowGalleryAct$$ViewInjector<T extends ShowGalleryAct> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gallery_back, "field 'back_bt'");
    target.back_bt = finder.castView(view, R.id.gallery_back, "field 'back_bt'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'tv_page'");
    target.tv_page = finder.castView(view, R.id.tv_page, "field 'tv_page'");
    view = finder.findRequiredView(source, R.id.gallery01, "field 'pager'");
    target.pager = finder.castView(view, R.id.gallery01, "field 'pager'");
  }

  @Override public void reset(T target) {
    target.back_bt = null;
    target.tv_page = null;
    target.pager = null;
  }
}
