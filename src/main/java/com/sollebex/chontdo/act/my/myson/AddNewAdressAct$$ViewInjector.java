/*
 * Binds the six views of AddNewAdressAct to its fields by resource id: inject finds each required
 * view in source and casts it to the field's declared type, one pair of calls per field, and reset
 * nulls the same six fields.
 */
package com.sollebex.chontdo.act.my.myson;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

public class AddNewAdressAct$$ViewInjector<T extends AddNewAdressAct> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required, so a layout lacking any of these ids reports an error naming that
     * field, and no later field is bound.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
        target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
        view = finder.findRequiredView(source, R.id.title_rtext, "field 'title_rtext'");
        target.title_rtext = finder.castView(view, R.id.title_rtext, "field 'title_rtext'");
        view = finder.findRequiredView(source, R.id.rl_select_address, "field 'rl_select_address'");
        target.rl_select_address = finder.castView(view, R.id.rl_select_address, "field 'rl_select_address'");
        view = finder.findRequiredView(source, R.id.detailed_address, "field 'detailed_address'");
        target.detailed_address = finder.castView(view, R.id.detailed_address, "field 'detailed_address'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    }

    /**
     * Clears exactly the fields that inject set, so the activity keeps no reference to the views
     * after reset.
     */
    @Override public void reset(T target) {
        target.title = null;
        target.title_liv = null;
        target.title_rtext = null;
        target.rl_select_address = null;
        target.detailed_address = null;
        target.tv_address = null;
    }
}
