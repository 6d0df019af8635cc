/*
 * Carries one goods entry as plain fields: shop and goods ids, name, unit price, quantity, image
 * paths, a type number and a checked flag. Setters and getters only store and return values, and
 * nothing is validated or computed, so a figure such as price times gnumber has to be worked out
 * by the caller.
 */
package com.sollebex.chontdo.entity.gsoninfo;

import java.io.Serializable;

/**
 * 购物车列表
 */
public class GoodsList implements Serializable{
	/**
	 * Fixed at 1, so Java serialization accepts streams written before and after fields change; a
	 * field missing from the stream reads back as its default.
	 */
	public static final long serialVersionUID = 1L;

	private String shopsCode; // 店铺
	private String goodsId;
	private float price;

	private String filePath;
	private int gnumber;
	private String id;

	private String shopsId;
	private String goodsName;
	
	private String imgUrl;
	
	private int type;

	public String getImgUrl() {
		return imgUrl;
	}

	public int getType() {
		return type;
	}

	/**
	 * Kept as text, not boolean, and it starts as "true", so a newly built entry counts as checked
	 * until setIsChecked stores some other string; any string is accepted.
	 */
	private String isChecked = "true";
	
	/**
	 * No setter exists for this field in the class, so it stays 0 unless it is written directly,
	 * for example by reflection.
	 */
	private float salesPrice;

	public float getSalesPrice() {
		return salesPrice;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}

	public void setShopsCode(String shopsCode) {
		this.shopsCode = shopsCode;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setGnumber(int gnumber) {
		this.gnumber = gnumber;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setShopsId(String shopsId) {
		this.shopsId = shopsId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getShopsCode() {
		return shopsCode;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public float getPrice() {
		return price;
	}

	public String getFilePath() {
		return filePath;
	}

	public int getGnumber() {
		return gnumber;
	}

	public String getId() {
		return id;
	}

	public String getShopsId() {
		return shopsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	/**
	 * Leaves out imgUrl and salesPrice, so log output built from this string never shows them.
	 */
	@Override
	public String toString() {
		return "GoodsList{" +
				"shopsCode='" + shopsCode + '\'' +
				", goodsId='" + goodsId + '\'' +
				", price=" + price +
				", filePath='" + filePath + '\'' +
				", gnumber=" + gnumber +
				", id='" + id + '\'' +
				", shopsId='" + shopsId + '\'' +
				", goodsName='" + goodsName + '\'' +
				", isChecked=" + isChecked +
				", type=" + type +
				'}';
	}
}
