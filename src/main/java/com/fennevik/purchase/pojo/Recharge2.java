/*
 * Holds a country name and two lists of Strings. The setters keep the list they are given, not a
 * copy, so later changes to that list show through the getters. A list that was never set is null.
 */
package com.fennevik.purchase.pojo;

import java.util.ArrayList;

/**
 * The account lookup of recharge 2: the country, its operators and the amounts on offer.
 */
public class Recharge2 {
    private String countryName;
    private ArrayList<String> operator, amount;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public ArrayList<String> getOperator() {
        return operator;
    }

    public void setOperator(ArrayList<String> operator) {
        this.operator = operator;
    }

    public ArrayList<String> getAmount() {
        return amount;
    }

    public void setAmount(ArrayList<String> amount) {
        this.amount = amount;
    }
}
