/*
 * Drives the DT-One top-up screen and its status list as a user would, against the local card
 * server under Robolectric. The open helper goes from home through International to DtoneActivity,
 * and check sets a country and number and taps Check. The pick helper imitates a dropdown choice,
 * and tap and settle wait until the progress dialog is gone. Results are read from the screens,
 * from the receipt HTML kept under "reprint_html", and from the server's balance, so each test
 * covers both what is shown and what was charged or refunded.
 */
package com.fennevik.purchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;
import com.fennevik.purchase.Stage;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import cardserver.CardServer;

/** Jobs 20 and 21: a DT-One top-up, and the list of top-ups with its check and print. */
@RunWith(RobolectricTestRunner.class)
public class DtoneTest {
    private CardServer server;

    @Before
    public void setUp() throws Exception {
        server = Stage.server();
    }

    /** Home's second card, then International's first card. */
    private DtoneActivity open(String user) throws Exception {
        // The password comes from the server rather than being built from the user name.
        Stage.login(user, server.password(user)).findViewById(R.id.cardview2).performClick();
        Stage.next(InternationalActivity.class).findViewById(R.id.cardview1).performClick();
        return Stage.next(DtoneActivity.class);
    }

    /** Waits until the task's "please wait" dialog is gone. */
    static void settle() {
        // Passes at once when no dialog has been shown. Only the latest dialog is looked at, so an
        // earlier one still open would not hold the wait.
        Stage.waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    static void tap(View v) {
        v.performClick();
        settle();
    }

    /** A pick from a dropdown, as a tap does it: the entry's text, then the screen's item-click listener with its row. */
    static void pick(AutoCompleteTextView v, int position) {
        ListAdapter a = v.getAdapter();
        // Passing false keeps the field's filter from running, so the text changes without opening
        // or narrowing the dropdown.
        v.setText(a.getItem(position).toString(), false);
        // The row view is built by the adapter with a throwaway ListView as its parent. The
        // listener's AdapterView argument is null, and the position doubles as the id.
        v.getOnItemClickListener().onItemClick(null, a.getView(position, null, new ListView(v.getContext())), position, position);
        settle();
    }

    /** A number of that country checked. */
    private static void check(DtoneActivity a, String country, String number) {
        ((CountryCodePicker) a.findViewById(R.id.adtccpmobilerecharge)).setCountryForNameCode(country);
        ((EditText) a.findViewById(R.id.adtmobile)).setText(number);
        tap(a.findViewById(R.id.adtBtnCheck));
    }

    private static AutoCompleteTextView field(DtoneActivity a, int id) {
        return a.findViewById(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A top-up of a single-operator number with its first amount; returns the receipt. */
    private static ActivityPurchasedView topUp(DtoneActivity a, String country, String number) {
        // Picks only the first amount, with no operator or benefit choice, so it fits numbers that
        // the check gives a single operator.
        check(a, country, number);
        pick(field(a, R.id.alSpinnerSortBy), 0);
        tap(a.findViewById(R.id.alBtnRecharge));
        return Stage.next(ActivityPurchasedView.class);
    }

    static String receipt() {
        // Returns an empty string while no receipt has been stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE)
                .getString("reprint_html", "");
    }

    @Test
    public void topUpWithOperatorBenefitAndAmountChosenOpensReceipt() throws Exception {
        DtoneActivity a = open("kiosk");
        double before = server.balance("kiosk");
        check(a, "CH", "076 123 45 67");
        AutoCompleteTextView operator = field(a, R.id.aloperator);
        // This Swiss number has two operators to choose from, with Sundial first.
        assertEquals(2, operator.getAdapter().getCount());
        assertEquals("Sundial", operator.getAdapter().getItem(0));
        pick(operator, 0);
        pick(field(a, R.id.benifittextview), 0);
        assertEquals("Airtime", text(a.getWindow().getDecorView(), R.id.benifittextview));
        pick(field(a, R.id.alSpinnerSortBy), 0);
        assertTrue(text(a.getWindow().getDecorView(), R.id.displayrechargetxt).contains("Sundial 10"));
        tap(a.findViewById(R.id.alBtnRecharge));
        Stage.next(ActivityPurchasedView.class);
        // The receipt holds the number in international form: "076 123 45 67" loses its leading 0
        // and gains +41, giving "+41761234567".
        assertTrue(receipt().contains("+41761234567"));
        assertTrue(receipt().contains("Sundial 10"));
        // The amount labelled 10 takes 10.40 from the balance; the 0.001 delta allows for
        // floating-point error.
        assertEquals(before - 10.40, server.balance("kiosk"), 0.001);
    }

    /** A form value with a space, a plus and an umlaut arrives as sent (the print call names the order it can't find). */
    @Test
    public void formValuesArriveAsTyped() throws Exception {
        Stage.login("kiosk", server.password("kiosk"));
        HashMap<String, String> order = new HashMap<>();
        order.put("OrderNo", "Zürich 1+2");
        // The order number goes through the app's own webservice call, and the server echoes it in
        // its error text. Any change from encoding, such as + becoming a space or a mangled
        // umlaut, would therefore show in the message.
        String json = Singleton.getWebservices().getResponseDtone(Urls.D_ONE_GET_RECHARGE_PRINT, RuntimeEnvironment.getApplication(), order, "POST");
        assertEquals("Order Zürich 1+2 not found", new JSONObject(json).getString("error"));
    }

    @Test
    public void aNumberChangedAfterItsCheckIsCheckedAgain() throws Exception {
        DtoneActivity a = open("kiosk");
        check(a, "CH", "079 123 45 67");
        pick(field(a, R.id.alSpinnerSortBy), 0);
        ((EditText) a.findViewById(R.id.adtmobile)).setText("078 123 45 67");
        // Editing the number after its check hides the amounts table, so topUp has to check the
        // new number again before buying.
        assertEquals(View.GONE, a.findViewById(R.id.rechargelisttable).getVisibility());
        topUp(a, "CH", "078 123 45 67");
        assertTrue(receipt().contains("+41781234567"));
    }

    private static int colour(TextView status) {
        Spanned s = (Spanned) status.getText();
        // Takes the first foreground colour span. A status shown as a plain String fails the
        // Spanned cast, and one without a span throws on the empty array.
        return s.getSpans(0, s.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void statusListChecksARowAndPrintsIt() throws Exception {
        // Two top-ups, Swiss then Austrian, are each made on a fresh DtoneActivity once the
        // previous receipt has finished, so the list has these two as its newest rows.
        topUp(open("kiosk"), "CH", "078 123 45 67").finish();
        DtoneActivity a = Robolectric.buildActivity(DtoneActivity.class).setup().get();
        topUp(a, "AT", "0664 1234567").finish();
        double before = server.balance("kiosk");
        a = Robolectric.buildActivity(DtoneActivity.class).setup().get();
        a.findViewById(R.id.adtBtnCheckStatus).performClick();
        DtoneCheckActivity list = Stage.next(DtoneCheckActivity.class);
        RecyclerView rows = list.findViewById(R.id.alpRecyclerstatuslist);
        Stage.waitUntil(() -> rows.getChildCount() >= 2);
        // newest first: Donau (fails when checked), then TalkTo (delivered when checked), both pending
        View donau = rows.getChildAt(0), talkTo = rows.getChildAt(1);
        // "0664 1234567" becomes "+436641234567" the same way: the leading 0 is dropped and +43 is
        // prefixed.
        assertEquals("+436641234567", text(donau, R.id.ipPhoneNumber));
        assertEquals("PENDING", text(talkTo, R.id.ipStatus));
        assertEquals(list.getColor(R.color.orangebottle), colour(talkTo.findViewById(R.id.ipStatus)));
        assertEquals(list.getString(R.string.d_tone_label1), text(talkTo, R.id.ipAction));

        donau.findViewById(R.id.ipAction).performClick();
        // Checking the failed top-up shows a progress message about the refund, and the balance
        // must rise by 10.60.
        Stage.waitUntil(() -> shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("refunded"));
        assertEquals(before + 10.60, server.balance("kiosk"), 0.001);

        tap(talkTo.findViewById(R.id.ipAction));
        // After a successful check, the same row turns green, reads SUCCESS, and its action
        // becomes print. A second tap opens the receipt, marked as a reprint, for the Swiss
        // number.
        assertEquals("SUCCESS", text(talkTo, R.id.ipStatus));
        assertEquals(list.getColor(R.color.greenbottle), colour(talkTo.findViewById(R.id.ipStatus)));
        assertEquals(list.getString(R.string.purchased_view_btn_print), text(talkTo, R.id.ipAction));
        tap(talkTo.findViewById(R.id.ipAction));
        Stage.next(ActivityPurchasedView.class);
        assertTrue(receipt().contains("REPRINT"));
        assertTrue(receipt().contains("+41781234567"));
    }

    @Test
    public void refusesAnInvalidNumberAMissingAmountAndALowBalance() throws Exception {
        DtoneActivity a = open("kiosk");
        check(a, "CH", "021 123 45 67");
        // "021 123 45 67" is refused by the check: the field shows the error and no amounts are
        // offered.
        assertTrue(((TextInputLayout) a.findViewById(R.id.adtmobilenumber)).getError().toString().startsWith("Invalid mobile number"));
        assertEquals(View.GONE, a.findViewById(R.id.rechargelisttable).getVisibility());

        double before = server.balance("kiosk");
        check(a, "CH", "079 123 45 67");
        tap(a.findViewById(R.id.alBtnRecharge));
        // Pressing recharge before an amount is picked shows message label9 instead of buying, and
        // the balance stays the same.
        assertEquals(a.getString(R.string.my_recharge1_label9), text(a.getWindow().getDecorView(), R.id.displayrechargetxt));
        assertEquals(before, server.balance("kiosk"), 0.001);

        // the clerk's balance (50.00) is spent on 26.00 bundles until one is more than is left
        a = open("kasse");
        // Keeps buying while 26 or more is left, so the loop ends whatever each pass costs. From
        // 50.00, one 26.00 top-up leaves 24.00 and ends it.
        while (server.balance("kasse") >= 26) {
            topUp(a, "CH", "078 765 43 21").finish();
            a = Robolectric.buildActivity(DtoneActivity.class).setup().get();
        }
        before = server.balance("kasse");
        check(a, "CH", "078 765 43 21");
        pick(field(a, R.id.alSpinnerSortBy), 0);
        a.findViewById(R.id.alBtnRecharge).performClick();
        // The refusal arrives as the progress dialog's message, and nothing leaves the balance.
        Stage.waitUntil(() -> "Insufficient balance".equals(shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString()));
        assertEquals(before, server.balance("kasse"), 0.001);
    }
}
