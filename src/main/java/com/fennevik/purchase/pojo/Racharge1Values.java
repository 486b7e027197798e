/*
 * Holds one face-value option: display text, face-value ID, face value, its currency, purchase
 * price and sales price, each a string with a getter and setter that store the value as given.
 */
package com.fennevik.purchase.pojo;

public class Racharge1Values {
    /**
     * These fields have package access, so classes in this package can read or assign them
     * directly, bypassing the setters.
     */
    String display;
    String faceValueID;
    String faceValue;
    String faceValueCurrency;
    /**
     * Prices are kept as text, so comparing or adding them needs parsing first, and nothing here
     * checks the format.
     */
    String purchacePrice;
    String salesPrice;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getFaceValueID() {
        return faceValueID;
    }

    public void setFaceValueID(String faceValueID) {
        this.faceValueID = faceValueID;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public String getFaceValueCurrency() {
        return faceValueCurrency;
    }

    public void setFaceValueCurrency(String faceValueCurrency) {
        this.faceValueCurrency = faceValueCurrency;
    }

    public String getPurchacePrice() {
        return purchacePrice;
    }

    public void setPurchacePrice(String purchacePrice) {
        this.purchacePrice = purchacePrice;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }
}
