/*
 * Holds eleven String fields for one card, each written by a setter that stores the value as
 * given. ActivityVoucherDetailBindingImpl reads getCardName and getSellingPrice into its two text
 * views. When no card is bound, those views are set to null.
 */
package com.fennevik.purchase.pojo;

import java.io.Serializable;

/**
 * One card (denomination) of a brand, as shown in the lists and passed to the voucher
 * detail screen. Serializable, since it travels in an Intent extra.
 */
public class Card implements Serializable {
    /**
     * Every field is a String, so the default Java serialization covers the whole object. Adding a
     * field of a non-serializable type would make that serialization throw.
     */
    private String cardId, cardName, cardTypeId, rate, cardImage, sellingPrice, description, cardStatus, cardImageURL, stock, ser_provider_id;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    /**
     * Returned exactly as stored, and the voucher screen shows it as text with no number
     * formatting.
     */
    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCardImageURL() {
        return cardImageURL;
    }

    public void setCardImageURL(String cardImageURL) {
        this.cardImageURL = cardImageURL;
    }

    /**
     * The stock is a String, so it must be parsed before it is treated as a count.
     */
    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSer_provider_id() {
        return ser_provider_id;
    }

    public void setSer_provider_id(String ser_provider_id) {
        this.ser_provider_id = ser_provider_id;
    }
}
