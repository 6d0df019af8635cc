/*
 * Looks up the collect screen's back image, title, list and empty-state container by id and
 * assigns them to the activity's fields.
 */
package com.sollebex.chontdo.act.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class CollectAct$$ViewInjector<T extends CollectAct> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
        target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // findRequiredView fails with the quoted field description when an id is absent, so any
        // layout this activity inflates must contain all four views.
        view = finder.findRequiredView(source, R.id.list_collect, "field 'list_collect'");
        target.list_collect = finder.castView(view, R.id.list_collect, "field 'list_collect'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
        target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
    }

    /**
     * Nulls exactly the four fields that inject sets, and touches nothing else on the target.
     */
    public void reset(T target) {
        target.title_liv = null;
        target.title = null;
        target.list_collect = null;
        target.ll_no_data = null;
    }
}
