/*
 * Carries six account figures as Strings, each with a getter and a setter. Nothing is parsed or
 * checked, so a null or empty value passes unchanged to whatever shows it.
 */
package com.fennevik.purchase.pojo;

/**
 * The account summary, with the amounts already formatted for display.
 */
public class Account {
    /**
     * All six are text, so any sum or comparison on them needs parsing first and must cope with
     * whatever formatting they carry.
     */
    private String creditAmount, paidAmount, totalAmount, balance, todaySalesAmount, quantity;

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTodaySalesAmount() {
        return todaySalesAmount;
    }

    public void setTodaySalesAmount(String todaySalesAmount) {
        this.todaySalesAmount = todaySalesAmount;
    }

    /**
     * The quantity is also a String, not a number.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
