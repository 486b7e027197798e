/*
 * Carries one sales row as eight Strings, set and read through plain accessors. ItemOrderBinding
 * takes an Order through its setOrder.
 */
package com.fennevik.purchase.pojo;

/**
 * One row of the sales history, with the amounts already formatted.
 */
public class Order {
    /**
     * s_no, quantity and total are all text, so no total is recomputed from salesPrice and
     * quantity here.
     */
    private String s_no, date, orderNumber, cardName, salesPrice, quantity, total, purchasetypeid;

    public String getS_no() {
        return s_no;
    }

    public void setS_no(String s_no) {
        this.s_no = s_no;
    }

    /**
     * The date is kept exactly as set, with no parsing or time zone applied.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setPurchasetypeid(String purchasetypeid) {
        this.purchasetypeid = purchasetypeid;
    }
}
