package com.fennevik.purchase.pojo;

/**
 * A card type (tab), an entry of the card spinner, or a hotline entry (id, name, number).
 */
public class CardCategory {
    private String cardTypeID, name;
    private int id;

    public String getCardTypeID() {
        return cardTypeID;
    }

    public void setCardTypeID(String cardTypeID) {
        this.cardTypeID = cardTypeID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
