/*
 * Manages the user's invoice titles: each row shows the title, a default radio button with a
 * default label, and delete and edit controls. A position-keyed map records which row is the
 * default; it is seeded from each entry's isUse flag and rebuilt by replaceAll. Row controls pass
 * their position to InvoiceAct through deleteClass, editClass and defSetClass. Choosing a default
 * also clears every other flag in the map and redraws, so only one row shows as the default.
 */
package com.sollebex.chontdo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.my.InvoiceAct;
import com.sollebex.chontdo.common.ViewHolder;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.utils.sys.Lg;

import java.util.HashMap;
import java.util.List;

public class InvoiceAdp extends BaseAdapter {
    private InvoiceAct context;
    private List<JDataEntity> data;
    private LayoutInflater inflater;
    /**
     * Keys are row positions as strings, and a true value marks that row as the default title.
     */
    private HashMap<String, Boolean> default_states;

    public InvoiceAdp(InvoiceAct context, List<JDataEntity> data) {
        this.context = context;
        this.data = data;
        this.default_states = new HashMap<>();
        inflater = LayoutInflater.from(context);
        // The list must not be null. Entries with isUse "1" start as the default: for example,
        // isUse values "1", "0" give {"0": true, "1": false}.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIsUse().equals("1")) {
                default_states.put(String.valueOf(i), true);
            } else {
                default_states.put(String.valueOf(i), false);
            }
        }
    }

    /**
     * 设置默认开票选中
     */
    public void setDefault_states(HashMap<String, Boolean> default_states) {
        // The map passed in is used directly, so later taps in this adapter write into the
        // caller's map.
        this.default_states = default_states;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_invoice, null);
        }
        JDataEntity jDataEntity = data.get(position);
        TextView tv_invoice = ViewHolder.get(convertView, R.id.tv_invoice);
        RadioButton rb_set_default = ViewHolder.get(convertView, R.id.rb_set_default);
        LinearLayout ll_del = ViewHolder.get(convertView, R.id.ll_del);
        LinearLayout ll_edit = ViewHolder.get(convertView, R.id.ll_edit);
        final TextView tv_default_address = ViewHolder.get(convertView, R.id.tv_default_address);
        // This first check sets both the radio button and the default label. The later check
        // repeats the radio state and fills in missing keys.
        if (default_states.get(String.valueOf(position)) != null && default_states.get(String.valueOf(position))){
            tv_default_address.setVisibility(View.VISIBLE);
            rb_set_default.setChecked(true);
        }else {
            rb_set_default.setChecked(false);
            tv_default_address.setVisibility(View.GONE);
        }
        tv_invoice.setText(jDataEntity.getTitleName());
        // Listeners are replaced on every bind, so a recycled row acts on its current position.
        ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.deleteClass(position);

            }
        });
        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.editClass(position);
                // Redraws after handing the edit to the activity.
                InvoiceAdp.this.notifyDataSetChanged();
            }
        });
        rb_set_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All flags go to false before the tapped row is set, so one default remains:
                // tapping row 1 from {"0": true, "1": false} gives {"0": false, "1": true}.
                for (String key : default_states.keySet()){
                    default_states.put(key,false);
                }
                default_states.put(String.valueOf(position),true);
                // The activity is told the new default before the redraw repaints the rows from
                // the map.
                context.defSetClass(position);
                rb_set_default.setChecked(true);
                tv_default_address.setVisibility(View.VISIBLE);

                InvoiceAdp.this.notifyDataSetChanged();
            }
        });
        if (default_states.get(String.valueOf(position)) != null && default_states.get(String.valueOf(position))){
            Lg.i("进来一次就成true了");
            rb_set_default.setChecked(true);
        }else {
            // Missing keys are stored as false, so the clear-all loop in the radio handler covers
            // this position too.
            default_states.put(String.valueOf(position), false);
            rb_set_default.setChecked(false);
            tv_default_address.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 绑定适配器数据
     */
    public void replaceAll(List<JDataEntity> data) {
        // default_states is rebuilt from the new isUse values, as the constructor does.
        this.data.clear();
        if (data != null)
            this.data.addAll(data);
        default_states.clear();
        for (int i = 0; i < this.data.size(); i++) {
            default_states.put(String.valueOf(i), this.data.get(i).getIsUse().equals("1"));
        }
        notifyDataSetChanged();
    }
}
