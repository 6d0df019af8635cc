/*
 * Holds paging counters for a list result: page size, first and last record, total rows, current
 * page and page count. Each is a plain int that is set and read independently and is never
 * computed from the others. For example, with showRow 10 and allRows 25, allPage stays at 0 until
 * setAllPage is called.
 */
package com.sollebex.chontdo.entity.gsoninfo;

import java.io.Serializable;

public class JPagingEntity implements Serializable{
	public static final long serialVersionUID = 1L;

	public void setShowRow(int showRow) {
		this.showRow = showRow;
	}

	public void setEndRecord(int endRecord) {
		this.endRecord = endRecord;
	}

	public void setBeginRecord(int beginRecord) {
		this.beginRecord = beginRecord;
	}

	public void setAllRows(int allRows) {
		this.allRows = allRows;
	}

	public void setIndexPage(int indexPage) {
		this.indexPage = indexPage;
	}

	public void setAllPage(int allPage) {
		this.allPage = allPage;
	}

	public int getShowRow() {
		return showRow;
	}

	public int getEndRecord() {
		return endRecord;
	}

	public int getBeginRecord() {
		return beginRecord;
	}

	public int getAllRows() {
		return allRows;
	}

	public int getIndexPage() {
		return indexPage;
	}

	public int getAllPage() {
		return allPage;
	}

	private int showRow;// 页面大小
	private int endRecord;// 结束记录
	private int beginRecord;// 分页开始记录
	private int allRows;// 总行数
	private int indexPage;// 当前页
	private int allPage;// 总页数
}
