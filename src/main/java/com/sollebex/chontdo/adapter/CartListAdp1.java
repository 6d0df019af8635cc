/*
 * RecyclerView version of the cart adapter, with an editable count field. Rows bind through a
 * ViewHolder that caches child views by id. Row taps and long presses go to an optional
 * OnRecyclerViewListener. Count changes from the field or the plus and minus buttons update the
 * GoodsList, commit to the cart fragment by row position and rerun calcAll, which sends the
 * checked count and total to CalcTotal. Checked state is stored on each item as "true" or "false".
 */
package com.sollebex.chontdo.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.entity.gsoninfo.GoodsList;
import com.sollebex.chontdo.fragment.CartFragment;
import com.sollebex.chontdo.interf.CalcTotal;
import com.sollebex.chontdo.interf.OnRecyclerViewListener;
import com.sollebex.chontdo.utils.ab.AbAppUtil;
import com.sollebex.chontdo.utils.ab.AbMathUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.sys.Lg;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CartListAdp1 extends RecyclerView.Adapter<CartListAdp1.ViewHolder> {
	protected Context context;
	private LayoutInflater inflater;
	private List<GoodsList> data;  // 适配器中的数据源
	private CartFragment cartFragment;
	/**
	 * Scratch count shared by every row's handlers; each handler sets it before reading it.
	 */
	private int num;
	private CalcTotal calcTotal;

	public CartListAdp1(Context context, List<GoodsList> data, CalcTotal calcTotal, CartFragment cartFragment) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.data = data;
		this.cartFragment = cartFragment;
		this.calcTotal = calcTotal;
	}

	public void isAllChecked(boolean allCheckedFlag) {
		for (int i = 0; i < data.size(); i++) {
			data.get(i).setIsChecked(String.valueOf(allCheckedFlag));
		}
		calcAll();
		notifyDataSetChanged();
	}

	/**
	 * True only when every item is checked. The first unchecked item ends the scan, and an empty
	 * list gives false.
	 */
	private boolean isAllSelect() {
		boolean isAllselect = false;
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getIsChecked().equals("true")) {
				isAllselect = true;
			} else {
				isAllselect = false;
				break;
			}
		}
		return isAllselect;
	}

	/**
	 * Plain double arithmetic, then rounded to two places. For example, 12.5×2 + 3×1 = 28.0,
	 * reported with checkedCount = 2.
	 */
	private void calcAll() {
		double total = 0;
		int checkedCount = 0;
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getIsChecked().equals("true")) {
				String price = String.valueOf(data.get(i).getPrice());
				String number = String.valueOf(data.get(i).getGnumber());
				total += Double.valueOf(price) * Double.valueOf(number);
				checkedCount++;
			}

		}
		Lg.i("/////////**************//" + total);
		if (total == 0) {
			total = 0.00;
		}
		calcTotal.setTotalMoney(checkedCount, String.valueOf(AbMathUtil.round(total, 2)));
	}

	/**
	 * Refills the constructor's list in place, so the caller's list object changes too. A null
	 * argument leaves it empty.
	 */
	public void replaceAll(List<GoodsList> data) {
		this.data.clear();
		if (data != null) {
			this.data.addAll(data);
		}
		notifyDataSetChanged();
	}

	/**
	 * Same in-place refill as replaceAll but without notifyDataSetChanged, so the rows keep
	 * showing old data until the caller triggers a refresh.
	 */
	public void replaceAllNoResh(List<GoodsList> data) {
		this.data.clear();
		if (data != null) {
			this.data.addAll(data);
		}
	}

	private OnRecyclerViewListener onRecyclerViewListener;

	public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
		this.onRecyclerViewListener = onRecyclerViewListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating against the parent with attachToRoot false gives the row the parent's layout
		// params and leaves attaching it to the RecyclerView.
		View inflate = inflater.inflate(R.layout.item_shop_cart_goods1, parent, false);
		return new ViewHolder(inflate);
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		final GoodsList goodsList = data.get(position);

		final TextView tv_good_name = viewHolder.getView(R.id.tv_good_name);
		final TextView tv_goods_value = viewHolder.getView(R.id.tv_goods_value);
		final EditText tv_num = viewHolder.getView(R.id.tv_num);
		final TextView iv_del = viewHolder.getView(R.id.iv_del);

		// 输入框失去焦点时提交数量，数量无效时重置为1
		tv_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
				} else {
					String str = tv_num.getText().toString().trim();
					// At most nine digits always fit in an int, so parseInt cannot overflow here.
					// "0", blank or non-digit text resets the field to 1 without committing
					// anything.
					if (str.matches("\\d{1,9}") && Integer.parseInt(str) > 0) {
						cartFragment.clickDialog(tv_num, position);
						calcAll();
					} else {
						tv_num.setText("1");
					}
				}
			}
		});

		final CheckBox goods_select = viewHolder.getView(R.id.goods_select);
		SimpleDraweeView iv_network = viewHolder.getView(R.id.iv_network);
		iv_network.setAspectRatio(1.778f);
		iv_network.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cartFragment.jumpDetail(goodsList.getGoodsId());
			}
		});

		tv_good_name.setText(goodsList.getGoodsName());

		if (!AbStrUtil.isEmpty(goodsList.getFilePath())) {
			iv_network.setImageURI(Uri.parse(goodsList.getFilePath()));
		}
		tv_goods_value.setText("￥" + AbMathUtil.setPointRoundTwo(goodsList.getPrice()));
		tv_num.setText(String.valueOf(goodsList.getGnumber()));

		final ImageView iv_plus = viewHolder.getView(R.id.iv_plus);
		final ImageView iv_reduction = viewHolder.getView(R.id.iv_reduction);

		iv_plus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String trim = tv_num.getText().toString().trim();
				if (trim.matches("\\d{1,9}")) {
					// At exactly "9999", plus shows a toast and changes nothing. With an empty
					// field or one holding no count, the stored count is re-committed without
					// being incremented.
					if (trim.equals("9999")) {
						AbToastUtil.showToast(context, "最大可购买数量为9999");
						return;
					}else{
						// For a field showing "12", 13 is committed for this row position.
						num = Integer.parseInt(trim);
						num = num + 1;
					}
				} else {
					num = goodsList.getGnumber();
				}
				cartFragment.iniCommit(position, num);
				tv_num.setText(String.valueOf(num));
				data.get(position).setGnumber(num);
				calcAll();
			}
		});

		iv_reduction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String trim = tv_num.getText().toString().trim();
				// Non-numeric text falls back to the stored count. The count never drops below 1,
				// and at 1 nothing is committed, though the field, the item and the total are
				// still refreshed.
				if (trim.matches("\\d{1,9}")) {
					num = Integer.parseInt(trim);
				} else {
					num = goodsList.getGnumber();
				}
				if (num != 1) {
					num = num - 1;
					cartFragment.iniCommit(position, num);
				}
				tv_num.setText(String.valueOf(num));
				data.get(position).setGnumber(num);
				calcAll();
			}

		});
		iv_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String label = iv_del.getText().toString().trim();
				if (label.equals("删除")) {
					AbAppUtil.hideKeyboard(cartFragment.getActivity());
					cartFragment.deleteClass(position);
				}
			}
		});

		// Every checked row reruns calcAll while it is bound, so one refresh can report the total
		// several times.
		if (data.get(position).getIsChecked().equals("true")) {
			goods_select.setChecked(true);
			calcAll();
		} else {
			goods_select.setChecked(false);
		}
		goods_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The box has already toggled when the click arrives, so its new state is what
				// gets stored.
				data.get(position).setIsChecked(String.valueOf(goods_select.isChecked()));
				if (isAllSelect()) {
					calcTotal.isAllSelect(true);
				} else {
					calcTotal.isAllSelect(false);
				}
				calcAll();
			}
		});
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

		private SparseArray<View> views;
		private View rootView;

		public ViewHolder(View itemView) {
			super(itemView);
			views = new SparseArray<View>();
			rootView = itemView;
			rootView.setOnClickListener(this);
			rootView.setOnLongClickListener(this);
		}

		// 通过Id获取View对象
		public <T extends View> T getView(int id) {
			// Each id is looked up once per holder with findViewById, and later binds reuse the
			// cached view.
			View view = views.get(id);
			if (null == view) {
				view = rootView.findViewById(id);
				views.put(id, view);
			}
			return (T) view;
		}

		@Override
		public void onClick(View v) {
			if (null != onRecyclerViewListener) {
				// The position is read from the holder when the click happens, not taken from the
				// last bind.
				onRecyclerViewListener.onItemClick(rootView, getPosition());
			}
		}

		@Override
		public boolean onLongClick(View v) {
			// With no listener set, returning false leaves the long press unconsumed.
			return null != onRecyclerViewListener ? onRecyclerViewListener.onItemLongClick(getPosition()) : false;
		}
	}

	public Object getItem(int position) {
		// Positions at or past the end give null instead of throwing.
		return position >= data.size() ? null : data.get(position);
	}
}
