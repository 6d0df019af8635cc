package com.sollebex.chontdo.entity.gsoninfo;

/**
 * 日期对象 {time: 毫秒}
 */
public class CreateDateEntity extends JDataEntity.ConsumeDateEntity {
}
