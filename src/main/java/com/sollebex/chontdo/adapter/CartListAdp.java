/*
 * List adapter for shopping-cart rows. Each row shows a goods item's name, price and count, plus a
 * check box, a delete label and plus and minus buttons that edit the count. Each count edit writes
 * the new value into the GoodsList and reports it to the cart fragment. Check and count changes
 * rerun calcAll, which pushes the checked-item count and the total to the CalcTotal callback.
 * Checked state is stored on each item as the string "true" or "false". The fragment also handles
 * the count dialog, detail navigation and deletion by row position.
 */
package com.sollebex.chontdo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.ViewHolder;
import com.sollebex.chontdo.entity.gsoninfo.GoodsList;
import com.sollebex.chontdo.fragment.CartFragment1;
import com.sollebex.chontdo.interf.CalcTotal;
import com.sollebex.chontdo.utils.ab.AbAppUtil;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbMathUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.Arith;
import com.sollebex.chontdo.utils.sys.Lg;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CartListAdp extends BaseAdapter {
    protected Context context;
    private LayoutInflater inflater;
    private List<GoodsList> data;  // 适配器中的数据源
    private CartFragment1 cartFragment;
    /**
     * Scratch count shared by every row's plus and minus handlers; each handler sets it before
     * reading it.
     */
    private int num;
    private boolean isClick = false;
    private CalcTotal calcTotal;

    public CartListAdp(Context context, List<GoodsList> data, CalcTotal calcTotal, CartFragment1 cartFragment) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.cartFragment = cartFragment;
        this.calcTotal = calcTotal;
        this.isClick = false;
    }

    /**
     * Stores the flag as the string "true" or "false" on every item and recomputes the total. The
     * refresh rebinds the rows, and checked rows trigger calcAll again.
     */
    public void isAllChecked(boolean allCheckedFlag) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIsChecked(String.valueOf(allCheckedFlag));
        }
        calcAll();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GoodsList goodsList = data.get(position);
        // Recycled rows keep their child views, but every listener below is reattached so it
        // captures this row's position and item.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shop_cart_goods, null);
        }

        final TextView tv_good_name = ViewHolder.get(convertView, R.id.tv_good_name);
        final TextView tv_goods_value = ViewHolder.get(convertView, R.id.tv_goods_value);
        final TextView tv_num = ViewHolder.get(convertView, R.id.tv_num);
        final TextView iv_del = ViewHolder.get(convertView, R.id.iv_del);

        tv_num.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cartFragment.clickDialog(tv_num, position);
                calcAll();
            }
        });

        // Tapping the row background clears focus from the count field and hides the keyboard, but
        // only while that field is clickable.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击别的地方输入法隐藏
                if (!tv_num.isClickable()) {
                    AbLogUtil.i("hideKeyboard", "我点击了");
                } else {
                    tv_num.clearFocus();
                    AbAppUtil.hideKeyboard(cartFragment.getActivity());
                    AbLogUtil.i("hideKeyboard", "我没点击");
                }
            }
        });

        final CheckBox goods_select = ViewHolder.get(convertView, R.id.goods_select);
        SimpleDraweeView iv_network = ViewHolder.get(convertView, R.id.iv_network);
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

        final ImageView iv_plus = ViewHolder.get(convertView, R.id.iv_plus);
        final ImageView iv_reduction = ViewHolder.get(convertView, R.id.iv_reduction);

        iv_plus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The count is read from the field rather than the item, falling back to the
                // stored count when the field is blank. A field showing "3" commits 4 for this
                // goods id.
                String trim = tv_num.getText().toString().trim();
                if (!AbStrUtil.isEmpty(trim)) {
                    num = Integer.parseInt(trim);
                } else {
                    num = goodsList.getGnumber();
                }
                num = num + 1;
                cartFragment.iniCommit(goodsList.getId(), num);
                tv_num.setText(String.valueOf(num));
                data.get(position).setGnumber(num);
                calcAll();
            }
        });

        iv_reduction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The count is floored at 1: "1" stays 1 and nothing is committed, while "5"
                // commits 4. The field, the item and the total are refreshed in both cases.
                num = Integer.parseInt(tv_num.getText().toString().trim());
                if (num != 1) {
                    num = num - 1;
                    cartFragment.iniCommit(goodsList.getId(), num);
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
                // Deletion runs only while the label reads exactly this text; with any other text
                // the tap does nothing.
                if (label.equals("删除")) {
                    AbAppUtil.hideKeyboard(cartFragment.getActivity());
                    cartFragment.deleteClass(position);
                }
            }
        });

        // Every checked row recomputes the total as it is bound, so a refresh can fire the total
        // callback once per bound checked row.
        if (data.get(position).getIsChecked().equals("true")) {
            goods_select.setChecked(true);
            calcAll();
        } else {
            goods_select.setChecked(false);
        }
        goods_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled by the time the click arrives, so its new state is
                // copied to the item before the all-selected flag is reported.
                data.get(position).setIsChecked(String.valueOf(goods_select.isChecked()));
                if (isAllSelect()) {
                    calcTotal.isAllSelect(true);
                } else {
                    calcTotal.isAllSelect(false);
                }
                calcAll();
            }
        });

        return convertView;
    }

    /**
     * Returns true only when every item is "true". The first unchecked item stops the scan with
     * false, and an empty list also gives false because the loop never sets the flag.
     */
    private boolean isAllSelect() {
        boolean isAllselect = false;
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).getIsChecked().equals("true")) {
                isAllselect = false;
                break;
            } else {
                isAllselect = true;
            }

        }
        return isAllselect;
    }

    /**
     * Sums price × count over checked items using Arith on string values, then rounds to two
     * places. For example, 12.5×2 plus 3×1 gives "28.0" with checkedCount = 2.
     */
    private void calcAll() {
        double total = 0;
        int checkedCount = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIsChecked().equals("true")) {
                String price = String.valueOf(data.get(i).getPrice());
                String number = String.valueOf(data.get(i).getGnumber());
                total = Arith.add(String.valueOf(Arith.mul(price, number)), String.valueOf(total));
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
     * Clears and refills the list passed to the constructor, so that same list object changes for
     * any other holder of it. A null argument leaves it empty.
     */
    public void replaceAll(List<GoodsList> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }
}
