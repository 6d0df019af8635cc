/*
 * Binds the about screen's title text and back image to the activity's fields by resource id, and
 * nulls both in reset. A missing id fails the binding with the quoted field name.
 */
package com.sollebex.chontdo.act.main.main_son;

import android.view.View;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class AboutUsAct$$ViewInjector<T extends AboutUsAct> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
        target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
    }

    public void reset(T target) {
        target.title = null;
        target.title_liv = null;
    }
}
