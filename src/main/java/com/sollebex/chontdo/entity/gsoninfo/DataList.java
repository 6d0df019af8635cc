package com.sollebex.chontdo.entity.gsoninfo;

/**
 * 城市树的第二级 {nam, code}, 字段与JDataEntity相同
 */
public class DataList extends JDataEntity {
}
