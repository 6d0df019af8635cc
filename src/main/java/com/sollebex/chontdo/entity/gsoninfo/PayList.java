package com.sollebex.chontdo.entity.gsoninfo;

import java.io.Serializable;

/**
 * 支付方式条目
 */
public class PayList implements Serializable {
}
