/*
 * Holds one order item's data in public fields that callers set directly; only type is fixed at
 * construction, and toString prints every field except logisticsCost.
 */
package com.sollebex.chontdo.entity.info;

/**
 * 我的——订单——物品实体
 */

public class ShopItem {
	public String shopsCode;
	public String orderCode;
	public String dataStat;
	public String orderTotalAmount;
	public String logisticsCost;
	public String shopsId;
	public String goodsId;
	public float salesPrice;
	public String filePath;
	public int gnumber;
	public String goodsName;
	public int type;
	
	/**
	 * Sets only type; the other fields keep Java defaults, null for strings and 0 for salesPrice
	 * and gnumber.
	 */
	public ShopItem(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "ShopItem{" +
				"shopsCode='" + shopsCode + '\'' +
				", orderCode='" + orderCode + '\'' +
				", dataStat='" + dataStat + '\'' +
				", orderTotalAmount='" + orderTotalAmount + '\'' +
				", shopsId='" + shopsId + '\'' +
				", goodsId='" + goodsId + '\'' +
				", salesPrice=" + salesPrice +
				", filePath='" + filePath + '\'' +
				", gnumber=" + gnumber +
				", goodsName='" + goodsName + '\'' +
				", type=" + type +
				'}';
	}
}
