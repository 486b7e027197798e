/*
 * Drives the two mobile top-up screens, reached from Home's second card and then a card on the
 * International screen, using the pick, tap, settle and receipt helpers of DtoneTest. On "recharge
 * 2" a number is looked up on MainActivity, which fills in the operator and its amounts. On
 * "recharge 1" a country is picked on ActivityRecharge1, the main looper is advanced past the
 * screen's delay so the operators load, then an operator, a value and the number twice are given.
 * Tests compare the kiosk balance before and after, and refusals compare server log sizes to show
 * that no request was sent.
 */
package com.fennevik.purchase.activity;

import static com.fennevik.purchase.activity.DtoneTest.pick;
import static com.fennevik.purchase.activity.DtoneTest.receipt;
import static com.fennevik.purchase.activity.DtoneTest.settle;
import static com.fennevik.purchase.activity.DtoneTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.fennevik.purchase.R;
import com.fennevik.purchase.Stage;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cardserver.CardServer;

/** Jobs 22 and 23: the mobile top-ups "recharge 2" (MainActivity) and "recharge 1" (ActivityRecharge1). */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private CardServer server;

    @Before
    public void setUp() throws Exception {
        server = Stage.server();
    }

    /** Home's second card, then the International screen's card that opens the given screen. */
    private <T extends Activity> T international(int card, Class<T> screen) throws Exception {
        // card is the id of the card to click on the International screen.
        Stage.login("kiosk", server.password("kiosk")).findViewById(R.id.cardview2).performClick();
        Stage.next(InternationalActivity.class).findViewById(card).performClick();
        return Stage.next(screen);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A Swiss number looked up on the "recharge 2" screen. */
    private static void lookUp(MainActivity a, String number) {
        ((CountryCodePicker) a.findViewById(R.id.ccpmobilerecharge2)).setCountryForNameCode("CH");
        ((EditText) a.findViewById(R.id.alEdtmobile)).setText(number);
        // The country is set to CH before typing so the number is read as Swiss; the lookup button
        // carries the id alBtnLogin.
        tap(a.findViewById(R.id.alBtnLogin));
    }

    /** Switzerland picked once the countries are loaded, then the operators it loads after its 2.5 s; returns the operator field. */
    private static AutoCompleteTextView switzerland(ActivityRecharge1 a) {
        // The first settle lets the country list arrive before CH is chosen; idling the main
        // looper for 3 s passes the screen's 2.5 s delay, and the second settle lets the
        // operators' answer arrive.
        settle();
        ((CountryCodePicker) a.findViewById(R.id.ccp)).setCountryForNameCode("CH");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        return a.findViewById(R.id.aofSpinnerSortBy);
    }

    /**
     * Both number fields get the same value; a test below makes them differ to reach the mismatch
     * message.
     */
    private static void number(ActivityRecharge1 a, String number) {
        ((EditText) a.findViewById(R.id.alEdtmobile)).setText(number);
        ((EditText) a.findViewById(R.id.alEdtmobile2)).setText(number);
    }

    @Test
    public void recharge2LooksUpTheNumberAndOpensReceipt() throws Exception {
        MainActivity a = international(R.id.cardview2, MainActivity.class);
        double before = server.balance("kiosk");
        lookUp(a, "079 123 45 67");
        // The lookup of 079 123 45 67 gives Alpina Mobile; amount item 1 is "20 CHF", priced 20.80
        // CHF, which is what the balance must lose.
        assertEquals("Alpina Mobile", text(a, R.id.aloperator));
        AutoCompleteTextView amount = a.findViewById(R.id.alSpinnerSortBy);
        assertEquals("20 CHF", amount.getAdapter().getItem(1));
        pick(amount, 1);
        assertTrue(text(a, R.id.displayrechargetxt).contains("Price : 20.80 CHF"));
        tap(a.findViewById(R.id.alBtnRecharge));
        Stage.next(ActivityPurchasedView.class);
        // The receipt shows the number in international form: 079 123 45 67 in CH becomes
        // +41791234567.
        assertTrue(receipt().contains("+41791234567"));
        assertTrue(receipt().contains("Alpina 20"));
        assertEquals(before - 20.80, server.balance("kiosk"), 0.001);
    }

    @Test
    public void recharge2BackOrANewNumberForgetsTheAmountOfTheLastNumber() throws Exception {
        MainActivity a = international(R.id.cardview2, MainActivity.class);
        lookUp(a, "079 123 45 67");
        pick(a.findViewById(R.id.alSpinnerSortBy), 1);
        // Back after picking, then another number: the amount picked for the first number must be
        // forgotten, so recharge gives the label9 toast and sends no request.
        tap(a.findViewById(R.id.alBtnback1));
        lookUp(a, "078 123 45 67");
        int calls = server.log().size();
        tap(a.findViewById(R.id.alBtnRecharge));
        assertEquals(a.getString(R.string.my_recharge1_label9), ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.log().size());

        pick(a.findViewById(R.id.alSpinnerSortBy), 0);
        ((EditText) a.findViewById(R.id.alEdtmobile)).setText("079 123 45 67");
        // Editing the number after picking hides the amounts table; after a new lookup recharge
        // again sends nothing, as the earlier pick is dropped.
        assertEquals(View.GONE, a.findViewById(R.id.rechargelisttable).getVisibility());
        lookUp(a, "079 123 45 67");
        calls = server.log().size();
        tap(a.findViewById(R.id.alBtnRecharge));
        assertEquals(calls, server.log().size());
    }

    @Test
    public void recharge1FromInternationalsThirdCardOpensReceipt() throws Exception {
        ActivityRecharge1 a = international(R.id.cardview3, ActivityRecharge1.class);
        double before = server.balance("kiosk");
        AutoCompleteTextView operator = switzerland(a);
        // For CH item 0 is Alpina Mobile, and its value item 1 "20 CHF" is priced 20.00 CHF here,
        // unlike the 20.80 CHF on "recharge 2".
        assertEquals("Alpina Mobile", operator.getAdapter().getItem(0));
        pick(operator, 0);
        AutoCompleteTextView value = a.findViewById(R.id.aofSpinnerSortByvalues);
        assertEquals("20 CHF", value.getAdapter().getItem(1));
        pick(value, 1);
        assertTrue(text(a, R.id.displaytxtview).contains("Price : 20.00 CHF"));
        number(a, "0791234567");
        tap(a.findViewById(R.id.alBtnRecharge));
        Stage.next(ActivityPurchasedView.class);
        assertTrue(receipt().contains("Success"));
        assertTrue(receipt().contains("+41791234567"));
        assertEquals(before - 20.00, server.balance("kiosk"), 0.001);
    }

    @Test
    public void recharge1TakesTheOnlyValueOfAnOperator() throws Exception {
        ActivityRecharge1 a = international(R.id.cardview3, ActivityRecharge1.class);
        double before = server.balance("kiosk");
        AutoCompleteTextView operator = switzerland(a);
        // Sundial, item 1, is never given a value: the screen takes its only one, priced 10.00
        // CHF.
        assertEquals("Sundial", operator.getAdapter().getItem(1));
        pick(operator, 1);
        assertTrue(text(a, R.id.displaytxtview).contains("Price : 10.00 CHF"));
        number(a, "0761234567");
        tap(a.findViewById(R.id.alBtnRecharge));
        Stage.next(ActivityPurchasedView.class);
        assertEquals(before - 10.00, server.balance("kiosk"), 0.001);
    }

    @Test
    public void recharge1WhosePrintFailsShowsItsOrderNotAFailure() throws Exception {
        ActivityRecharge1 a = international(R.id.cardview3, ActivityRecharge1.class);
        double before = server.balance("kiosk");
        pick(switzerland(a), 1);
        number(a, "0761234567");
        // The failing answer for get-print-cysend is held in an AutoCloseable for the duration of
        // the tap only.
        try (AutoCloseable print = Stage.answer("get-print-cysend", CardServer.fail("Printer busy"))) {
            tap(a.findViewById(R.id.alBtnRecharge));
        }
        // The toast shows an order id of ORD and digits with status unknown, while the balance
        // still drops by 10.00, since the top-up itself went through.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("Transaction ID :ORD\\d+\nStatus  :  unknown"));
        assertEquals(before - 10.00, server.balance("kiosk"), 0.001);
    }

    @Test
    public void recharge1LooksUpTheCountryOnceTheListHasComeAndForgetsOneNotListed() throws Exception {
        Stage.login("kiosk", server.password("kiosk"));
        ActivityRecharge1.countryCode.clear(); // no countries loaded yet, as after the app's start
        ActivityRecharge1 a;
        synchronized (server) { // the stand-in answers once the screen's 2.5 s have passed
            // Built and idled inside the block, CH is chosen before the country list has come;
            // after the block settle and one more second let the late list resolve CH and load its
            // operators.
            a = Robolectric.buildActivity(ActivityRecharge1.class).setup().get();
            ((CountryCodePicker) a.findViewById(R.id.ccp)).setCountryForNameCode("CH");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals("Alpina Mobile", ((AutoCompleteTextView) a.findViewById(R.id.aofSpinnerSortBy)).getAdapter().getItem(0));

        // FR is not in the loaded list: the label11 toast appears and no request is sent.
        int calls = server.log().size();
        ((CountryCodePicker) a.findViewById(R.id.ccp)).setCountryForNameCode("FR");
        settle();
        assertEquals(a.getString(R.string.my_recharge1_label11), ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.log().size());
    }

    @Test
    public void refusesAnInvalidNumberAndAMissingAmount() throws Exception {
        MainActivity a = international(R.id.cardview2, MainActivity.class);
        double before = server.balance("kiosk");
        // A 021 number is refused with an error on the mobile-number layout; a valid number
        // without an amount then gives label9.
        lookUp(a, "021 123 45 67");
        assertTrue(((TextInputLayout) a.findViewById(R.id.mobilenumber)).getError().toString().startsWith("Invalid mobile number"));
        lookUp(a, "079 123 45 67");
        tap(a.findViewById(R.id.alBtnRecharge));
        assertEquals(a.getString(R.string.my_recharge1_label9), ShadowToast.getTextOfLatestToast());

        // "Recharge 1" is built directly: an operator without a value gives label9, differing
        // numbers give label12, and a 021 number ends with the failed-transaction toast; across
        // all these refusals the balance is unchanged.
        ActivityRecharge1 r = Robolectric.buildActivity(ActivityRecharge1.class).setup().get();
        pick(switzerland(r), 0);
        number(r, "0791234567");
        tap(r.findViewById(R.id.alBtnRecharge));
        assertEquals(r.getString(R.string.my_recharge1_label9), ShadowToast.getTextOfLatestToast());
        pick(r.findViewById(R.id.aofSpinnerSortByvalues), 0);
        number(r, "0791234567");
        ((EditText) r.findViewById(R.id.alEdtmobile2)).setText("0791234576");
        tap(r.findViewById(R.id.alBtnRecharge));
        assertEquals(r.getString(R.string.my_recharge1_label12), ShadowToast.getTextOfLatestToast());
        number(r, "0211234567");
        tap(r.findViewById(R.id.alBtnRecharge));
        assertEquals("Please try again. Transaction Failed...", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.balance("kiosk"), 0.001);
    }
}
