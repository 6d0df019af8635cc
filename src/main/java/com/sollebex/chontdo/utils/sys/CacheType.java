package com.sollebex.chontdo.utils.sys;

/**
 * 缓存类型
 */
public enum CacheType {
	/** 数据 */
	DATA,
	/** 图片 */
	IMAGE,
	/** 其他 */
	OTHER
}
