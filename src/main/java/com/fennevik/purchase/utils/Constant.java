/*
 * Collects the shared constants: HTTP verb names for the web service layer, JSON keys read from
 * server replies, SharedPreferences keys and job ids. The values are keys spelled as the server or
 * preference file spells them, and JSONObject lookups are case-sensitive, so their case matters.
 * Several names share one value, so two constants may stand for the same JSON key or preference.
 * Changing one leaves its twin as it was, so code that reads through either name must be checked
 * together.
 */
package com.fennevik.purchase.utils;

public class Constant {
	public static final String ACTION_TYPE_GET = "GET";
	/**
	 * TaskYuna passes this verb to getResponseActivity for its purchase request.
	 */
	public static final String ACTION_TYPE_POST = "POST";
	public static final String EVENT_BUS_MESSAGE_CARDS = "message_cards";
	public static final String EVENT_BUS_MESSAGE_BRANDS = "message_brands";
	public static final String EVENT_BUS_MESSAGE_PROFILE = "profile_details";
	/**
	 * Compared ignoring case with the code from getErrorCode; TaskYuna treats only a match as
	 * success.
	 */
	public static final String RESPONSE_SUCCESS = "true";
	/**
	 * Key of the top-level message that TaskYuna shows after a failed request.
	 */
	public static final String RESPONSE_ERROR = "error";
	/**
	 * Same value as the literal "Message" key that TaskYuna reads under the data object. Changing
	 * this constant does not change that literal.
	 */
	public static final String RESPONSE_ERROR_MESSAGE = "Message";
	public static final String RESPONSE_STATUS = "status";
	/**
	 * Shares the value "data" with WEB_RESPONSE_SALES_STATUS_LIST.
	 */
	public static final String RESPONSE_SUCCESS_DATA = "data";
	public static final String RESPONSE_PROFILE = "profile";

	public static final String RESPONSE_TOKEN = "ApiToken";
	public static final String RESPONSE_EXPIRETIME = "expiresAt";
	/**
	 * TOKEN and NEW_ACCESS_TOKEN both hold "access_token". RESPONSE_EXPIRETIME, NEW_EXPIRES_AT and
	 * EXPIRESAT all hold "expiresAt".
	 */
	public static final String TOKEN = "access_token";

	public static final String NEW_ACCESS_TOKEN = "access_token";
	public static final String NEW_EXPIRES_AT = "expiresAt";
	public static final String EXPIRESAT = "expiresAt";

	// Recharge
	public static final String RECHARGE_TYPE = "type";
	/**
	 * Keys for recharge product lists; their mixed case must match the server's JSON exactly.
	 */
	public static final String RECHARGE_PRODUCTS = "products";
	public static final String RECHARGE_PRODUCT_ID = "ProductID";
	public static final String RECHARGE_DISPLAY = "Definition";
	public static final String RECHARGE_COMMISSION_RATE = "CommissionRate";
	public static final String RECHARGE_PLAN_DETAILS = "DisplayText";
	public static final String RECHARGE_RECIEVE_CURRENCY = "ReceiveCurrencyIso";
	public static final String RECHARGE_LOCAL_CURRENCY_AMOUNT = "EstimatePrice";

	/**
	 * RECHARGE_COUNTRY_ID, RECHARGE_COUNTYRY_ID and WEB_RESPONSE_PROFILE_COUNTRY all hold
	 * "CountryID".
	 */
	public static final String RECHARGE_COUNTRY_ID = "CountryID";
	public static final String RECHARGE_COUNTRY_CODENAME = "CountryIsoAlpha2";
	public static final String RECHARGE_COUNTRY_NAME = "countryName";
	public static final String RECHARGE_PROVIDER_NAME = "providerName";
	public static final String RECHARGE_OPERATOR_ID = "OperatorID";
	public static final String RECHARGE_OPERATOR = "OperatorName";
	public static final String RECHARGE_AMOUNT = "MniValueReceive";

	public static final String RECHARGE_PLAN_TYPE = "TransferType";
	public static final String RECHARGE_AMOUNT1 = "MniValue";
	public static final String RECHARGE_COUNTYRY_ID = "CountryID";
	public static final String RECHARGE_OPERATOR_ARRAY = "operator";

	// web response: cardinfo
	public static final String WEB_RESPONSE_CARD_PURCHASE_PRICE = "pprice";
	/**
	 * WEB_RESPONSE_CARD_ID and WEB_RESPONSE_CATEGORY_CARD_ID share "cardid", and
	 * WEB_RESPONSE_CARD_NAME and WEB_RESPONSE_CATEGORY_CARD_NAME share "cardname".
	 */
	public static final String WEB_RESPONSE_CARD_DISCOUNT = "discount";
	public static final String WEB_RESPONSE_CARD_RATE = "rate";
	public static final String WEB_RESPONSE_CARD_SELLING_PRICE = "sprice";
	public static final String WEB_RESPONSE_CARD_ID = "cardid";
	public static final String WEB_RESPONSE_CARD_NAME = "cardname";
	public static final String WEB_RESPONSE_CARD_URL = "cardimageurl";
	public static final String WEB_RESPONSE_CARD_CATEGORY_ID = "typeid";
	public static final String WEB_RESPONSE_CARD_BRAND_ID = "brandid";
	public static final String WEB_RESPONSE_CARD_CARD_STATUS = "isnew";
	public static final String WEB_RESPONSE_CARD_AVAILABLE = "CardAvailable";
	public static final String WEB_RESPONSE_CARD_TYPE_RESULT = "result";
	public static final String WEB_RESPONSE_CARD_IMAGE = "image";
	public static final String WEB_RESPONSE_CARD_TYPE_ID = "CardTypeID";
	public static final String WEB_RESPONSE_CARD_TYPE_NAME = "Name";

	// sales status
	public static final String WEB_RESPONSE_SALES_STATUS_LIST = "data";
	/**
	 * "OrderNo" is also held by WEB_RESPONSE_ORDER_NO, and "Date" below by
	 * WEB_RESPONSE_PAYMENT_PAYDATE.
	 */
	public static final String WEB_RESPONSE_SALES_ORDER_NO = "OrderNo";
	public static final String WEB_RESPONSE_SALES_CARD_NAME = "Card";
	public static final String WEB_RESPONSE_SALES_PRICE = "SalePrice";
	public static final String WEB_RESPONSE_SALES_QUANTITY = "Qty";
	public static final String WEB_RESPONSE_SALES_DATE = "Date";
	public static final String WEB_RESPONSE_SALES_TOTAL = "TotalSalePrice";
	public static final String WEB_RESPONSE_SALES_S_NO = "SlNo";
	/**
	 * "PurchaseAmount" is also the value of WEB_RESPONSE_ACCOUNT_TOTAL_AMOUNT.
	 */
	public static final String WEB_RESPONSE_PAYMENT_AMOUNT_PAID = "PurchaseAmount";
	public static final String WEB_RESPONSE_PAYMENT_CREDIT_AMOUNT = "CreditBalance";

	/**
	 * Holds "Balance", the same key as WEB_RESPONSE_ACCOUNT_BALANCE.
	 */
	public static final String WEB_RESPONSE_PAYMENT_PAYTYPE = "Balance";
	public static final String WEB_RESPONSE_PAYMENT_REMARKS = "Remarks";
	public static final String WEB_RESPONSE_ACCOUNT_PAID_AMOUNT = "PaidAmount";

	// Single card details
	public static final String WEB_RESPONSE_CATEGORY_CARD_ID = "cardid";
	public static final String WEB_RESPONSE_CATEGORY_CARD_NAME = "cardname";

	// profile details
	public static final String WEB_RESPONSE_PROFILE = "profile";
	public static final String WEB_RESPONSE_PROFILE_SALUTATION = "Salutation";
	public static final String WEB_RESPONSE_PROFILE_FIRSTNAME = "FirstName";
	public static final String WEB_RESPONSE_PROFILE_LASTNAME = "LastName";
	public static final String WEB_RESPONSE_PROFILE_CITY = "City";
	public static final String WEB_RESPONSE_PROFILE_COUNTRY = "CountryID";
	public static final String WEB_RESPONSE_PROFILE_POSTAL_CODE = "Pincode";
	public static final String WEB_RESPONSE_PROFILE_EMAIL = "Email";
	public static final String WEB_RESPONSE_PROFILE_MOBILE = "Mobile";
	public static final String WEB_RESPONSE_PROFILE_TELEPHONE = "Telephone";
	public static final String WEB_RESPONSE_PROFILE_FAX = "Fax";
	public static final String WEB_RESPONSE_PROFILE_COMPANY = "CompanyName";
	public static final String WEB_RESPONSE_PROFILE_WEBSITE = "Website";
	public static final String WEB_RESPONSE_PURCHASETYPEID = "PurchaseTypeID";
	public static final String WEB_RESPONSE_ORDER_NO = "OrderNo";
	public static final String WEB_RESPONSE_PROFILE_ROLE_ID = "RoleID";
	/**
	 * Same "cardinfo" value as WEB_RESPONSE_ALL_CARD_LIST.
	 */
	public static final String WEB_RESPONSE_CARD_LIST = "cardinfo";

	// account
	public static final String WEB_RESPONSE_ACCOUNT = "myaccount";
	public static final String WEB_RESPONSE_ACCOUNT_BALANCE = "Balance";
	public static final String WEB_RESPONSE_ACCOUNT_CURRENCY = "currency";
	public static final String WEB_RESPONSE_ACCOUNT_CREDIT_AMOUNT = "CreditAmount";
	public static final String WEB_RESPONSE_ACCOUNT_TOTAL_AMOUNT = "PurchaseAmount";

	public static final String WEB_RESPONSE_ACCOUNT_TODAY_QUANTITY = "TodayCardCount";
	public static final String WEB_RESPONSE_ACCOUNT_TODAY_SALES_AMOUNT = "TodayPurchaseAmount";

	// payment details
	public static final String WEB_RESPONSE_PAYMENT_LIST = "mytransaction";
	public static final String WEB_RESPONSE_PAYMENT_PAYDATE = "Date";
	// all card details
	public static final String WEB_RESPONSE_ALL_CARD_LIST = "cardinfo";

	// user profile details
	public static final String WEB_RESPONSE_PROFILE_CUSTOMER_USER_ID = "CustomerID";
	/**
	 * Same "Name" key as WEB_RESPONSE_CARD_TYPE_NAME.
	 */
	public static final String WEB_RESPONSE_PROFILE_CUSTOMER_USER_NAME = "Name";
	public static final String WEB_RESPONSE_PROFILE_CUSTOMER_CODE = "Code";
	public static final String WEB_RESPONSE_PROFILE_ADDRESS = "Address";
	public static final String WEB_RESPONSE_PROFILE_CUSTOMER__USER_SHOP = "customershop";

	//Webresponse
	public static final String WEB_RESPONSE_PRINT_PATH = "PrintPath";

	// DTONE
	public static final String SP_DTONE_JSON = "AMOUNT_JSON";
	// SP
	public static final String SHARED_PREFERENCE_NAME = "sofortpins_prefs.xml";
	/**
	 * Keys inside the preference file named by SHARED_PREFERENCE_NAME, which TaskYuna opens with
	 * MODE_PRIVATE.
	 */
	public static final String SP_BALANCE = "balance";
	public static final String SP_BALANCE_PAID = "paid";
	public static final String SP_IMAGE_URL = "NULL";
	public static final String SP_ALL_CARDS_JSON = "cards_json";

	// JobService
	public static final int JOB_ID = 10010;
	/**
	 * The two job ids differ, so the jobs they name stay apart. In JobScheduler, scheduling with
	 * an id already in use replaces the earlier job.
	 */
	public static final int JOB_REFRESH_ID = 10020;
	public static final String SP_SETTINGS_UPDATE_FREQUENCY = "update_frequency";
	public static final String SP_SETTINGS_UPDATE_POSITION = "update_position";

	public static final String SP_LANG = "de";
	public static final String SP_USERNAME = "username";
	public static final String SP_PASSWORD = "password";
	/**
	 * TaskYuna stores the purchase HTML here on success and an empty string after a server error.
	 */
	public static final String SP_REPRINT_HTML = "reprint_html";
	public static final String SP_USERNAME1 = "username1";
	public static final String SP_USER_ID = "user_id";
	public static final String SP_ACCOUNT_JSON = "account_json";

}
