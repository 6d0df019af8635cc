package com.sollebex.chontdo.interf;

/**
 * 回调方法：计算总数,是否全选中
 *
 */
public interface CalcTotal {
	/**
	 * 计算总数
	 * 
	 * @param selected
	 * @param total
	 */
	public void setTotalMoney(int selected, String total);

	/**
	 * 接口回调，判断是否全被选中
	 */
	public void isAllSelect(boolean isSelectAll);
}
