/*
 * Read-only serializable record of one product review: account, text, an average rating string and
 * a creation date. There are no setters or constructor arguments, so values must be filled in by
 * field-level reflection.
 */
package com.sollebex.chontdo.entity.gsoninfo;

import java.io.Serializable;

/**
 * 商品的一条评价
 */
public class OrderItemEvaluationListEntity implements Serializable {

    private String account;
    private String content;
    private CreateDateEntity createDate;
    private String evaluationAvgValue;

    public String getAccount() {
        return account;
    }

    public String getContent() {
        return content;
    }

    public CreateDateEntity getCreateDate() {
        return createDate;
    }

    public String getEvaluationAvgValue() {
        return evaluationAvgValue;
    }

    /**
     * This nested class, not the package-level CreateDateEntity of the same name, is the type of
     * createDate.
     */
    public static class CreateDateEntity extends JDataEntity.ConsumeDateEntity implements Serializable {
    }
}
