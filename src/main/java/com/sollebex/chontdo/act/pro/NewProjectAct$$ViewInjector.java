/*
 * Binds the layout views of NewProjectAct to its package-private fields and clears them again.
 * inject looks up each view by its resource id in the given source, casts it to the field's
 * declared type and assigns it, and reset sets the same twenty fields back to null.
 * ButterKnife.inject(this) in NewProjectAct.initView runs inject right after the layout is set, so
 * the fields are usable from init onward.
 */
package com.sollebex.chontdo.act.pro;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;

/**
 * The type parameter lets the same binding serve any subclass of NewProjectAct, because every
 * field is reached through target.
 */
public class NewProjectAct$$ViewInjector<T extends NewProjectAct> implements ButterKnife.Injector<T> {
  /**
   * source is what the finder searches, here the activity itself. Each field takes two steps: a
   * lookup into the reused local view, then a cast and assignment.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // inflated layout, so every id used here must exist in it. castView reports the same
    // description if the view's class does not fit the field type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_rtext, "field 'title_rtext'");
    target.title_rtext = finder.castView(view, R.id.title_rtext, "field 'title_rtext'");
    view = finder.findRequiredView(source, R.id.title_liv, "field 'title_liv'");
    target.title_liv = finder.castView(view, R.id.title_liv, "field 'title_liv'");
    view = finder.findRequiredView(source, R.id.et_projectname, "field 'et_projectname'");
    target.et_projectname = finder.castView(view, R.id.et_projectname, "field 'et_projectname'");
    view = finder.findRequiredView(source, R.id.et_project_grade, "field 'et_project_grade'");
    target.et_project_grade = finder.castView(view, R.id.et_project_grade, "field 'et_project_grade'");
    view = finder.findRequiredView(source, R.id.sp_project_payway, "field 'sp_project_payway'");
    target.sp_project_payway = finder.castView(view, R.id.sp_project_payway, "field 'sp_project_payway'");
    view = finder.findRequiredView(source, R.id.et_project_time, "field 'et_project_time'");
    target.et_project_time = finder.castView(view, R.id.et_project_time, "field 'et_project_time'");
    view = finder.findRequiredView(source, R.id.et_project_demand, "field 'et_project_demand'");
    target.et_project_demand = finder.castView(view, R.id.et_project_demand, "field 'et_project_demand'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_project_address, "field 'et_project_address'");
    target.et_project_address = finder.castView(view, R.id.et_project_address, "field 'et_project_address'");
    // The three rb_ fields are declared CheckBox, so the views at these ids must be CheckBox
    // instances or subclasses for castView to succeed.
    view = finder.findRequiredView(source, R.id.rb_engineering_construction, "field 'rb_engineering_construction'");
    target.rb_engineering_construction = finder.castView(view, R.id.rb_engineering_construction, "field 'rb_engineering_construction'");
    view = finder.findRequiredView(source, R.id.rb_technical_support, "field 'rb_technical_support'");
    target.rb_technical_support = finder.castView(view, R.id.rb_technical_support, "field 'rb_technical_support'");
    view = finder.findRequiredView(source, R.id.rb_financial_support, "field 'rb_financial_support'");
    target.rb_financial_support = finder.castView(view, R.id.rb_financial_support, "field 'rb_financial_support'");
    view = finder.findRequiredView(source, R.id.cb_display_screen, "field 'cb_display_screen'");
    target.cb_display_screen = finder.castView(view, R.id.cb_display_screen, "field 'cb_display_screen'");
    view = finder.findRequiredView(source, R.id.cb_lighting, "field 'cb_lighting'");
    target.cb_lighting = finder.castView(view, R.id.cb_lighting, "field 'cb_lighting'");
    view = finder.findRequiredView(source, R.id.cb_brighten, "field 'cb_brighten'");
    target.cb_brighten = finder.castView(view, R.id.cb_brighten, "field 'cb_brighten'");
    view = finder.findRequiredView(source, R.id.cb_solar_power_station, "field 'cb_solar_power_station'");
    target.cb_solar_power_station = finder.castView(view, R.id.cb_solar_power_station, "field 'cb_solar_power_station'");
    view = finder.findRequiredView(source, R.id.cb_other, "field 'cb_other'");
    target.cb_other = finder.castView(view, R.id.cb_other, "field 'cb_other'");
    view = finder.findRequiredView(source, R.id.iv_add_pictre, "field 'iv_add_pictre'");
    target.iv_add_pictre = finder.castView(view, R.id.iv_add_pictre, "field 'iv_add_pictre'");
  }

  /**
   * Drops every view reference that inject set, so the target no longer holds its views. Any later
   * access to these fields in NewProjectAct would meet null.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.title_rtext = null;
    target.title_liv = null;
    target.et_projectname = null;
    target.et_project_grade = null;
    target.sp_project_payway = null;
    target.et_project_time = null;
    target.et_project_demand = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_project_address = null;
    target.rb_engineering_construction = null;
    target.rb_technical_support = null;
    target.rb_financial_support = null;
    target.cb_display_screen = null;
    target.cb_lighting = null;
    target.cb_brighten = null;
    target.cb_solar_power_station = null;
    target.cb_other = null;
    target.iv_add_pictre = null;
  }
}
