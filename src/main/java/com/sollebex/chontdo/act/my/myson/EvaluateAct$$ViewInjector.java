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

public class EvaluateAct$$ViewInjector<T extends EvaluateAct> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
        target.title_liv = (ImageView) finder.castView(view, R.id.title_liv, "field 'title_liv'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.title_rtext, "field 'title_rtext'");
        target.title_rtext = (TextView) finder.castView(view, R.id.title_rtext, "field 'title_rtext'");
        view = (View) finder.findRequiredView(source, R.id.tv_evaluate_content, "field 'tv_evaluate_content'");
        target.tv_evaluate_content = (TextView) finder.castView(view, R.id.tv_evaluate_content,
                "field 'tv_evaluate_content'");
        view = (View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
        target.tv_no_data = (TextView) finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
        view = (View) finder.findRequiredView(source, R.id.lv_evaluation, "field 'lv_evaluation'");
        target.lv_evaluation = (LinearLayoutForListView) finder.castView(view, R.id.lv_evaluation,
                "field 'lv_evaluation'");
        view = (View) finder.findRequiredView(source, R.id.et_evaluate, "field 'et_evaluate'");
        target.et_evaluate = (EditText) finder.castView(view, R.id.et_evaluate, "field 'et_evaluate'");
        view = (View) finder.findRequiredView(source, R.id.rtb_guide, "field 'rtb_guide'");
        target.rtb_guide = (RatingBar) finder.castView(view, R.id.rtb_guide, "field 'rtb_guide'");
        view = (View) finder.findRequiredView(source, R.id.rtb_pro_qui, "field 'rtb_pro_qui'");
        target.rtb_pro_qui = (RatingBar) finder.castView(view, R.id.rtb_pro_qui, "field 'rtb_pro_qui'");
        view = (View) finder.findRequiredView(source, R.id.rtb_ser_qui, "field 'rtb_ser_qui'");
        target.rtb_ser_qui = (RatingBar) finder.castView(view, R.id.rtb_ser_qui, "field 'rtb_ser_qui'");
        view = (View) finder.findRequiredView(source, R.id.tv_guide, "field 'tv_guide'");
        target.tv_guide = (TextView) finder.castView(view, R.id.tv_guide, "field 'tv_guide'");
        view = (View) finder.findRequiredView(source, R.id.tv_pro_qui, "field 'tv_pro_qui'");
        target.tv_pro_qui = (TextView) finder.castView(view, R.id.tv_pro_qui, "field 'tv_pro_qui'");
        view = (View) finder.findRequiredView(source, R.id.tv_ser_qui, "field 'tv_ser_qui'");
        target.tv_ser_qui = (TextView) finder.castView(view, R.id.tv_ser_qui, "field 'tv_ser_qui'");
        view = (View) finder.findRequiredView(source, R.id.ll_evaluate, "field 'll_evaluate'");
        target.ll_evaluate = (LinearLayout) finder.castView(view, R.id.ll_evaluate, "field 'll_evaluate'");
        view = (View) finder.findRequiredView(source, R.id.ll_show_evaluate, "field 'll_show_evaluate'");
        target.ll_show_evaluate = (LinearLayout) finder.castView(view, R.id.ll_show_evaluate,
                "field 'll_show_evaluate'");
        view = (View) finder.findRequiredView(source, R.id.bt_commit, "field 'bt_commit'");
        target.bt_commit = (Button) finder.castView(view, R.id.bt_commit, "field 'bt_commit'");
    }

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
