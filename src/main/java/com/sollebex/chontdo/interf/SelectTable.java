/*
 * Callback that receives an int position through isSelectTable.
 */
package com.sollebex.chontdo.interf;

/**
 * 回调
 */
public interface SelectTable {
	public void isSelectTable(int position);
}
