/*
 * Holds the request addresses and the form-field names shared by the web service calls. Every
 * endpoint is built by string concatenation at class initialization. `DOWNLOAD_URL` hangs directly
 * off the server root; every other endpoint hangs off root + "api/". The constants after the
 * date-management header mix bare parameter keys with the D-one endpoints.
 */
package com.fennevik.purchase.webservices;

public class Urls {

    //Base URLS
    // The server root comes from the system property "cards.server" (tests and the start set it).
    private static final String SERVER_ROOT = System.getProperty("cards.server", "https://cards-server.example/V1/");
    /**
     * This field is not final. The final endpoint constants below copy its value when the class
     * initializes, so reassigning it later does not change them.
     */
    public static String BASE_SERVER_URL = SERVER_ROOT + "api/";

    /**
     * Unlike the other endpoints, this one skips the "api/" segment: for root R, it is R +
     * "get-ins-app".
     */
    public static String DOWNLOAD_URL = SERVER_ROOT + "get-ins-app";

    //Login API
    public static final String LOGIN_BASE_URL = BASE_SERVER_URL + "login";
    /**
     * Each endpoint is root + "api/" + path. For root R, this one is R + "api/logout".
     */
    public static final String LOGOUT_BASE_URL = BASE_SERVER_URL + "logout";
    public static final String CHECK_VERSION_BASE_URL = BASE_SERVER_URL + "check_version";
    public static final String REFRESH_BASE_URL = BASE_SERVER_URL + "refresh-token";


    public static final String ALL_CARDS_BASE_URL = BASE_SERVER_URL + "get_cards";
    public static final String ALL_CARDS_TYPE = BASE_SERVER_URL + "get_card_type";
    public static final String CARD_PURCHASE_BASE_URL = BASE_SERVER_URL + "set-customer-purchase";
    public static final String SALES_CARDS_BASE_YUNA = BASE_SERVER_URL + "recharge-yuno";
    public static final String CHANGE_PASSWORD_BASE_URL = BASE_SERVER_URL + "change-password";

    //Tabs API..
    public static final String SALES_CARDS_BASE_URL = BASE_SERVER_URL + "get_all_cards";
    public static final String SALES_HISTORY_BASE_URL = BASE_SERVER_URL + "get_sale_history";
    public static final String SALES_HISTORY_REPRINT = BASE_SERVER_URL + "get-reprint";
    public static final String PROFILE_BASE_URL = BASE_SERVER_URL + "activity-profile";
    /**
     * `+1` is string concatenation here, so the query ends in "?Type=1". The two constants below
     * are built the same way.
     */
    public static final String ACCOUNT_REPORT_BASE_URL = BASE_SERVER_URL + "get-customer-myaccount?Type="+1;
    public static final String BALANCE_REPORT_BASE_URL = BASE_SERVER_URL + "get-customer-balance?Type="+1;
    public static final String CUSTOMER_NAME_BASE_URL = BASE_SERVER_URL + "get-user-details?Type="+1;
    public static final String INTERNATIONAL_RECHARGE2_BASE_URL = BASE_SERVER_URL + "account_lookup";
    public static final String INTERNATIONAL_RECHARGE2_BASE_URL2 = BASE_SERVER_URL + "send_transfer";
    public static final String INTERNATIONAL_RECHARGE1_COUNTRY_URL = BASE_SERVER_URL + "cy-get-country";
    public static final String INTERNATIONAL_RECHARGE1_OPERATOR_URL = BASE_SERVER_URL + "cy-get-product";
    /**
     * The query value is fixed into the address, so callers append nothing for it.
     */
    public static final String INTERNATIONAL_RECHARGE1_VALUE_URL = BASE_SERVER_URL + "cy-get-face-values?category_id=14";
    public static final String INTERNATIONAL_RECHARGE1_MOBILE_URL = BASE_SERVER_URL + "cy-set-store";
    public static final String INTERNATIONAL_RECHARGE1_PRINT_URL = BASE_SERVER_URL + "get-print-cysend";
    public static final String SERVICE_HOTLINE = BASE_SERVER_URL + "get_hotline";
    public static final String TODAY = BASE_SERVER_URL + "get-date";
    /**
     * Both query parameters are fixed, so this address is complete as it stands.
     */
    public static final String PRINT_SUMMARY_BASE_URL = BASE_SERVER_URL + "get-entire-sale?type=3&showDetail=0";

    //Date Management
    public static final String VERSION = "versionNo";
    public static final String SALES_HISTORY_FROM_DATE = "fromDate";
    public static final String SALES_HISTORY_TO_DATE = "toDate";
    public static final String SALES_HISTORY_CARD_ID = "cardId";

    //Data Management
    public static final String IS_APP = "isApp";
    public static final String RECHARGE_ACCOUNT_NUMBER = "accountNumber";
    /**
     * Shares the key "username" with `LOGIN_1_USERNAME`, so both forms send the same field name.
     */
    public static final String CHANGE_PASSWORD_1_USERNAME = "username";
    public static final String CHANGE_PASSWORD_2_PASSWORD = "OldPassword";
    public static final String CHANGE_PASSWORD_3_NEW_PASSWORD = "NewPassword";
    public static final String LOGIN_1_USERNAME = "username";
    public static final String LOGIN_2_PASSWORD = "password";
    public static final String LOGIN_3_DEVICE_ID = "BrowserID";


    //D one recharge
    public static final String D_ONE_MOBILE_NUMBER = BASE_SERVER_URL + "check_mobilenumber";
    public static final String D_ONE_PRODUCT_LIST_BY_OPERATOR_ID = BASE_SERVER_URL + "getProductListByOperatorID";
    public static final String D_ONE_PRODUCT_LIST_BY_BENEFIT = BASE_SERVER_URL + "getProductListByBenefit";
    public static final String D_ONE_SET_RECHARGE = BASE_SERVER_URL + "setMobileRecharge";
    public static final String D_ONE_GET_RECHARGE_LIST = BASE_SERVER_URL + "getCustomerRechargeStatus";
    public static final String D_ONE_GET_RECHARGE_PRINT = BASE_SERVER_URL + "getRechargePrint";
    public static final String D_ONE_GET_RECHARGE_STATUS = BASE_SERVER_URL + "checkCustomerRechargeStatus";

    //D one recharge1
    public static final String D_ONE_COUNTRYID = "hdcountryisd";
    public static final String D_ONE_COUNTRY_CODE = "countrycode";
    public static final String D_ONE_PRODUCTID = "hdproductid";
    public static final String D_ONE_RANGE = "hdrange";
    public static final String D_ONE_BENTYPE = "bentype";
    public static final String D_ONE_BENTYPEID = "bentypeid";
    public static final String D_ONE_MOBIENUMBER = "mobilenumber";


    //D one recharge2
    public static final String D_ONE_OPERATOR_ID = "operator_id";
    public static final String D_ONE_RATE = "rate";
    public static final String D_ONE_ORDER_NO = "OrderNo";
    public static final String D_ONE_TRANSACTION_ID = "transactionID";
    /**
     * Same value as `RECHARGE_ACCOUNT_NUMBER`, so either constant produces the "accountNumber"
     * field.
     */
    public static final String D_ONE_ACCOUNT_NUMBER = "accountNumber";
}
