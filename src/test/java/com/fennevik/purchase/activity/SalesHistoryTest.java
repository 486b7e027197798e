/*
 * Runs the sales-history screen (ActivityOrderFilter) against the card server through Stage. The
 * first setUp buys two orders through the purchase web service and keeps their order numbers and
 * the voucher PIN in static fields. Every setUp logs in as kiosk, opens the history from Home and
 * waits for the first list load. The tests then filter by card name and by date range, and read
 * order numbers by binding every adapter row directly. Reprint and summary lead to
 * ActivityPurchasedView, whose WebView HTML is checked; receipt() clears filter once the history
 * has finished.
 */
package com.fennevik.purchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;
import com.fennevik.purchase.Stage;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs 9-11: the sales history of a card between two dates, the reprint of an order, the sales summary. */
@RunWith(RobolectricTestRunner.class)
public class SalesHistoryTest {
    // bought once per run with the logged-in token (PurchaseTest covers the purchase screens):
    // a Sundial 20 voucher (card 511, with a PIN) and a Yuna activation (551, whose stock is never used up)
    private static String sundial, yuna, pin;
    /**
     * The history screen open in the current test; receipt() sets it to null once that screen is
     * finishing.
     */
    private ActivityOrderFilter filter;

    @Before
    public void setUp() throws Exception {
        ActivityListCardBrands home = Stage.login("kiosk", Stage.server().password("kiosk"));
        // The static fields are null only until the first setUp fills them, so the later tests in
        // the same run reuse the same two orders and PIN instead of buying again.
        if (sundial == null) {
            JSONObject o = buy(home, "511");
            sundial = o.getJSONObject("data").getString("OrderNo");
            // Takes the text after the PIN cell up to the next tag in the receipt HTML under
            // "view"; "<td>PIN</td><td>1234</td>" gives "1234", and the assertion fails the setup
            // if no PIN cell is found.
            Matcher m = Pattern.compile("PIN</td><td>([^<]+)").matcher(o.getString("view"));
            assertTrue(m.find());
            pin = m.group(1);
            yuna = buy(home, "551").getJSONObject("data").getString("OrderNo");
        }
        // Home's first card view opens the history, and Stage.next returns the screen that was
        // started.
        home.findViewById(R.id.cardview1).performClick();
        filter = Stage.next(ActivityOrderFilter.class);
        // The list has an adapter only once the first history answer has arrived, so the tests
        // never read an empty list too early.
        Stage.waitUntil(() -> list().getAdapter() != null);
    }

    /**
     * Posts a one-item order for the card id to the web service with Home as the activity, and
     * fails with the whole answer as the message unless "status" is true.
     */
    private static JSONObject buy(ActivityListCardBrands home, String card) throws Exception {
        HashMap<String, String> m = new HashMap<>();
        m.put("CardID", card);
        m.put("Qty", "1");
        JSONObject o = new JSONObject(Singleton.getWebservices().getResponseActivity(Urls.CARD_PURCHASE_BASE_URL, home, m, "POST"));
        assertTrue(o.toString(), o.getBoolean("status"));
        return o;
    }

    private RecyclerView list() {
        return filter.findViewById(R.id.aolRecyclerOrders);
    }

    /** Picks a date in the date field's picker as a user does. */
    private void pick(int field, int year, int month, int day) {
        filter.findViewById(field).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are 1-based here but 0-based in DatePickerDialog, so 2025, 2, 3 selects 3
        // February.
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the date-set callback has filled the field before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the card name, presses the button and waits for the answer. */
    private void press(String card, int button) {
        ((TextView) filter.findViewById(R.id.aofSpinnerSortBy)).setText(card);
        // Each search installs a new adapter, so a change of the adapter object marks the answer
        // of this press.
        RecyclerView.Adapter<?> before = list().getAdapter();
        filter.findViewById(button).performClick();
        // Only Go is waited on here; the summary button opens another screen, which receipt()
        // waits for.
        if (button == R.id.ordbtnGo) {
            Stage.waitUntil(() -> list().getAdapter() != before);
        }
    }

    /** The rows of the list as the adapter binds them (all of them, not just those on screen). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private List<View> rows() {
        List<View> l = new ArrayList<>();
        RecyclerView.Adapter a = list().getAdapter();
        // A hidden list (no sales) yields no rows. Each row gets a new holder of view type 0, so
        // rows that are not on screen are read as well.
        for (int i = 0; list().getVisibility() == View.VISIBLE && i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(list(), 0);
            a.bindViewHolder(h, i);
            l.add(h.itemView);
        }
        return l;
    }

    private List<String> orders() {
        List<String> l = new ArrayList<>();
        for (View v : rows()) l.add(((TextView) v.findViewById(R.id.oCardOrderNumber)).getText().toString());
        return l;
    }

    private String receipt() {
        // Opening the receipt must finish the history, so filter is dropped instead of pointing at
        // a finished activity.
        ActivityPurchasedView v = Stage.next(ActivityPurchasedView.class);
        assertTrue(filter.isFinishing());
        filter = null;
        // The receipt is the HTML handed to the WebView with loadDataWithBaseURL.
        String html = shadowOf((WebView) v.findViewById(R.id.webPurchased)).getLastLoadDataWithBaseURL().data;
        // Close must lead to a new history screen; the test fails if it does not.
        v.findViewById(R.id.btnPurchaseClose).performClick();
        Stage.next(ActivityOrderFilter.class);
        return html;
    }

    @Test
    public void historyListsTheOrdersOfTheCardBetweenTheDates() {
        // Both date fields start on today in dd-MM-yyyy form; on 5 March 2025 they show
        // "05-03-2025".
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        assertEquals(today, ((TextView) filter.findViewById(R.id.alEdtdatefrom)).getText().toString());
        assertEquals(today, ((TextView) filter.findViewById(R.id.alEdtdateto)).getText().toString());
        // The unfiltered list for today holds both setup orders, so each name filter below must
        // remove the other card's order.
        assertTrue(orders().containsAll(List.of(sundial, yuna)));
        press("Sundial 20", R.id.ordbtnGo);
        assertTrue(orders().contains(sundial));
        assertFalse(orders().contains(yuna));
        press("Yuna Activation CHF 20", R.id.ordbtnGo);
        assertTrue(orders().contains(yuna));
        assertFalse(orders().contains(sundial));
    }

    @Test
    public void reprintShowsTheOrdersReceiptWithItsPinAndCloseReturnsToTheHistory() {
        // Clicks reprint only on the row whose order number is the Sundial voucher's.
        for (View row : rows()) {
            if (((TextView) row.findViewById(R.id.oCardOrderNumber)).getText().toString().equals(sundial)) {
                row.findViewById(R.id.txtreprintview).performClick();
            }
        }
        String html = receipt();
        // A reprint is marked REPRINT and carries the same order number and PIN as the original
        // purchase.
        assertTrue(html.contains("REPRINT"));
        assertTrue(html.contains(sundial));
        assertTrue(html.contains(pin));
    }

    @Test
    public void summaryShowsTheChosenCardsSales() {
        press("Sundial 20", R.id.printsalesSummary);
        String html = receipt();
        assertTrue(html.contains("Sales summary"));
        assertTrue(html.contains("Sundial 20"));
        assertFalse(html.contains("Yuna"));
    }

    @Test
    public void rangeWithoutSalesShowsNoSales() {
        // A year with no orders must show the no-sales text and hide the list, which rows() then
        // reads as empty.
        pick(R.id.alEdtdatefrom, 2024, 1, 1);
        pick(R.id.alEdtdateto, 2024, 12, 31);
        press("All", R.id.ordbtnGo);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.alpTxtNoSALES).getVisibility());
        assertEquals(View.GONE, list().getVisibility());
    }

    @Test
    public void rangeHoldsOnlyTheOrdersBetweenItsDays() {
        // seed: ORD1001 on 2025-01-15, ORD1002 on 2025-02-03; both days count
        pick(R.id.alEdtdatefrom, 2025, 1, 15);
        // From 15 January to 2 February takes ORD1001 on its own first day but stops a day before
        // ORD1002.
        pick(R.id.alEdtdateto, 2025, 2, 2);
        press("All", R.id.ordbtnGo);
        assertEquals(List.of("ORD1001"), orders());
        // Starting on 3 February, ORD1002's own day, now leaves ORD1001 out.
        pick(R.id.alEdtdatefrom, 2025, 2, 3);
        // Ending today keeps the two orders bought in setUp inside the range.
        pick(R.id.alEdtdateto, LocalDate.now().getYear(), LocalDate.now().getMonthValue(), LocalDate.now().getDayOfMonth());
        press("All", R.id.ordbtnGo);
        assertTrue(orders().containsAll(List.of("ORD1002", sundial, yuna)));
        assertFalse(orders().contains("ORD1001"));
    }
}
