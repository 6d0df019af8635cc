/*
 * Lets the user pick one invoice title from a list, with the invoice text shown in each row. The
 * selection lives in a position-keyed map seeded from each entry's isUse flag. Tapping a row
 * clears all flags, marks that row, calls setCurrenPosition on DetailsInvoiceAct and redraws, and
 * each bind paints the tick from the map. The map is built only in the constructor, so it matches
 * the list given then.
 */
package com.sollebex.chontdo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.cart.cart_son.DetailsInvoiceAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.utils.sys.Lg;

import java.util.HashMap;
import java.util.List;

public class DetailsInvoiceAdp extends BaseAdapter {
    private List<JDataEntity> data;
    /**
     * Position strings such as "0" map to whether that row is ticked.
     */
    private HashMap<String, Boolean> states;
    private DetailsInvoiceAct context;
    private LayoutInflater inflater;

    public DetailsInvoiceAdp(DetailsInvoiceAct context, List<JDataEntity> data) {
        this.context = context;
        this.data = data;
        states = new HashMap<>();
        inflater = LayoutInflater.from(context);
        // Entries whose isUse is "1" start ticked, and every other value starts unticked. The list
        // must not be null.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIsUse().equals("1")) {
                states.put(String.valueOf(i), true);
            } else {
                states.put(String.valueOf(i), false);
            }
        }

    }

    @Override
    public int getCount() {
        return data.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final JDataEntity jDataEntity = data.get(position);
        ViewHolder mholder;
        if (convertView == null) {
            mholder = new ViewHolder();
            // This is the address row layout. The title view is made visible on every bind.
            convertView = inflater.inflate(R.layout.item_details_address_lv, null);
            mholder.rl_address_item = (LinearLayout) convertView.
                    findViewById(R.id.rl_address_item);
            mholder.tv_invoice = (TextView) convertView.findViewById(R.id.tv_invoice);
            convertView.setTag(mholder);
        } else {
            mholder = (ViewHolder) convertView.getTag();
        }
        // Fetched on each bind and then put into the holder, not cached when the holder is
        // created.
        final ImageView iv_isChecked = (ImageView) convertView.findViewById(R.id.iv_isChecked);
        mholder.iv_isChecked = iv_isChecked;
        mholder.tv_invoice.setText(jDataEntity.getTitleName());
        mholder.tv_invoice.setVisibility(View.VISIBLE);
        // Set again on each bind, so the handler uses this row's current position and tick view.
        mholder.rl_address_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resetting all keys before marking the tapped one keeps the choice single:
                // tapping row 0 from {"0": false, "1": true} leaves {"0": true, "1": false}.
                for (String key : states.keySet()) {
                    states.put(key, false);
                }
                iv_isChecked.setImageResource(R.mipmap.icon_tick);
                states.put(String.valueOf(position), true);
                // Reports the chosen position to the activity before the list repaints.
                context.setCurrenPosition(position);
                notifyDataSetChanged();
            }
        });

        // A missing key or a false value paints the empty mark.
        if (states.get(String.valueOf(position)) != null && states.get(String
                .valueOf(position)) == true) {
            iv_isChecked.setImageResource(R.mipmap.icon_tick);
            Lg.i("进来一次就成true了");
        } else {
            iv_isChecked.setImageResource(R.mipmap.icon_default);
            // Writing false for an absent key adds this position to the map, so later taps clear
            // it as well.
            states.put(String.valueOf(position), false);
        }
        return convertView;

    }

    class ViewHolder {
        TextView tv_invoice;
        ImageView iv_isChecked;
        LinearLayout rl_address_item;
    }
}
