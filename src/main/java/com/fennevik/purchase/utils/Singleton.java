/*
 * Builds one instance each of the utility helper, the web service client and two activity classes
 * when the class loads. Each getter returns that same object on every call.
 */
package com.fennevik.purchase.utils;

import com.fennevik.purchase.activity.ActivityPurchasedView;
import com.fennevik.purchase.activity.ActivityRecharge1;
import com.fennevik.purchase.webservices.Webservices;

public class Singleton {
    private static final Util utils = new Util();
    /**
     * TaskYuna uses this one client for both its request and getErrorCode.
     */
    private static final Webservices webservices = new Webservices();
    private static final ActivityRecharge1 recharge1 = new ActivityRecharge1();
    private static final ActivityPurchasedView purchase = new ActivityPurchasedView();
    public static Util getUtils() {
        return utils;
    }

    public static Webservices getWebservices() {
        return webservices;
    }

    public static ActivityRecharge1 getRecharge1() {
        return recharge1;
    }

    public static ActivityPurchasedView getPurchase() {
        return purchase;
    }

}
