/*
 * Tests the account, payments, profile and service hotline screens against the local card server
 * under Robolectric. Each test logs in through Stage, opens a screen from the home menu or a card,
 * and waits on the main looper until the screen's load has filled it. It then compares what is
 * shown with figures the server itself reports. Stage.answer swaps one endpoint's reply inside a
 * try block to reach the error paths.
 */
package com.fennevik.purchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevik.purchase.R;
import com.fennevik.purchase.Stage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cardserver.CardServer;

/** Jobs 12 my account, 13 payments, 14 my profile and 19 service hotline, against the card server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private CardServer server;

    @Before
    public void setUp() throws Exception {
        // This runs before every test, even when the server is already up, because Stage.server
        // also registers Picasso's provider and sets the ANDROID_ID the login sends.
        server = Stage.server();
    }

    /** The texts of the shown TextViews under v, in layout order. */
    static List<String> texts(View v) {
        // Walks depth-first in child order, so the list follows the layout. isShown is false when
        // the view or any ancestor is hidden, so texts under a GONE layout are left out; Buttons
        // count because they are TextViews.
        List<String> l = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }

    private static <T extends Activity> T open(String user, int menuItem, Class<T> type) throws Exception {
        // The password is the user name plus "123", so "kiosk" logs in with "kiosk123".
        ActivityListCardBrands home = Stage.login(user, user + "123");
        shadowOf(home).clickMenuItem(menuItem);
        return Stage.next(type);
    }

    private static String row(Activity a, int id) {
        // Each figure row holds a label first and its value second; a row whose second child is
        // not a TextView throws a ClassCastException.
        return ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(1)).getText().toString();
    }

    @Test
    public void myAccountShowsTheFigures() throws Exception {
        ActivityMyAccount a = open("kiosk", R.id.action_my_balance, ActivityMyAccount.class);
        // The balance row is filled by the screen's load, so a non-empty value marks that the
        // figures have arrived.
        Stage.waitUntil(() -> !row(a, R.id.myaclinearlayout4).isEmpty());
        double today = 0;
        int count = 0;
        // Sums today's sales from the server: count adds the quantities and today adds price times
        // quantity. Sales of 2 at 10.00 and 1 at 5.00 give count 3 and today 25.00.
        for (Map<String, String> s : server.sales("kiosk", LocalDate.now().toString(), LocalDate.now().toString(), "0")) {
            count += Integer.parseInt(s.get("qty"));
            today += Double.parseDouble(s.get("price")) * Integer.parseInt(s.get("qty"));
        }
        DecimalFormat f = new DecimalFormat("###,###,##0.00");
        double balance = server.balance("kiosk");
        // 600 is the sum of the two fixed first rows, 100.00 and 500.00. With a balance of 450.00,
        // the third row must read "150.00" and the fourth "450.00".
        assertEquals(List.of("100.00", "500.00", f.format(600 - balance), f.format(balance), "" + count, f.format(today)),
                List.of(row(a, R.id.myaclinearlayout1), row(a, R.id.myaclinearlayout2), row(a, R.id.myaclinearlayout3),
                        row(a, R.id.myaclinearlayout4), row(a, R.id.myaclinearlayout5), row(a, R.id.myaclinearlayout6)));
        assertTrue(a.findViewById(R.id.amaBtnViewPayments).isShown());
    }

    @Test
    public void clerkSeesBalanceOnlyAndNoPayments() throws Exception {
        ActivityMyAccount a = open("kasse", R.id.action_my_balance, ActivityMyAccount.class);
        Stage.waitUntil(() -> !row(a, R.id.myaclinearlayout4).isEmpty());
        // Every shown text under the base layout is compared, so a clerk screen with any extra
        // label or figure fails, not only one with a wrong value.
        assertEquals(List.of(a.getString(R.string.label_paid_amount), "0.00", a.getString(R.string.label_balance),
                new DecimalFormat("###,###,##0.00").format(server.balance("kasse"))), texts(a.findViewById(R.id.amaBaseLayout)));
    }

    @Test
    public void unreadableAccountShowsUnable() throws Exception {
        // Replaces the my-account reply with one whose CreditAmount is empty. Closing the handle
        // at the end of the try puts the previous endpoint back, even when the test fails.
        try (AutoCloseable reply = Stage.answer("get-customer-myaccount", CardServer.ok("myaccount", CardServer.obj("CreditAmount", "")))) {
            ActivityMyAccount a = open("kasse", R.id.action_my_balance, ActivityMyAccount.class);
            Stage.waitUntil(() -> a.getString(R.string.msg_common_unable).equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    private static void pick(Activity a, int field, int year, int month, int day) {
        a.findViewById(field).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so the 1-based month is lowered: pick(a, field,
        // 2025, 2, 28) sets month index 1.
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Today's empty list, then a range with payments (shown again), then an empty one. */
    @Test
    public void paymentsBetweenTheChosenDates() throws Exception {
        ActivityMyAccount account = open("kiosk", R.id.action_my_balance, ActivityMyAccount.class);
        account.findViewById(R.id.amaBtnViewPayments).performClick();
        ActivityListPayment a = Stage.next(ActivityListPayment.class);
        View none = a.findViewById(R.id.alpTxtNoPayments), list = a.findViewById(R.id.alpRecyclerPayments);
        // The screen opens on today's range, in which kiosk has no payments, so the no-payments
        // text marks that the first load is done.
        Stage.waitUntil(none::isShown);
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        assertEquals(List.of(today, today), List.of(((TextView) a.findViewById(R.id.alEdtdatefrom)).getText().toString(),
                ((TextView) a.findViewById(R.id.alEdtdateto)).getText().toString()));

        pick(a, R.id.alEdtdatefrom, 2025, 1, 1);
        pick(a, R.id.alEdtdateto, 2025, 2, 28);
        a.findViewById(R.id.ordbtnGo).performClick();
        // The wait needs both the list shown and its two rows, one per payment in January and
        // February.
        Stage.waitUntil(() -> list.isShown() && ((ViewGroup) list).getChildCount() == 2);
        assertEquals(List.of("06.01.2025", "300.00", "0.00", "Cash", "Opening deposit",
                "03.02.2025", "200.00", "100.00", "Bank", "Transfer and credit line"), texts(list));
        assertFalse(none.isShown());

        pick(a, R.id.alEdtdatefrom, 2025, 3, 1);
        pick(a, R.id.alEdtdateto, 2025, 3, 31);
        a.findViewById(R.id.ordbtnGo).performClick();
        Stage.waitUntil(none::isShown);
        assertFalse(list.isShown());
    }

    @Test
    public void myProfileShowsTheShop() throws Exception {
        ActivityMyProfile a = open("kiosk", R.id.action_my_profile, ActivityMyProfile.class);
        Map<String, String> u = server.row("user", "name", "kiosk");
        // The company name marks that the profile has loaded. After that, each listed field of
        // kiosk's user row must appear among the shown texts, and assertTrue names any field that
        // is missing.
        Stage.waitUntil(() -> texts(a.findViewById(R.id.apBaseRelative)).contains(u.get("company")));
        List<String> shown = texts(a.findViewById(R.id.apBaseRelative));
        for (String k : new String[] {"code", "salutation", "first", "last", "address", "pincode", "city", "tel", "fax", "mobile", "email", "web"})
            assertTrue(k, shown.contains(u.get(k)));
        a.recreate(); // as on a rotation: the old screen leaves the event bus
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EventBus.getDefault().isRegistered(a));
    }

    @Test
    public void unreadableProfileShowsUnable() throws Exception {
        // The screen cannot use an empty data object. The toast is matched on its English text
        // rather than on a string resource.
        try (AutoCloseable reply = Stage.answer("activity-profile", CardServer.ok("data", CardServer.obj()))) {
            open("kiosk", R.id.action_my_profile, ActivityMyProfile.class);
            Stage.waitUntil(() -> "Unable to process now, Please try after some time".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void clerkProfileIsReduced() throws Exception {
        ActivityMyProfile a = open("kasse", R.id.action_my_profile, ActivityMyProfile.class);
        Stage.waitUntil(() -> texts(a.findViewById(R.id.apBaseRelative)).contains("Kiosk am Markt"));
        // The clerk's profile must show exactly the shop name label and its value, and nothing
        // more.
        assertEquals(List.of("Shop Name", "Kiosk am Markt"), texts(a.findViewById(R.id.apBaseRelative)));
    }

    @Test
    public void serviceCardListsTheHotlines() throws Exception {
        Stage.login("kiosk", "kiosk123").findViewById(R.id.servicecard).performClick();
        ServiceActivity a = Stage.next(ServiceActivity.class);
        ViewGroup list = a.findViewById(R.id.alcbRecyclerservice);
        List<String> expected = new ArrayList<>();
        // The expected texts alternate name and number in the server's hotline order. Each list
        // row therefore gives two texts, and the row count to wait for is half the list's size.
        for (Map<String, String> h : server.rows("hotline")) {
            expected.add(h.get("name"));
            expected.add(h.get("number"));
        }
        Stage.waitUntil(() -> list.getChildCount() == expected.size() / 2);
        assertEquals(expected, texts(list));
    }
}
