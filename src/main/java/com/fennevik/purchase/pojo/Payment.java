/*
 * Holds one payment record (pay date, amount paid, credit amount, payment type and remarks), each
 * kept as a string with a plain getter and setter and no checks.
 */
package com.fennevik.purchase.pojo;

import java.io.Serializable;

public class Payment implements Serializable {
    /**
     * Amounts are stored as unparsed text, so any arithmetic or formatting is left to the caller,
     * and every field starts as null.
     */
    private String payDate, amtPaid, creditAmt, paytype, remarks;

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getAmtPaid() {
        return amtPaid;
    }

    public void setAmtPaid(String amtPaid) {
        this.amtPaid = amtPaid;
    }

    public String getCreditAmt() {
        return creditAmt;
    }

    public void setCreditAmt(String creditAmt) {
        this.creditAmt = creditAmt;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
