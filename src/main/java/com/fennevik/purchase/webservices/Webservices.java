/*
 * Sends HTTP requests to a JSON backend and turns the reply text into app objects or local
 * database rows. Each request method reads the access token and expiry from the same preferences
 * file and builds an OkHttp client from CustomHttpClient. It adds an AccessTokenInterceptor except
 * in the login and refresh calls, runs the call synchronously and returns the body text, appending
 * "}" when that text parses as neither a JSON object nor an array. getResponse is the login call
 * and stores the token and expiry that the other calls read. The parse methods read named keys
 * from those bodies and either fill Profile, Account, Payment, Order or CardCategory objects or
 * insert CardCategoryDB and CardDB rows through the application's DAO session.
 */
package com.fennevik.purchase.webservices;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.fennevik.purchase.CustomHttpClient;
import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.CardCategoryDB;
import com.fennevik.purchase.dao.CardCategoryDBDao;
import com.fennevik.purchase.dao.CardDB;
import com.fennevik.purchase.dao.CardDBDao;
import com.fennevik.purchase.pojo.Account;
import com.fennevik.purchase.pojo.CardCategory;
import com.fennevik.purchase.pojo.Order;
import com.fennevik.purchase.pojo.Payment;
import com.fennevik.purchase.pojo.Profile;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Webservices {
	/**
	 * Set by getResponseActivity and getResponseDtone and then read when the request is built;
	 * getResponse and getResponserecharge1 use a local of the same name instead.
	 */
	RequestBody requestBody;
	/**
	 * Holds the last reply of the methods that assign it; getResponse and getResponserecharge1
	 * declare their own local response.
	 */
	Response response;
	private Context mContext;
	SharedPreferences sharedPreferences;
	AppSofortpin appSofortpin;
	CardCategoryDBDao cardCategoryDBDao;
	/**
	 * Written by getErrorCode on each call: reset to "" and then set to the "status" value when
	 * parsing succeeds.
	 */
	String strErrorCode;
	/**
	 * token and expiresat are reloaded from preferences by the request methods, overwritten by
	 * getAuthToken and getExpiresAt, and written back to preferences by getResponse.
	 */
	String token = new String();

	String expiresat = new String();
	CardDBDao cardDBDao;

	/**
	 * Sends a GET, or a POST whose map becomes multipart form fields, and returns the body text.
	 * Any other method is sent without a body. Any exception is caught and yields "".
	 */
	public String getResponseActivity(String BaseUrl,Context context, HashMap<String, String> postDataParams, String strMethod) throws IOException {
		String strJson1=new String();
		mContext = context;
		// Same file and keys that getResponse writes after a login.
		sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
		token = sharedPreferences.getString("access_token", "");
		expiresat = sharedPreferences.getString("expiresAt", "");

		try {

			// The client from CustomHttpClient is copied with 50 second connect, write and read
			// timeouts plus the interceptor, which receives the token and expiry just read.
			OkHttpClient client = CustomHttpClient.getClient(mContext).newBuilder()
					.connectTimeout(50, TimeUnit.SECONDS)
					.writeTimeout(50, TimeUnit.SECONDS)
					.readTimeout(50, TimeUnit.SECONDS)
					.addInterceptor(new AccessTokenInterceptor(token,expiresat,mContext)) // Add interceptors
					.build();


			if (!strMethod.equals("POST")) {
				requestBody = null;
			}
			// Every map size gets a body below: 0 sends "{}", sizes 1 to 6 and 14 have their own
			// branches and the loop handles the rest, so a POST never reaches OkHttp without a
			// body.
			if (strMethod.equals("POST")) {

				// keySet and values are views of the same unchanged map and are walked in the same
				// order, so index i pairs each key with its own value.
				Set<String> keySet = postDataParams.keySet();
				ArrayList<String> listOfKeys = new ArrayList<String>(keySet);

				Collection<String> values = postDataParams.values();
				ArrayList<String> listOfValues = new ArrayList<String>(values);

				MediaType mediaType = MediaType.parse("text/plain");

				// An empty map sends the JSON text "{}" rather than an empty form.
				if(listOfValues.size() == 0){
					mediaType = MediaType.parse("application/json; charset=utf-8");
					requestBody = RequestBody.create(mediaType,"{}");
				}

				// For example {a=1, b=2} becomes two form parts, a=1 and b=2, in the map's
				// iteration order.
				if(listOfValues.size() == 2){
					requestBody = new MultipartBody.Builder()
							.setType(MultipartBody.FORM)
							.addFormDataPart(listOfKeys.get(0),listOfValues.get(0))
							.addFormDataPart(listOfKeys.get(1),listOfValues.get(1))



							.build();
				}
				if(listOfValues.size() == 3){
					requestBody = new MultipartBody.Builder()
							.setType(MultipartBody.FORM)
							.addFormDataPart(listOfKeys.get(0),listOfValues.get(0))
							.addFormDataPart(listOfKeys.get(1),listOfValues.get(1))
							.addFormDataPart(listOfKeys.get(2),listOfValues.get(2))

							.build();
				}
				if(listOfValues.size() == 4){
					requestBody = new MultipartBody.Builder()
							.setType(MultipartBody.FORM)
							.addFormDataPart(listOfKeys.get(0),listOfValues.get(0))
							.addFormDataPart(listOfKeys.get(1),listOfValues.get(1))
							.addFormDataPart(listOfKeys.get(2),listOfValues.get(2))
							.addFormDataPart(listOfKeys.get(3),listOfValues.get(3))

							.build();
				}
				if(listOfValues.size() == 5){
					requestBody = new MultipartBody.Builder()
							.setType(MultipartBody.FORM)
							.addFormDataPart(listOfKeys.get(0),listOfValues.get(0))
							.addFormDataPart(listOfKeys.get(1),listOfValues.get(1))
							.addFormDataPart(listOfKeys.get(2),listOfValues.get(2))
							.addFormDataPart(listOfKeys.get(3),listOfValues.get(3))
							.addFormDataPart(listOfKeys.get(4),listOfValues.get(4))

							.build();
				}
				if(listOfValues.size() == 6){
					requestBody = new MultipartBody.Builder()
							.setType(MultipartBody.FORM)
							.addFormDataPart(listOfKeys.get(0),listOfValues.get(0))
							.addFormDataPart(listOfKeys.get(1),listOfValues.get(1))
							.addFormDataPart(listOfKeys.get(2),listOfValues.get(2))
							.addFormDataPart(listOfKeys.get(3),listOfValues.get(3))
							.addFormDataPart(listOfKeys.get(4),listOfValues.get(4))
							.addFormDataPart(listOfKeys.get(5),listOfValues.get(5))

							.build();
				}

				if(listOfKeys.size() == 14){
					requestBody = new MultipartBody.Builder()
							.setType(MultipartBody.FORM)
							.addFormDataPart(listOfKeys.get(0),listOfValues.get(0))
							.addFormDataPart(listOfKeys.get(1),listOfValues.get(1))
							.addFormDataPart(listOfKeys.get(2),listOfValues.get(2))
							.addFormDataPart(listOfKeys.get(3),listOfValues.get(3))
							.addFormDataPart(listOfKeys.get(4),listOfValues.get(4))
							.addFormDataPart(listOfKeys.get(5),listOfValues.get(5))
							.addFormDataPart(listOfKeys.get(6),listOfValues.get(6))
							.addFormDataPart(listOfKeys.get(7),listOfValues.get(7))
							.addFormDataPart(listOfKeys.get(8),listOfValues.get(8))
							.addFormDataPart(listOfKeys.get(9),listOfValues.get(9))
							.addFormDataPart(listOfKeys.get(10),listOfValues.get(10))
							.addFormDataPart(listOfKeys.get(11),listOfValues.get(11))
							.addFormDataPart(listOfKeys.get(12),listOfValues.get(12))
							.addFormDataPart(listOfKeys.get(13),listOfValues.get(13))

							.build();
				}
				if(listOfKeys.size() == 1){
					requestBody = new MultipartBody.Builder()
									.setType(MultipartBody.FORM)
									.addFormDataPart(listOfKeys.get(0),listOfValues.get(0))

									.build();
				}
				// Sizes without a branch above: every entry in order, as in those branches.
				if(listOfKeys.size() > 6 && listOfKeys.size() != 14){
					MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
					for (int i = 0; i < listOfKeys.size(); i++) form.addFormDataPart(listOfKeys.get(i), listOfValues.get(i));
					requestBody = form.build();
				}
		}

			// The token is read again just before the Authorization header is built.
			token = sharedPreferences.getString("access_token", "");
			Request request = new Request.Builder()
					.url(BaseUrl)
					.method(strMethod,requestBody)
					.addHeader("Authorization",("Bearer " + token))
					.addHeader("Accept","application/json")
					.build();
			// execute blocks until the reply arrives; on Android a call from the main thread
			// throws, and the catch below then returns "".
			response = client.newCall(request).execute();

			// string() reads the whole body into memory and closes it.
			strJson1 = response.body().string();
			Log.d("Response", BaseUrl + " ; " + strJson1);
			// For example a body of {"a":1 comes back as {"a":1}; text that already parses is
			// returned unchanged.
			if(!isJSONValid(strJson1)){
				strJson1 = strJson1+"}";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return strJson1;

	}

	/**
	 * Works like getResponseActivity, but a POST sends the map as one URL-encoded form string
	 * instead of multipart parts.
	 */
	public String getResponseDtone(String BaseUrl,Context context, HashMap<String, String> postDataParams, String strMethod) throws IOException {
		String strJson1=new String();
		mContext = context;
		sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
		token = sharedPreferences.getString("access_token", "");
		expiresat = sharedPreferences.getString("expiresAt", "");

		try {

			    OkHttpClient client = CustomHttpClient.getClient(mContext).newBuilder()
					.connectTimeout(50, TimeUnit.SECONDS)
					.writeTimeout(50, TimeUnit.SECONDS)
					.readTimeout(50, TimeUnit.SECONDS)
					.addInterceptor(new AccessTokenInterceptor(token,expiresat,mContext)) // Add interceptors
					.build();

			if (strMethod.equals("GET")) {
				requestBody = null;
			}
			if (strMethod.equals("POST")) {
				// Streams and Collectors need API level 24 (N), so older devices build the same
				// string with the loop below.
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					// Joining with "&" leaves no trailing separator, so this branch and the loop
					// below build the same string. For example {a=1, b=2} becomes "a=1&b=2", in
					// HashMap order; keys and values are URL-encoded, so {a="x y"} becomes "a=x%20y".
					String str = postDataParams.entrySet().stream()
							.map(e -> Uri.encode(e.getKey()) + "=" + Uri.encode(e.getValue()))
							.collect(Collectors.joining("&"));
					MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
					requestBody = RequestBody.create(mediaType,str);
					Log.d("HashMap", str);
				}

				else {
					StringBuilder sb = new StringBuilder();
					for (Map.Entry<String, String> e : postDataParams.entrySet()) {
						sb.append(Uri.encode(e.getKey()));
						sb.append('=').append(Uri.encode(e.getValue()));
						sb.append('&');
					}
					// Remove last '&' (an empty map has none)
					if (sb.length() > 0) sb.deleteCharAt(sb.length()-1);
					String str = sb.toString();
					MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
					requestBody = RequestBody.create(mediaType,str);
				}

			}

			token = sharedPreferences.getString("access_token", "");
			Request request = new Request.Builder()
					.url(BaseUrl)
					.method(strMethod,requestBody)
					.addHeader("Authorization",("Bearer " + token))
					.addHeader("Accept","application/json")
					.addHeader("Content-Type","application/x-www-form-urlencoded")
					.build();
			response = client.newCall(request).execute();

			strJson1 = response.body().string();
			// Logs the Response object itself, which prints its protocol, status code, message and
			// URL, followed by the body.
			Log.d("Response", response + " ; " + strJson1);
			if(!isJSONValid(strJson1)){
				strJson1 = strJson1+"}";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return strJson1;

	}

	/**
	 * Sends the given method with no body and no interceptor, using the client's own timeouts; a
	 * method that requires a body makes OkHttp throw, and the caught exception yields "".
	 */
	public String getResponseRefresh(String BaseUrl,Context context, String strMethod) throws IOException {
		String strJson1=new String();
		mContext = context;
		sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
		token = sharedPreferences.getString("access_token", "");
		expiresat = sharedPreferences.getString("expiresAt", "");

		try {

			// No timeout overrides or interceptor are added here, unlike the other token-bearing
			// calls.
			OkHttpClient client = CustomHttpClient.getClient(mContext).newBuilder().build();
			token = sharedPreferences.getString("access_token", "");
			Request request = new Request.Builder()
					.url(BaseUrl)
					.method(strMethod,null)
					.addHeader("Authorization",("Bearer " + token))
					.addHeader("Accept","application/json")
					.build();
			response = client.newCall(request).execute();

			strJson1 = response.body().string();
			if(!isJSONValid(strJson1)){
				strJson1 = strJson1+"}";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return strJson1;

	}


	/**
	 * Tries an object first, then an array, and returns true if either parses; for example "[1,2]"
	 * fails as an object but passes as an array.
	 */
	public  boolean isJSONValid(String test) {
		try {
			new JSONObject(test);
		} catch (JSONException ex) {
			try {
				new JSONArray(test);
			} catch (JSONException ex1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Login call: sends the credentials, device id, an app flag and a version as form fields, with
	 * no Authorization header and no interceptor.
	 */
	public String getResponse(String BaseUrl, String username, String password,String Device_id, Context context, String strMethod) throws IOException {
		String strJsonLogin=new String();
		String versionName = "1.5";
		mContext = context;
		try {

			OkHttpClient client = CustomHttpClient.getClient(mContext).newBuilder().build();
			RequestBody requestBody = new MultipartBody.Builder()
					.setType(MultipartBody.FORM)
					.addFormDataPart("username",username)
					.addFormDataPart("password",password)
					.addFormDataPart("BrowserID",Device_id)
					.addFormDataPart("isApp","1")
					.addFormDataPart("versionNo",versionName)
					.build();
			Request request = new Request.Builder()
					.url(BaseUrl)
					.method(strMethod,requestBody)
					.addHeader("Accept","application/json")
					.build();
			Response response = client.newCall(request).execute();
			// Logs the username, device id and version concatenated without separators.
			Log.d("params",username+Device_id+versionName);
			strJsonLogin = response.body().string();
			Log.d("Response", BaseUrl);

			sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
			SharedPreferences.Editor sharedEditor = sharedPreferences.edit();

				// getErrorCode returns "status" as text, so a JSON boolean true reads as "true".
				// Only then are token and expiresat replaced from "data"; otherwise they keep
				// whatever earlier calls on this instance left.
				if (getErrorCode(strJsonLogin).equalsIgnoreCase("true")) {
					token = getAuthToken(strJsonLogin);
					expiresat = getExpiresAt(strJsonLogin);
					
			}
			// Both edits go through one editor, so after the second apply the stored values are
			// token and expiresat.
			sharedEditor.putString("access_token", "");
			sharedEditor.putString("expiresAt","");
			sharedEditor.apply();
			sharedEditor.putString("access_token", token);
			sharedEditor.putString("expiresAt",expiresat);
			sharedEditor.apply();
		 } catch (Exception e) {
			 e.printStackTrace();
		 }

		 return strJsonLogin;

	}

	/**
	 * Sends jsonString unchanged as an application/json body, with the interceptor but without the
	 * 50 second timeouts of the other calls.
	 */
	public String getResponserecharge1(String BaseUrl, Context context, String jsonString,  String strMethod) throws IOException {
		String strJson=new String();
		mContext = context;
		sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
		token = sharedPreferences.getString("access_token", "");
		expiresat = sharedPreferences.getString("expiresAt", "");

		try {
			OkHttpClient client = CustomHttpClient.getClient(mContext).newBuilder()
					.addInterceptor(new AccessTokenInterceptor(token,expiresat,mContext)).build();
			MediaType mediaType =MediaType.parse("application/json");
			RequestBody requestBody= RequestBody.create(mediaType, jsonString);
			token = sharedPreferences.getString("access_token", "");
			Request request = new Request.Builder()
					.url(BaseUrl)
					.method(strMethod,requestBody)
					.addHeader("Authorization",("Bearer " + token))
					.addHeader("Content-Type","application/json")
					.build();
			Response response = client.newCall(request).execute();
			strJson = response.body().string();
			if(!isJSONValid(strJson)){
				strJson = strJson+"}";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return strJson;

	}


	/**
	 * Returns "" when the text is not a JSON object or has no "status" key.
	 */
	public String getErrorCode(String strJson) {
		strErrorCode = "";
		try {
			JSONObject jsonObject = new JSONObject(strJson);
			strErrorCode = jsonObject.getString("status");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return strErrorCode;
	}

	/**
	 * Same as getErrorCode for the "Message" key, but catches every exception type and does not
	 * touch strErrorCode.
	 */
	public String getErrorMsg(String strJson) {
		String strErrorMsg = "";
		try {
			JSONObject jsonObject = new JSONObject(strJson);
			strErrorMsg = jsonObject.getString("Message");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strErrorMsg;
	}

	/**
	 * RoleID "3" reads the full contact fields. Any other role takes the names and the first
	 * "customershop" entry's Name as company and sets the rest to "". A missing key stops parsing,
	 * and the partly filled profile is returned.
	 */
	public Profile getProfileDetail(String strJson) {
		Profile profile = new Profile();
		try {
			JSONObject jsonObject = new JSONObject(strJson);
			JSONObject jsonObj= jsonObject.getJSONObject("profile");
			profile.setRoleID(jsonObj.getString("RoleID"));
			// getString converts a numeric RoleID to text, so a JSON 3 also matches "3".
			if(jsonObj.getString("RoleID").equalsIgnoreCase("3")) {
				profile.setCompany(jsonObj.getString("CompanyName"));
				profile.setCustomerNumber(jsonObj.getString("Code"));
				profile.setSalutation(jsonObj.getString("Salutation"));
				profile.setFirstname(jsonObj.getString("FirstName"));
				profile.setSurname(jsonObj.getString("LastName"));
				profile.setAddress(jsonObj.getString("Address"));
				profile.setPostCode(jsonObj.getString("Pincode"));
				profile.setPlace(jsonObj.getString("City"));
				profile.setCountry(jsonObj.getString("CountryID"));
				profile.setPhone(jsonObj.getString("Telephone"));
				profile.setFax(jsonObj.getString("Fax"));
				profile.setMobile(jsonObj.getString("Mobile"));
				profile.setEmail(jsonObj.getString("Email"));
				profile.setWebsite(jsonObj.getString("Website"));
			}else {
				profile.setSalutation("Dear");
				profile.setFirstname(jsonObj.getString("FirstName"));
				profile.setSurname(jsonObj.getString("LastName"));
				profile.setCompany(jsonObj.getJSONArray("customershop").getJSONObject(0).getString("Name"));
				profile.setAddress("");
				profile.setPostCode("");
				profile.setPlace("");
				profile.setCountry("");
				profile.setPhone("");
				profile.setFax("");
				profile.setMobile("");
				profile.setEmail("");
				profile.setWebsite("");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return (profile);
	}

	/**
	 * Empty input skips parsing. Any failure returns "" and leaves the token field set to "",
	 * which getResponse may then store.
	 */
	public String getAuthToken(String strJson) {
		token = "";
		if (!strJson.equalsIgnoreCase("")) {
			try {
				JSONObject jsonObject = new JSONObject(strJson);
				token = jsonObject.getJSONObject("data").getString("ApiToken");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return token;
	}

	/**
	 * Same rules as getAuthToken, for the expiry under "data"; failure leaves expiresat as "".
	 */
	public String getExpiresAt(String strJson) {
		expiresat = "";
		if (!strJson.equalsIgnoreCase("")) {
			try {
				JSONObject jsonObject = new JSONObject(strJson);

				expiresat = jsonObject.getJSONObject("data").getString("expiresAt");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return expiresat;
	}

	/**
	 * Amounts arrive as text and are parsed to double, then formatted. Only JSONException is
	 * caught, so a non-numeric amount throws NumberFormatException out of this method, and a
	 * missing key returns a partly filled account.
	 */
	public Account getAccountDetails(String strJson) {
		Account account = new Account();
		try {
			JSONObject jsonObject = new JSONObject(strJson);
			JSONObject jsonObj = jsonObject.getJSONObject("myaccount");

			// Grouping and decimal marks follow the default locale; in an English locale "1234.5"
			// becomes "1,234.50" and "0.5" becomes "0.50".
			NumberFormat formatter = new DecimalFormat("###,###,##0.00");
			// Keeps the two places of the pattern; rounding is half-even, so 0.125 becomes "0.12".
			formatter.setMaximumFractionDigits(2);
			account.setCreditAmount(formatter.format(Double.parseDouble(jsonObj.getString("CreditAmount"))));
			account.setPaidAmount(formatter.format(Double.parseDouble(jsonObj.getString("PaidAmount"))));
			account.setTotalAmount(formatter.format(Double.parseDouble(jsonObj.getString("PurchaseAmount"))));
			account.setBalance(formatter.format(Double.parseDouble(jsonObj.getString("Balance"))));
			account.setTodaySalesAmount(formatter.format(Double.parseDouble(jsonObj.getString("TodayPurchaseAmount"))));
			account.setQuantity(jsonObj.getString("TodayCardCount"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return account;
	}

	/**
	 * Builds one Payment per "mytransaction" entry. A parse error stops the loop and returns the
	 * payments read so far.
	 */
	public ArrayList<Payment> getPaymentsList(Context context, String strJson) {
		appSofortpin = (AppSofortpin) context.getApplicationContext();
		ArrayList<Payment> arrPayments = new ArrayList<Payment>();
		try {
			JSONObject jsonObject = new JSONObject(strJson);
			JSONArray jsonArray = jsonObject.getJSONArray("mytransaction");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonPayment = jsonArray.getJSONObject(i);
				Payment payment = new Payment();

				NumberFormat formatter = new DecimalFormat("###,###,##0.00");
				formatter.setMaximumFractionDigits(2);
				payment.setPayDate(jsonPayment.getString("Date"));
				payment.setAmtPaid(formatter.format(Double.parseDouble(jsonPayment.getString("PurchaseAmount"))));
				payment.setCreditAmt(formatter.format(Double.parseDouble(jsonPayment.getString("CreditBalance"))));
				// The paytype takes the "Balance" text as is, without the number formatting
				// applied to the two amounts above.
				payment.setPaytype(jsonPayment.getString("Balance"));
				payment.setRemarks(jsonPayment.getString("Remarks"));

				arrPayments.add(payment);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return arrPayments;


	}

	/**
	 * Builds one Order per "data" entry. The total is taken from "TotalSalePrice" rather than
	 * computed from price and quantity, and a parse error returns the orders read so far.
	 */
	public ArrayList<Order> getOrderList(Context context, String strJson) {
		appSofortpin = (AppSofortpin) context.getApplicationContext();
		ArrayList<Order> arrOrder = new ArrayList<Order>();
		try {
			JSONObject jsonObject = new JSONObject(strJson);
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonOrder = jsonArray.getJSONObject(i);
				Order order = new Order();

				NumberFormat formatter = new DecimalFormat("###,###,##0.00");
				formatter.setMaximumFractionDigits(2);
				order.setS_no(jsonOrder.getString("SlNo"));
				order.setDate(jsonOrder.getString("Date"));
				order.setOrderNumber(jsonOrder.getString("OrderNo"));
				order.setCardName(jsonOrder.getString("Card"));
				order.setSalesPrice(formatter.format(Double.parseDouble(jsonOrder.getString("SalePrice"))));
				order.setQuantity(jsonOrder.getString("Qty"));
				order.setTotal(formatter.format(Double.parseDouble(jsonOrder.getString("TotalSalePrice"))));
				order.setPurchasetypeid("");

				arrOrder.add(order);


			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return arrOrder;


	}

	/**
	 * Reads only the id and name of each "cardinfo" entry into plain objects; nothing is written
	 * to the database.
	 */
	public ArrayList<CardCategory> getallCard(Context context, String strJson) {
		appSofortpin = (AppSofortpin) context.getApplicationContext();
		ArrayList<CardCategory> arrcards = new ArrayList<CardCategory>();
		try {
			JSONObject jsonObject = new JSONObject(strJson);
			JSONArray jsonArray = jsonObject.getJSONArray("cardinfo");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsoncards = jsonArray.getJSONObject(i);
				CardCategory cardCategory = new CardCategory();
				cardCategory.setCardTypeID(jsoncards.getString("cardid"));
				cardCategory.setName(jsoncards.getString("cardname"));

				arrcards.add(cardCategory);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return arrcards;


	}



	/**
	 * Inserts one CardCategoryDB row per "result" entry. Nothing is deleted first, and rows
	 * inserted before a parse error stay.
	 */
	public void getCardCategoryList(Context context, String strJson) {
		appSofortpin = (AppSofortpin)context.getApplicationContext();
		cardCategoryDBDao = appSofortpin.getDaoSession().getCardCategoryDBDao();
		try {
			JSONObject jsonObject = new JSONObject(strJson);
			JSONArray jsonArray = jsonObject.getJSONArray("result");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonCardCategory = jsonArray.getJSONObject(i);
				CardCategoryDB cardCategoryDB = new CardCategoryDB();
				cardCategoryDB.setCardTypeID(jsonCardCategory.getString("CardTypeID"));
				cardCategoryDB.setName(jsonCardCategory.getString("Name"));
				cardCategoryDBDao.insert(cardCategoryDB);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}


	}

	/**
	 * Inserts one CardDB row per "cardinfo" entry, with "" for the fields the reply does not
	 * carry; rows inserted before a parse error stay.
	 */
	public void getCardsList(Context context, String strJson) {
		appSofortpin = (AppSofortpin)context.getApplicationContext();
		cardDBDao = appSofortpin.getDaoSession().getCardDBDao();
		try {
			JSONObject jsonObject = new JSONObject(strJson);
			JSONArray jsonArray = jsonObject.getJSONArray("cardinfo");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonCards = jsonArray.getJSONObject(i);
				CardDB cardDB = new CardDB();

				cardDB.setCardId("");
				cardDB.setCardName(jsonCards.getString("cardname"));
				cardDB.setCardTypeId(jsonCards.getString("cardTypeId"));
				cardDB.setRate("");
				cardDB.setSellingPrice("");
				cardDB.setDescription("");
				cardDB.setCardStatus(jsonCards.getString("isnew"));
				cardDB.setCardImage(jsonCards.getString("image"));
				cardDB.setCardImageURL(jsonCards.getString("cardimageurl"));
				cardDB.setStock("");
				cardDB.setServiceId(jsonCards.getString("servicerproviderid"));

				cardDBDao.insert(cardDB);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same inserts as getCardCategoryList; returns true as soon as one row is inserted, even if a
	 * later entry fails to parse.
	 */
	public boolean getUpdatedCardCategoryList(Context context, String strJson) {
		boolean isCategoryUpdated = false;
		appSofortpin = (AppSofortpin)context.getApplicationContext();
		cardCategoryDBDao = appSofortpin.getDaoSession().getCardCategoryDBDao();
		try {
			JSONObject jsonObject = new JSONObject(strJson);
			JSONArray jsonAddedArray = jsonObject.getJSONArray("result");
			for (int i = 0; i < jsonAddedArray.length(); i++) {
				JSONObject jsonCardCategory = jsonAddedArray.getJSONObject(i);
				CardCategoryDB cardCategoryDB = new CardCategoryDB();
				cardCategoryDB.setCardTypeID(jsonCardCategory.getString("CardTypeID"));
				cardCategoryDB.setName(jsonCardCategory.getString("Name"));
				cardCategoryDBDao.insert(cardCategoryDB);
				isCategoryUpdated=true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return isCategoryUpdated;
	}


	/**
	 * Same mapping as getCardsList; returns true once any row is inserted, false for an empty
	 * array or a failure on the first entry.
	 */
	public boolean getUpdatedVouchersList(Context context, String strJson) {
		appSofortpin = (AppSofortpin) context.getApplicationContext();
		cardDBDao = appSofortpin.getDaoSession().getCardDBDao();
		boolean isUpdated=false;

		try {

			JSONObject jsonObj  = new JSONObject(strJson);

			JSONArray jsonArray = jsonObj.getJSONArray("cardinfo");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonCards = jsonArray.getJSONObject(i);
				CardDB cardDB = new CardDB();

				cardDB.setCardId("");
				cardDB.setCardName(jsonCards.getString("cardname"));
				cardDB.setCardTypeId(jsonCards.getString("cardTypeId"));
				cardDB.setRate("");
				cardDB.setSellingPrice("");
				cardDB.setDescription("");
				cardDB.setCardStatus(jsonCards.getString("isnew"));
				cardDB.setCardImage(jsonCards.getString("image"));
				cardDB.setCardImageURL(jsonCards.getString("cardimageurl"));
				cardDB.setStock("");
				cardDB.setServiceId(jsonCards.getString("servicerproviderid"));

				cardDBDao.insert(cardDB);
				isUpdated = true;

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return isUpdated;
	}

	/**
	 * Returns the "PrintPath" value under "data", or "" when the key or object is missing.
	 */
	public String getPurchaseDetails(String strJson) {
		String strPurchase = "";
		try {
			JSONObject jsonObject = new JSONObject(strJson);
			strPurchase = jsonObject.getJSONObject("data").getString("PrintPath");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return strPurchase;
	}
}
