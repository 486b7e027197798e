/*
 * Pairs a country ID with a country code name, both plain strings; the fields have package access,
 * so classes in the same package can also assign them directly.
 */
package com.fennevik.purchase.pojo;

public class Recharge1 {
    String countryID;
    String countrycodeName;

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public String getCountrycodeName() {
        return countrycodeName;
    }

    public void setCountrycodeName(String countrycodeName) {
        this.countrycodeName = countrycodeName;
    }
}
