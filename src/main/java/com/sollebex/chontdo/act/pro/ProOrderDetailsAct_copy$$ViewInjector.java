package com.sollebex.chontdo.act.pro;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.ui.sal.LinearLayoutForListView;

public class ProOrderDetailsAct_copy$$ViewInjector<T extends com.sollebex.chontdo.act.pro.ProOrderDetailsAct_copy> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.title_rtext, "field 'title_rtext'");
        target.title_rtext = (TextView) finder.castView(view, R.id.title_rtext, "field 'title_rtext'");
        view = finder.findRequiredView(source, R.id.title_riv, "field 'title_riv'");
        target.title_riv = (ImageView) finder.castView(view, R.id.title_riv, "field 'title_riv'");
        view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
        target.title_liv = (ImageView) finder.castView(view, R.id.title_liv, "field 'title_liv'");
        view = finder.findRequiredView(source, R.id.tv_projectname, "field 'tv_projectname'");
        target.tv_projectname = (TextView) finder.castView(view, R.id.tv_projectname, "field 'tv_projectname'");
        view = finder.findRequiredView(source, R.id.tv_project_grade, "field 'tv_project_grade'");
        target.tv_project_grade = (TextView) finder.castView(view, R.id.tv_project_grade, "field 'tv_project_grade'");
        view = finder.findRequiredView(source, R.id.tv_project_payway, "field 'tv_project_payway'");
        target.tv_project_payway = (TextView) finder.castView(view, R.id.tv_project_payway, "field 'tv_project_payway'");
        view = finder.findRequiredView(source, R.id.tv_project_time, "field 'tv_project_time'");
        target.tv_project_time = (TextView) finder.castView(view, R.id.tv_project_time, "field 'tv_project_time'");
        view = finder.findRequiredView(source, R.id.tv_project_demand, "field 'tv_project_demand'");
        target.tv_project_demand = (TextView) finder.castView(view, R.id.tv_project_demand, "field 'tv_project_demand'");
        view = finder.findRequiredView(source, R.id.tv_pro_type, "field 'tv_pro_type'");
        target.tv_pro_type = (TextView) finder.castView(view, R.id.tv_pro_type, "field 'tv_pro_type'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = (TextView) finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.tv_follow_person, "field 'tv_follow_person'");
        target.tv_follow_person = (TextView) finder.castView(view, R.id.tv_follow_person, "field 'tv_follow_person'");
        view = finder.findRequiredView(source, R.id.tv_solution, "field 'tv_solution'");
        target.tv_solution = (TextView) finder.castView(view, R.id.tv_solution, "field 'tv_solution'");
        view = finder.findRequiredView(source, R.id.ll_solution, "field 'll_solution'");
        target.ll_solution = (LinearLayout) finder.castView(view, R.id.ll_solution, "field 'll_solution'");
        view = finder.findRequiredView(source, R.id.tv_communication_content, "field 'tv_communication_content'");
        target.tv_communication_content = (TextView) finder.castView(view, R.id.tv_communication_content, "field 'tv_communication_content'");
        view = finder.findRequiredView(source, R.id.tv_quality_time, "field 'tv_quality_time'");
        target.tv_quality_time = (TextView) finder.castView(view, R.id.tv_quality_time, "field 'tv_quality_time'");
        view = finder.findRequiredView(source, R.id.tv_project_address, "field 'tv_project_address'");
        target.tv_project_address = (TextView) finder.castView(view, R.id.tv_project_address, "field 'tv_project_address'");
        view = finder.findRequiredView(source, R.id.tv_pro_scope, "field 'tv_pro_scope'");
        target.tv_pro_scope = (TextView) finder.castView(view, R.id.tv_pro_scope, "field 'tv_pro_scope'");
        view = finder.findRequiredView(source, R.id.ll_show_data, "field 'll_show_data'");
        target.ll_show_data = (LinearLayout) finder.castView(view, R.id.ll_show_data, "field 'll_show_data'");
        view = finder.findRequiredView(source, R.id.lv_solution, "field 'lv_solution'");
        target.lv_solution = (LinearLayoutForListView) finder.castView(view, R.id.lv_solution, "field 'lv_solution'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.ll_bottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
        view = finder.findRequiredView(source, R.id.ll_pro_charge, "field 'll_pro_charge'");
        target.ll_pro_charge = (LinearLayout) finder.castView(view, R.id.ll_pro_charge, "field 'll_pro_charge'");
        view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
        target.ll_parent = (RelativeLayout) finder.castView(view, R.id.ll_parent, "field 'll_parent'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.gv_imgflow, "field 'gv_imgflow'");
        target.gv_imgflow = (GridView) finder.castView(view, R.id.gv_imgflow, "field 'gv_imgflow'");
        view = finder.findRequiredView(source, R.id.tv_gv_imgflow, "field 'tv_gv_imgflow'");
        target.tv_gv_imgflow = (TextView) finder.castView(view, R.id.tv_gv_imgflow, "field 'tv_gv_imgflow'");
        view = finder.findRequiredView(source, R.id.bt_sure, "field 'bt_sure'");
        target.bt_sure = (Button) finder.castView(view, R.id.bt_sure, "field 'bt_sure'");
        view = finder.findRequiredView(source, R.id.bt_no_sure, "field 'bt_no_sure'");
        target.bt_no_sure = (Button) finder.castView(view, R.id.bt_no_sure, "field 'bt_no_sure'");
    }

    @Override public void reset(T target) {
        target.title = null;
        target.title_rtext = null;
        target.title_riv = null;
        target.title_liv = null;
        target.tv_projectname = null;
        target.tv_project_grade = null;
        target.tv_project_payway = null;
        target.tv_project_time = null;
        target.tv_project_demand = null;
        target.tv_pro_type = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.tv_follow_person = null;
        target.tv_solution = null;
        target.ll_solution = null;
        target.tv_communication_content = null;
        target.tv_quality_time = null;
        target.tv_project_address = null;
        target.tv_pro_scope = null;
        target.ll_show_data = null;
        target.lv_solution = null;
        target.ll_bottom = null;
        target.ll_pro_charge = null;
        target.ll_parent = null;
        target.scrollView = null;
        target.gv_imgflow = null;
        target.tv_gv_imgflow = null;
        target.bt_sure = null;
        target.bt_no_sure = null;
    }
}
