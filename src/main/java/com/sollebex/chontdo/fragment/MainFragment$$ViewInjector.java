/*
 * Binds the views of MainFragment's layout to its fields. inject looks each view up by resource id
 * in source through the ButterKnife Finder and casts it to the field's type; reset sets each of
 * those fields back to null. Both methods cover the same 26 fields in the same order, so a field
 * added to one belongs in the other too.
 */
package com.sollebex.chontdo.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollebex.chontdo.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Typed on T extends MainFragment, so the same binding code serves MainFragment and its
 * subclasses. It writes the fields directly, so they must stay non-private and in this package.
 */
public class MainFragment$$ViewInjector<T extends MainFragment> implements ButterKnife.Injector<T> {
    /**
     * Fills every bound field in one pass, one lookup and one cast per field. source is whatever
     * the Finder searches: for a fragment, the view inflated in onCreateView.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It only carries each result from findRequiredView
        // to castView.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source, and
        // the quoted text names the field in that error. castView then checks the view's class, so
        // a layout change that swaps a widget type fails here, at binding time, rather than later
        // inside MainFragment.
        view = finder.findRequiredView(source, R.id.ll_show_data, "field 'll_show_data'");
        target.ll_show_data = finder.castView(view, R.id.ll_show_data, "field 'll_show_data'");
        view = finder.findRequiredView(source, R.id.ll_collect, "field 'll_collect'");
        target.ll_collect = finder.castView(view, R.id.ll_collect, "field 'll_collect'");
        view = finder.findRequiredView(source, R.id.ll_led, "field 'll_led'");
        target.ll_led = finder.castView(view, R.id.ll_led, "field 'll_led'");
        view = finder.findRequiredView(source, R.id.ll_custom, "field 'll_custom'");
        target.ll_custom = finder.castView(view, R.id.ll_custom, "field 'll_custom'");
        view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
        target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
        view = finder.findRequiredView(source, R.id.ll_new_good, "field 'll_new_good'");
        target.ll_new_good = finder.castView(view, R.id.ll_new_good, "field 'll_new_good'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.new_show, "field 'new_show'");
        target.new_show = finder.castView(view, R.id.new_show, "field 'new_show'");
        view = finder.findRequiredView(source, R.id.ll_led_more, "field 'll_led_more'");
        target.ll_led_more = finder.castView(view, R.id.ll_led_more, "field 'll_led_more'");
        view = finder.findRequiredView(source, R.id.ll_led_show_more, "field 'll_led_show_more'");
        target.ll_led_show_more = finder.castView(view, R.id.ll_led_show_more, "field 'll_led_show_more'");
        view = finder.findRequiredView(source, R.id.ll_other_show_more, "field 'll_other_show_more'");
        target.ll_other_show_more = finder.castView(view, R.id.ll_other_show_more, "field 'll_other_show_more'");
        view = finder.findRequiredView(source, R.id.ll_led_brighten_more, "field 'll_led_brighten_more'");
        target.ll_led_brighten_more = finder.castView(view, R.id.ll_led_brighten_more, "field 'll_led_brighten_more'");
        view = finder.findRequiredView(source, R.id.iv_network, "field 'iv_network'");
        target.iv_network = finder.castView(view, R.id.iv_network, "field 'iv_network'");
        view = finder.findRequiredView(source, R.id.iv_network1, "field 'iv_network1'");
        target.iv_network1 = finder.castView(view, R.id.iv_network1, "field 'iv_network1'");
        view = finder.findRequiredView(source, R.id.iv_network2, "field 'iv_network2'");
        target.iv_network2 = finder.castView(view, R.id.iv_network2, "field 'iv_network2'");
        view = finder.findRequiredView(source, R.id.iv_led_brighten1, "field 'iv_led_brighten1'");
        target.iv_led_brighten1 = finder.castView(view, R.id.iv_led_brighten1, "field 'iv_led_brighten1'");
        view = finder.findRequiredView(source, R.id.iv_led_brighten2, "field 'iv_led_brighten2'");
        target.iv_led_brighten2 = finder.castView(view, R.id.iv_led_brighten2, "field 'iv_led_brighten2'");
        view = finder.findRequiredView(source, R.id.iv_led_lighting1, "field 'iv_led_lighting1'");
        target.iv_led_lighting1 = finder.castView(view, R.id.iv_led_lighting1, "field 'iv_led_lighting1'");
        view = finder.findRequiredView(source, R.id.iv_led_lighting2, "field 'iv_led_lighting2'");
        target.iv_led_lighting2 = finder.castView(view, R.id.iv_led_lighting2, "field 'iv_led_lighting2'");
        view = finder.findRequiredView(source, R.id.iv_led_show1, "field 'iv_led_show1'");
        target.iv_led_show1 = finder.castView(view, R.id.iv_led_show1, "field 'iv_led_show1'");
        view = finder.findRequiredView(source, R.id.iv_led_show2, "field 'iv_led_show2'");
        target.iv_led_show2 = finder.castView(view, R.id.iv_led_show2, "field 'iv_led_show2'");
        view = finder.findRequiredView(source, R.id.iv_other_show1, "field 'iv_other_show1'");
        target.iv_other_show1 = finder.castView(view, R.id.iv_other_show1, "field 'iv_other_show1'");
        view = finder.findRequiredView(source, R.id.iv_other_show2, "field 'iv_other_show2'");
        target.iv_other_show2 = finder.castView(view, R.id.iv_other_show2, "field 'iv_other_show2'");
        // From here the ids differ from the field names: R.id.vp feeds viewPager, R.id.viewGroup
        // feeds linearLayout and R.id.chat_swipe_layout feeds swipeRefreshLayout. Renaming either
        // side means editing both the lookup and its message.
        view = finder.findRequiredView(source, R.id.vp, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.vp, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.viewGroup, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.viewGroup, "field 'linearLayout'");
        view = finder.findRequiredView(source, R.id.chat_swipe_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.chat_swipe_layout, "field 'swipeRefreshLayout'");
    }

    /**
     * Drops the fragment's references to every bound view, so the old view tree is no longer held
     * through these fields. After this, any MainFragment code that dereferences them throws
     * NullPointerException until inject runs again.
     */
    @Override
    public void reset(T target) {
        target.ll_show_data = null;
        target.ll_collect = null;
        target.ll_led = null;
        target.ll_custom = null;
        target.ll_all = null;
        target.ll_new_good = null;
        target.scrollView = null;
        target.new_show = null;
        target.ll_led_more = null;
        target.ll_led_show_more = null;
        target.ll_other_show_more = null;
        target.ll_led_brighten_more = null;
        target.iv_network = null;
        target.iv_network1 = null;
        target.iv_network2 = null;
        target.iv_led_brighten1 = null;
        target.iv_led_brighten2 = null;
        target.iv_led_lighting1 = null;
        target.iv_led_lighting2 = null;
        target.iv_led_show1 = null;
        target.iv_led_show2 = null;
        target.iv_other_show1 = null;
        target.iv_other_show2 = null;
        target.viewPager = null;
        target.linearLayout = null;
        target.swipeRefreshLayout = null;
    }
}
