/*
 * Stores three Strings for one operator, each written by a setter without checks. productID is
 * kept as text, so ids compare as Strings.
 */
package com.fennevik.purchase.pojo;

/**
 * An operator (product) of the international recharge, with its logo URL.
 */
public class Recharge1Operator {
    private String productID, operatorName, operatorURl;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorURl(String operatorURl) {
        this.operatorURl = operatorURl;
    }
}
