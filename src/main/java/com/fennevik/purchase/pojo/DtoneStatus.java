/*
 * Holds nine Strings for each status row, each with a getter and a setter and no checks.
 * printButton and checkButton are plain Strings like the rest, so any on or off meaning they carry
 * has to be compared as text.
 */
package com.fennevik.purchase.pojo;

/**
 * One row of the DT-One recharge status list. All values are the Strings the server sent.
 */
public class DtoneStatus {
    /**
     * statusId and status are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    private String requestDate, cardName, phoneNumber, printButton, checkButton, salesOrder, transId, statusId, status;

    /**
     * requestDate is not parsed, so any ordering by it compares text rather than time.
     */
    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPrintButton() {
        return printButton;
    }

    public void setPrintButton(String printButton) {
        this.printButton = printButton;
    }

    public String getCheckButton() {
        return checkButton;
    }

    public void setCheckButton(String checkButton) {
        this.checkButton = checkButton;
    }

    public String getSalesOrder() {
        return salesOrder;
    }

    public void setSalesOrder(String salesOrder) {
        this.salesOrder = salesOrder;
    }

    /**
     * transId stays a String, so leading zeros or non-digit ids survive unchanged.
     */
    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
