/*
 * Buys vouchers and top-ups through the screens as kiosk and compares the receipt's HTML and the
 * server's balance and stock before and after. brand() walks from Home to a brand's card list, and
 * the two tile() helpers scroll the RecyclerView until a holder is bound, found by position or by
 * title. The receipt test builds ActivityPurchasedView directly from HTML stored in shared
 * preferences, and the refused purchase builds a Card by hand to reach a detail screen for a card
 * the server can no longer sell.
 */
package com.fennevik.purchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;
import com.fennevik.purchase.Stage;
import com.fennevik.purchase.holder.ViewHolderCard;
import com.fennevik.purchase.pojo.Card;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import cardserver.CardServer;

/** Jobs 6-8: buy a voucher, Yuna top-up, the receipt; a refused purchase. Cards used: 501, 503, 551. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PurchaseTest.ShadowPrint.class)
public class PurchaseTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CardServer server;

    /** Robolectric has no print service: this records what the app hands to PrintManager. */
    @Implements(PrintManager.class)
    public static class ShadowPrint {
        /**
         * Static so a test can reset and read it; it keeps the name of the last print job and
         * stays null until print is called.
         */
        static String job;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            job = name;
            return null;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = Stage.server();
    }

    /** Logs in as kiosk and opens the brand from its image on Home; returns its card list. */
    private RecyclerView brand(String name) throws Exception {
        // The kiosk password is read from the server rather than written into the test.
        ActivityListCardBrands home = Stage.login("kiosk", server.password("kiosk"));
        RecyclerView grid = home.findViewById(R.id.alcbRecyclerVouchers);
        // Brands load asynchronously; the wait for the adapter comes before arrCards is indexed.
        Stage.waitUntil(() -> grid.getAdapter() != null);
        int i = 0;
        while (!home.arrCards.get(i).getCardName().equals(name)) i++;
        tile(grid, i).vImgVoucher.performClick();
        RecyclerView list = Stage.next(CardActivity.class).findViewById(R.id.ahRecyclerVouchers);
        Stage.waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static ViewHolderCard tile(RecyclerView list, int i) {
        // Scrolling makes the RecyclerView lay out that position; until the holder is bound
        // findViewHolderForAdapterPosition gives null, hence the wait.
        list.scrollToPosition(i);
        Stage.waitUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        return (ViewHolderCard) list.findViewHolderForAdapterPosition(i);
    }

    private static ViewHolderCard tile(RecyclerView list, String text) {
        // Positions are tried in order until a title matches its text, e.g. "10.00" for the 10
        // voucher; the loop has no end of its own, so the title must exist.
        for (int i = 0; ; i++) {
            if (tile(list, i).txtTitle.getText().toString().equals(text)) return tile(list, i);
        }
    }

    private static String html(ActivityPurchasedView receipt) {
        // The receipt is loaded with loadDataWithBaseURL, whose last data the WebView's shadow
        // keeps.
        return shadowOf((WebView) receipt.findViewById(R.id.webPurchased)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void buyVoucherShowsReceiptWithPinAndTakesBalanceAndStock() throws Exception {
        // Balance, stock of card 501 and one of its PINs are read first; buying the 10.00 voucher
        // must then show that PIN and leave balance - 10 and stock - 1.
        double balance = server.balance("kiosk");
        int stock = server.stock("501");
        String pin = server.row("pin", "card", "501").get("pin");
        RecyclerView list = brand("Alpina Mobile");
        ViewHolderCard none = tile(list, "50.00"); // 503 has no PINs
        // A card without PINs is drawn grey, and tapping it starts nothing.
        assertEquals(Color.GRAY, none.txtTitle.getCurrentTextColor());
        none.vlinearbase.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        tile(list, "10.00").vlinearbase.performClick();
        Stage.next(ActivityVoucherDetail.class).findViewById(R.id.btnPurchase).performClick();
        assertTrue(html(Stage.next(ActivityPurchasedView.class)).contains(pin));
        // The delta of 0.001 allows for rounding in the double balance.
        assertEquals(balance - 10, server.balance("kiosk"), 0.001);
        assertEquals(stock - 1, server.stock("501"));
    }

    @Test
    public void buyInsideTheTokensRefreshWindowIsMadeOnce() throws Exception {
        server.tokenTimes(3600, 7200); // every call falls inside the window and refreshes
        try {
            double balance = server.balance("kiosk");
            RecyclerView list = brand("Alpina Mobile");
            // Counted after the list is open, so only the purchase path is checked: exactly one
            // set-customer-purchase line means the token refresh did not send the purchase twice.
            int calls = server.log().size();
            tile(list, "10.00").vlinearbase.performClick();
            Stage.next(ActivityVoucherDetail.class).findViewById(R.id.btnPurchase).performClick();
            Stage.next(ActivityPurchasedView.class);
            assertEquals(1, server.log().subList(calls, server.log().size()).stream().filter(l -> l.contains(" api/set-customer-purchase ")).count());
            assertEquals(balance - 10, server.balance("kiosk"), 0.001);
        } finally {
            // Puts the server back to the times the other tests run with.
            server.tokenTimes(86400, 3600);
        }
    }

    @Test
    public void yunaTopUpNeedsCustomerNumberAndShowsReceipt() throws Exception {
        double balance = server.balance("kiosk");
        RecyclerView list = brand("Yuna");
        // The list's context is the CardActivity hosting it, which also holds the customer-number
        // field.
        CardActivity cards = (CardActivity) list.getContext();
        EditText number = cards.findViewById(R.id.cardNo1);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.cardNo).getVisibility());
        ViewHolderCard activation = tile(list, "Yuna card activation with CHF 20");
        activation.vlinearbase.performClick();
        // Without a number the tile sets an error on the field and starts nothing; once a number
        // is typed the same tile leads to the detail screen, and the receipt shows that number.
        assertEquals("Please enter the customer number", String.valueOf(number.getError()));
        assertNull(shadowOf(app).getNextStartedActivity());
        number.setText("60012345");
        activation.vlinearbase.performClick();
        Stage.next(ActivityVoucherDetail.class).findViewById(R.id.btnPurchase).performClick();
        assertTrue(html(Stage.next(ActivityPurchasedView.class)).contains("60012345"));
        assertEquals(balance - 20, server.balance("kiosk"), 0.001);
    }

    @Test
    public void receiptShowsStoredHtmlPrintsAndCloses() {
        String html = "<html><body>PIN 1010-2020-3030</body></html>";
        app.getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE).edit().putString("reprint_html", html).apply();
        // Runs twice, first with cardPurchase 1, then with 0; each screen is built fresh and must
        // show the stored HTML unchanged.
        for (int purchase = 1; purchase >= 0; purchase--) {
            ActivityPurchasedView receipt = Robolectric.buildActivity(ActivityPurchasedView.class,
                    new Intent(app, ActivityPurchasedView.class).putExtra("cardPurchase", purchase)).setup().get();
            assertEquals(html, html(receipt));
            // Reset before each click so a job name from the previous round cannot satisfy the
            // check.
            ShadowPrint.job = null;
            receipt.findViewById(R.id.btnPurchasePrint).performClick();
            assertEquals("Receipt", ShadowPrint.job);
            receipt.findViewById(R.id.btnPurchaseClose).performClick();
            assertTrue(receipt.isFinishing());
            // a purchase or top-up goes back to Home, a reprint or summary to the sales history
            assertEquals((purchase == 1 ? ActivityListCardBrands.class : ActivityOrderFilter.class).getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void refusedPurchaseShowsServerMessage() throws Exception {
        // Logs in to get a session for the detail screen, then closes Home.
        Stage.login("kiosk", server.password("kiosk")).finish();
        double balance = server.balance("kiosk");
        // a detail screen opened while card 503 still showed stock: the server has no PIN left
        Card card = new Card();
        card.setCardId("503");
        card.setCardName("Alpina Mobile 50");
        card.setRate("50.00");
        card.setCardStatus("");
        card.setCardImageURL(server.img("alpina.png"));
        ActivityVoucherDetail detail = Robolectric.buildActivity(ActivityVoucherDetail.class,
                new Intent(app, ActivityVoucherDetail.class).putExtra("CARD", card).putExtra("CustomerNumber", "")).setup().get();
        detail.findViewById(R.id.btnPurchase).performClick();
        // The server refuses the sale: its message appears as a toast, nothing is started and the
        // balance stays as it was.
        Stage.waitUntil(() -> "Card is out of stock".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(balance, server.balance("kiosk"), 0.001);
    }
}
