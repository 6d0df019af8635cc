/*
 * Binds the 30 view fields of ProOrderDetailsAct_copy to views looked up by resource id, then
 * clears them again on reset. inject and reset walk the same field list, which matches the
 * @InjectView fields declared in the activity one for one. Each lookup is required, so a layout
 * lacking one of these ids makes ButterKnife throw rather than leave a field null. castView checks
 * the found view against the field's declared type, so the layout and the field types must agree.
 * Adding or removing an @InjectView field means changing both methods here.
 */
package com.sollebex.chontdo.act.pro;

import android.view.View;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

/**
 * T is bounded to the activity class so this injector can write the activity's package-private
 * view fields directly; ButterKnife picks this class by its name suffix when ButterKnife.inject is
 * called on that activity.
 */
public class ProOrderDetailsAct_copy$$ViewInjector<T extends com.sollebex.chontdo.act.pro.ProOrderDetailsAct_copy> implements ButterKnife.Injector<T> {
    /**
     * source is whatever was handed to ButterKnife.inject (here the activity itself), and finder
     * knows how to search it for a view id. Each field is filled by a lookup followed by a cast,
     * and later assignments do not depend on earlier ones, so the order of pairs does not matter.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted "field 'title'" text is used only in the exception message, so a missing id
        // or a wrong view type names the field that failed; the same text is passed to both calls
        // of each pair.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.title_rtext, "field 'title_rtext'");
        target.title_rtext = finder.castView(view, R.id.title_rtext, "field 'title_rtext'");
        view = finder.findRequiredView(source, R.id.title_riv, "field 'title_riv'");
        target.title_riv = finder.castView(view, R.id.title_riv, "field 'title_riv'");
        view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
        target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
        view = finder.findRequiredView(source, R.id.tv_projectname, "field 'tv_projectname'");
        target.tv_projectname = finder.castView(view, R.id.tv_projectname, "field 'tv_projectname'");
        view = finder.findRequiredView(source, R.id.tv_project_grade, "field 'tv_project_grade'");
        target.tv_project_grade = finder.castView(view, R.id.tv_project_grade, "field 'tv_project_grade'");
        view = finder.findRequiredView(source, R.id.tv_project_payway, "field 'tv_project_payway'");
        target.tv_project_payway = finder.castView(view, R.id.tv_project_payway, "field 'tv_project_payway'");
        view = finder.findRequiredView(source, R.id.tv_project_time, "field 'tv_project_time'");
        target.tv_project_time = finder.castView(view, R.id.tv_project_time, "field 'tv_project_time'");
        view = finder.findRequiredView(source, R.id.tv_project_demand, "field 'tv_project_demand'");
        target.tv_project_demand = finder.castView(view, R.id.tv_project_demand, "field 'tv_project_demand'");
        view = finder.findRequiredView(source, R.id.tv_pro_type, "field 'tv_pro_type'");
        target.tv_pro_type = finder.castView(view, R.id.tv_pro_type, "field 'tv_pro_type'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.tv_follow_person, "field 'tv_follow_person'");
        target.tv_follow_person = finder.castView(view, R.id.tv_follow_person, "field 'tv_follow_person'");
        view = finder.findRequiredView(source, R.id.tv_solution, "field 'tv_solution'");
        target.tv_solution = finder.castView(view, R.id.tv_solution, "field 'tv_solution'");
        // The cast target type comes from the field being assigned, so ll_solution is cast to
        // LinearLayout; if the layout's view with this id is another class, castView fails here
        // rather than later in the activity.
        view = finder.findRequiredView(source, R.id.ll_solution, "field 'll_solution'");
        target.ll_solution = finder.castView(view, R.id.ll_solution, "field 'll_solution'");
        view = finder.findRequiredView(source, R.id.tv_communication_content, "field 'tv_communication_content'");
        target.tv_communication_content = finder.castView(view, R.id.tv_communication_content, "field 'tv_communication_content'");
        view = finder.findRequiredView(source, R.id.tv_quality_time, "field 'tv_quality_time'");
        target.tv_quality_time = finder.castView(view, R.id.tv_quality_time, "field 'tv_quality_time'");
        view = finder.findRequiredView(source, R.id.tv_project_address, "field 'tv_project_address'");
        target.tv_project_address = finder.castView(view, R.id.tv_project_address, "field 'tv_project_address'");
        view = finder.findRequiredView(source, R.id.tv_pro_scope, "field 'tv_pro_scope'");
        target.tv_pro_scope = finder.castView(view, R.id.tv_pro_scope, "field 'tv_pro_scope'");
        view = finder.findRequiredView(source, R.id.ll_show_data, "field 'll_show_data'");
        target.ll_show_data = finder.castView(view, R.id.ll_show_data, "field 'll_show_data'");
        // lv_solution is the app's own LinearLayoutForListView, so the layout must declare that
        // exact class (or a subclass) for this id or the cast fails.
        view = finder.findRequiredView(source, R.id.lv_solution, "field 'lv_solution'");
        target.lv_solution = finder.castView(view, R.id.lv_solution, "field 'lv_solution'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
        view = finder.findRequiredView(source, R.id.ll_pro_charge, "field 'll_pro_charge'");
        target.ll_pro_charge = finder.castView(view, R.id.ll_pro_charge, "field 'll_pro_charge'");
        view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
        target.ll_parent = finder.castView(view, R.id.ll_parent, "field 'll_parent'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.gv_imgflow, "field 'gv_imgflow'");
        target.gv_imgflow = finder.castView(view, R.id.gv_imgflow, "field 'gv_imgflow'");
        view = finder.findRequiredView(source, R.id.tv_gv_imgflow, "field 'tv_gv_imgflow'");
        target.tv_gv_imgflow = finder.castView(view, R.id.tv_gv_imgflow, "field 'tv_gv_imgflow'");
        view = finder.findRequiredView(source, R.id.bt_sure, "field 'bt_sure'");
        target.bt_sure = finder.castView(view, R.id.bt_sure, "field 'bt_sure'");
        view = finder.findRequiredView(source, R.id.bt_no_sure, "field 'bt_no_sure'");
        target.bt_no_sure = finder.castView(view, R.id.bt_no_sure, "field 'bt_no_sure'");
    }

    /**
     * Sets every field that inject filled back to null so the activity no longer holds its views;
     * after this, any code that touches these fields without calling inject again will get a
     * NullPointerException.
     */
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
