/*
 * Binds the seven views of the developed-members screen to the activity's fields: the title text,
 * the search and back images, the member list, the count text and the two containers that switch
 * between the no-data and data states. Each lookup is required, so a layout missing any of these
 * ids fails binding with the quoted field name.
 */
package com.sollebex.chontdo.act.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class DevelopMemberAct$$ViewInjector<T extends DevelopMemberAct> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.title_riv, "field 'title_riv'");
        target.title_riv = finder.castView(view, R.id.title_riv, "field 'title_riv'");
        view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
        target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
        view = finder.findRequiredView(source, R.id.lv_development, "field 'lv_development'");
        target.lv_development = finder.castView(view, R.id.lv_development, "field 'lv_development'");
        view = finder.findRequiredView(source, R.id.tv_member_quantity, "field 'tv_member_quantity'");
        target.tv_member_quantity = finder.castView(view, R.id.tv_member_quantity, "field 'tv_member_quantity'");
        // ll_no_data and ll_show_data are bound separately because the activity toggles them as a
        // pair.
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
        target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
        view = finder.findRequiredView(source, R.id.ll_show_data, "field 'll_show_data'");
        target.ll_show_data = finder.castView(view, R.id.ll_show_data, "field 'll_show_data'");
    }

    /**
     * Nulls the same seven fields that inject assigned, and sets nothing else.
     */
    public void reset(T target) {
        target.title = null;
        target.title_riv = null;
        target.title_liv = null;
        target.lv_development = null;
        target.tv_member_quantity = null;
        target.ll_no_data = null;
        target.ll_show_data = null;
    }
}
