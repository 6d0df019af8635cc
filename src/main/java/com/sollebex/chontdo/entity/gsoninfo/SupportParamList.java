/*
 * Holds four string product properties as a serializable bean, each stored by its setter and
 * returned unchanged by its getter, with no checks, so unset fields read as null.
 */
package com.sollebex.chontdo.entity.gsoninfo;

import java.io.Serializable;

public class SupportParamList implements Serializable {
    /**
     * Fixed at 1L; changing it makes Java serialization reject instances that were serialized
     * under the old value.
     */
    public static final long serialVersionUID = 1L;
    private String productModel;
    private String productRequire;
    private String productStartand;
    private String productNumber;

    public void  setProductModel(String productModel){
        this.productModel=productModel;
    }
    public void setProductRequire(String productRequire){
        this.productRequire=productRequire;
    }

    public void setProductStartand(String productStartand){
        this.productStartand=productStartand;
    }
    public void setProductNumber(String productNumber){
        this.productNumber=productNumber;
    }

    public String getProductModel(){
        return productModel;
    }
    public String getProductRequire() {
        return productRequire;
    }
    public String getProductStartand(){
        return productStartand;
    }
    public String getProductNumber(){
        return productNumber;
    }
}
