/*
 * Lets the user pick one delivery address from a list; each row shows the city plus region, the
 * street address and a tick on the chosen row. A position-keyed map of booleans holds the
 * selection and starts from each entry's isUse flag. Tapping a row clears every flag, sets the
 * tapped one, reports the position to DetailsAddressAct through setCurrenPosition, and redraws so
 * every row repaints its tick from the map. replaceAll rebuilds the map whenever the list changes.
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
import com.sollebex.chontdo.act.cart.cart_son.DetailsAddressAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.utils.sys.Lg;

import java.util.HashMap;
import java.util.List;

public class DetailsAddressAdp extends BaseAdapter {
    private List<JDataEntity> data;
    /**
     * Keys are row positions as strings, such as "0" or "1", and each value says whether that row
     * is ticked.
     */
    private HashMap<String, Boolean> states;
    private DetailsAddressAct context;
    private LayoutInflater inflater;

    public DetailsAddressAdp(DetailsAddressAct context, List<JDataEntity> data) {
        this.context = context;
        this.data = data;
        states = new HashMap<>();
        inflater = LayoutInflater.from(context);
        // The list must not be null, since its size is read. With isUse values "0", "1", "0" the
        // map becomes {"0": false, "1": true, "2": false}.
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
            convertView = inflater.inflate(R.layout.item_details_address_lv, null);
            mholder.rl_address_item = (LinearLayout) convertView.
                    findViewById(R.id.rl_address_item);
            mholder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
            mholder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(mholder);
        } else {
            mholder = (ViewHolder) convertView.getTag();
        }
        // Looked up on every bind rather than when the holder is made, then stored in the holder.
        final ImageView iv_isChecked = (ImageView) convertView.findViewById(R.id.iv_isChecked);
        mholder.iv_isChecked = iv_isChecked;
        mholder.tv_address.setText(jDataEntity.getAddress());
        mholder.tv_city.setText(jDataEntity.getCityName() + jDataEntity.getRegionName());
        // A fresh listener is set on each bind, so position and iv_isChecked refer to this row's
        // current bind.
        mholder.rl_address_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing every key first keeps at most one row ticked: tapping row 2 from {"0":
                // false, "1": true, "2": false} gives {"0": false, "1": false, "2": true}.
                for (String key : states.keySet()) {
                    states.put(key, false);
                }
                // The tick shows at once, and the redraw below then repaints every row from the
                // map.
                iv_isChecked.setImageResource(R.mipmap.icon_tick);
                states.put(String.valueOf(position), true);

                // The activity learns the chosen position before the list redraws.
                context.setCurrenPosition(position);
                notifyDataSetChanged();
            }
        });

        // A missing key reads as not selected.
        if (states.get(String.valueOf(position)) != null && states.get(String
                .valueOf(position)) == true) {
            iv_isChecked.setImageResource(R.mipmap.icon_tick);
            Lg.i("进来一次就成true了");
        } else {
            iv_isChecked.setImageResource(R.mipmap.icon_default);
            // Storing false for a missing key gives this position an entry, so the clear-all loop
            // in the click handler reaches it too.
            states.put(String.valueOf(position), false);
        }
        return convertView;

    }


    /**
     * 绑定适配器数据
     */
    public void replaceAll(List<JDataEntity> data) {
        // states is rebuilt from the new isUse values, as the constructor does.
        this.data.clear();
        if (data != null)
            this.data.addAll(data);
        states.clear();
        for (int i = 0; i < this.data.size(); i++) {
            states.put(String.valueOf(i), this.data.get(i).getIsUse().equals("1"));
        }
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tv_city;
        TextView tv_address;
        ImageView iv_isChecked;
        LinearLayout rl_address_item;
    }
}
