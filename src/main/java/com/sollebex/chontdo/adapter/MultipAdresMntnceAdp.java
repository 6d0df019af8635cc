/*
 * Lists saved delivery addresses with a radio button marking the one default address, and hands
 * delete, edit and set-default taps to MultipAdresMntnceAct by row position. Which row is the
 * default lives in default_states, a map keyed by the position as a string. The constructor and
 * replaceAll fill it from each entry's isUse flag, setDefault_states can swap it out, and a radio
 * tap flips it here before the activity is told. getView reads the map for each row and adds a
 * false entry for any drawn row that lacks one.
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
import com.sollebex.chontdo.act.my.MultipAdresMntnceAct;
import com.sollebex.chontdo.common.ViewHolder;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.utils.sys.Lg;

import java.util.HashMap;
import java.util.List;

public class MultipAdresMntnceAdp extends BaseAdapter{
	/**
	 * The owning activity, kept so that row clicks can call back into it.
	 */
	private MultipAdresMntnceAct context;
	/**
	 * Held by reference, so replaceAll empties and refills the caller's own list.
	 */
	private List<JDataEntity> data;
	private LayoutInflater inflater;
	/**
	 * Position string to "is default". Only a radio tap keeps at most one value true; seeding from
	 * isUse copies whatever the data says.
	 */
	private HashMap<String, Boolean> default_states;

	public MultipAdresMntnceAdp(MultipAdresMntnceAct context, List<JDataEntity> list) {
		this.context = context;
		this.data = list;
		default_states = new HashMap<>();
		inflater = LayoutInflater.from(context);

		// Seeds one entry per position, e.g. isUse values "0","1","0" give {"0":false, "1":true,
		// "2":false}.
		for(int i=0;i<list.size();i++){
			if (list.get(i).getIsUse().equals("1")) {
				default_states.put(String.valueOf(i), true);
			}else {
				default_states.put(String.valueOf(i), false);
			}
		}
	}

	/**
	 * Uses the given map as is and redraws, so later radio taps write into the caller's map.
	 */
	public void setDefault_states(HashMap<String, Boolean> default_states) {
		this.default_states = default_states;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The row id is just the position, so ids shift when rows are added or removed.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		
		final JDataEntity address= data.get(position);
		if (convertView == null) {
			// Inflates only when there is no recycled row, and passes no parent, so the row's root
			// layout parameters come from the ListView.
			convertView = inflater.inflate(R.layout.item_my_multiaddress_lv, null);
		}
		final TextView 	tv_city	=ViewHolder.get(convertView, R.id.tv_city);
		final TextView 	tv_address	=ViewHolder.get(convertView, R.id.tv_address);
		final RadioButton	rb_set_default	=ViewHolder.get(convertView, R.id.rb_set_default);
		LinearLayout bt_del	=ViewHolder.get(convertView, R.id.bt_del);
		LinearLayout 	bt_edit	=ViewHolder.get(convertView, R.id.bt_edit);
		final TextView 	tv_default_address	=ViewHolder.get(convertView, R.id.tv_default_address);

		// positions added after construction may have no entry yet
		if (Boolean.TRUE.equals(default_states.get(String.valueOf(position)))) {
			tv_default_address.setVisibility(View.VISIBLE);
			rb_set_default.setChecked(true);
		}else {
			rb_set_default.setChecked(false);
			tv_default_address.setVisibility(View.GONE);
		}
		tv_city.setText(address.getCityName()+address.getRegionName());
		tv_address.setText(address.getAddress());
		bt_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Positions are captured when the row is bound, so a tap refers to the row as it
				// was last drawn.
				context.deleteClass(position);
			}
		});
		bt_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.editClass(position);

				notifyDataSetChanged();
			}
		});

		rb_set_default.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

					// Clears every known key before marking this row, which leaves one default
					// among the keys in the map. Rows that were never drawn and never seeded have
					// no key to clear.
					for(String key:default_states.keySet()){  
						default_states.put(key, false);
					}
					default_states.put(String.valueOf(position), true);

				// The map is updated first so that the redraw below already shows the new default,
				// whatever the activity then does.
				context.defSetClass(position);
				rb_set_default.setChecked(true);
				tv_default_address.setVisibility(View.VISIBLE);

				notifyDataSetChanged();
			}
		});
		// Writes false for any position with no true entry. This gives every drawn row a key that
		// the loop in the radio listener can later reset.
		if (default_states.get(String.valueOf(position)) != null&&default_states.get(String.valueOf(position)) == true) {
			Lg.i("进来一次就成true了");
		}else {
			default_states.put(String.valueOf(position), false);
			rb_set_default.setChecked(false);
			tv_default_address.setVisibility(View.GONE);
		}
		return convertView;
	}
	/**
	 * Clears and refills the list given to the constructor in place, and rebuilds default_states
	 * from the new isUse values as the constructor does.
	 */
	public void replaceAll(List<JDataEntity> list) {
		data.clear();
		if (list != null) {
			data.addAll(list);
		}
		default_states.clear();
		// Same rule as the constructor: isUse "1" marks the default, and any other value does not.
		for(int i=0;i<data.size();i++){
			default_states.put(String.valueOf(i), data.get(i).getIsUse().equals("1"));
		}
		notifyDataSetChanged();
	}
	
}
