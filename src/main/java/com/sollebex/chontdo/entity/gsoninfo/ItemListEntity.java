/*
 * Holds one order item (goods id, record id, name, sales price, quantity and image path) and only
 * stores and returns these values.
 */
package com.sollebex.chontdo.entity.gsoninfo;

/**
 * 购物车列表
 */
public class ItemListEntity{

	private String goodsId;

	private float salesPrice;
	private int gnumber;
	private String id;

	private String goodsName;

	private String filePath;


	public String getGoodsId() {
		return goodsId;
	}



	public String getFilePath() {
		return filePath;
	}



	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}



	public float getSalesPrice() {
		return salesPrice;
	}

	/**
	 * Takes whole numbers only; the int is widened into the float field, so passing 12 stores
	 * 12.0.
	 */
	public void setSalesPrice(int salesPrice) {
		this.salesPrice = salesPrice;
	}

	public int getGnumber() {
		return gnumber;
	}

	public void setGnumber(int gnumber) {
		this.gnumber = gnumber;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	
}
