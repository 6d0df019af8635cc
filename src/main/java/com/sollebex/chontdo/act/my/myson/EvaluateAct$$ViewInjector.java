/*
 * Binds each annotated view field of an EvaluateAct to the view with the matching resource id, and
 * clears those fields again. inject handles all sixteen fields in a fixed sequence: it looks each
 * view up in the source through the finder, then casts it to the field's declared type. reset sets
 * the same sixteen fields back to null. EvaluateAct calls ButterKnife.inject(this) right after
 * setContentView, so every id must already exist in the inflated layout.
 */
package com.sollebex.chontdo.act.my.myson;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.ui.sal.LinearLayoutForListView;

/**
 * The type parameter lets the injector serve EvaluateAct or any subclass, since every assignment
 * only touches fields declared on EvaluateAct.
 */
public class EvaluateAct$$ViewInjector<T extends EvaluateAct> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup. A required lookup fails instead of returning null
        // when the id is absent from the source, and the quoted description names the field in
        // that failure message.
        View view;
        view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
        // castView converts the found view to the field's type, here an ImageView. It takes the id
        // and description again so that a type mismatch is reported against the right field.
        target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.title_rtext, "field 'title_rtext'");
        target.title_rtext = finder.castView(view, R.id.title_rtext, "field 'title_rtext'");
        view = finder.findRequiredView(source, R.id.tv_evaluate_content, "field 'tv_evaluate_content'");
        target.tv_evaluate_content = finder.castView(view, R.id.tv_evaluate_content,
                "field 'tv_evaluate_content'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
        target.tv_no_data = finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
        // The evaluation list is a LinearLayoutForListView, so the cast targets that class rather
        // than a platform list view.
        view = finder.findRequiredView(source, R.id.lv_evaluation, "field 'lv_evaluation'");
        target.lv_evaluation = finder.castView(view, R.id.lv_evaluation,
                "field 'lv_evaluation'");
        view = finder.findRequiredView(source, R.id.et_evaluate, "field 'et_evaluate'");
        target.et_evaluate = finder.castView(view, R.id.et_evaluate, "field 'et_evaluate'");
        view = finder.findRequiredView(source, R.id.rtb_guide, "field 'rtb_guide'");
        target.rtb_guide = finder.castView(view, R.id.rtb_guide, "field 'rtb_guide'");
        view = finder.findRequiredView(source, R.id.rtb_pro_qui, "field 'rtb_pro_qui'");
        target.rtb_pro_qui = finder.castView(view, R.id.rtb_pro_qui, "field 'rtb_pro_qui'");
        view = finder.findRequiredView(source, R.id.rtb_ser_qui, "field 'rtb_ser_qui'");
        target.rtb_ser_qui = finder.castView(view, R.id.rtb_ser_qui, "field 'rtb_ser_qui'");
        view = finder.findRequiredView(source, R.id.tv_guide, "field 'tv_guide'");
        target.tv_guide = finder.castView(view, R.id.tv_guide, "field 'tv_guide'");
        view = finder.findRequiredView(source, R.id.tv_pro_qui, "field 'tv_pro_qui'");
        target.tv_pro_qui = finder.castView(view, R.id.tv_pro_qui, "field 'tv_pro_qui'");
        view = finder.findRequiredView(source, R.id.tv_ser_qui, "field 'tv_ser_qui'");
        target.tv_ser_qui = finder.castView(view, R.id.tv_ser_qui, "field 'tv_ser_qui'");
        view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'll_evaluate'");
        target.ll_evaluate = finder.castView(view, R.id.ll_evaluate, "field 'll_evaluate'");
        view = finder.findRequiredView(source, R.id.ll_show_evaluate, "field 'll_show_evaluate'");
        target.ll_show_evaluate = finder.castView(view, R.id.ll_show_evaluate,
                "field 'll_show_evaluate'");
        // The submit button is bound last; EvaluateAct attaches its click listener in initData,
        // not here.
        view = finder.findRequiredView(source, R.id.bt_commit, "field 'bt_commit'");
        target.bt_commit = finder.castView(view, R.id.bt_commit, "field 'bt_commit'");
    }

    /**
     * Nulls exactly the fields that inject assigned, so the target keeps no references to its old
     * views. A field added to inject must also be added here.
     */
    @Override
    public void reset(T target) {
        target.title_liv = null;
        target.title = null;
        target.title_rtext = null;
        target.tv_evaluate_content = null;
        target.tv_no_data = null;
        target.lv_evaluation = null;
        target.et_evaluate = null;
        target.rtb_guide = null;
        target.rtb_pro_qui = null;
        target.rtb_ser_qui = null;
        target.tv_guide = null;
        target.tv_pro_qui = null;
        target.tv_ser_qui = null;
        target.ll_evaluate = null;
        target.ll_show_evaluate = null;
        target.bt_commit = null;
    }
}
