/*
 * Renders a stored receipt HTML in a WebView, hands that same WebView to the system print service,
 * and routes Close by an int extra. The data goes one way: onCreate reads the preferences entry
 * once and loads it into webPurchased. The print adapter is then built from that view, so a print
 * job takes what the screen shows.
 */
package com.fennevik.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityPurchasedViewBinding;
import com.fennevik.purchase.utils.LocaleHelper;

/**
 * Shows the receipt HTML that the starting task stored under "reprint_html", prints it, and on
 * Close returns to home (extra "cardPurchase" 1: a purchase or top-up) or to the sales history
 * (0: a reprint or summary). Every caller has finished itself, hence the explicit start.
 */
public class ActivityPurchasedView extends AppCompatActivity {
    /**
     * Set in onCreate and used by both click listeners, which reach the WebView through it.
     */
    ActivityPurchasedViewBinding apvBinding;
    /**
     * Read once in onCreate. Only the value 1 leads home; any other value, including a missing
     * extra, leads to the history screen.
     */
    int cardPurchase;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before anything else, so strings and layouts inflated later
        // use the chosen locale.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apvBinding = DataBindingUtil.setContentView(this, R.layout.activity_purchased_view);
        cardPurchase = getIntent().getIntExtra("cardPurchase", 0);
        // The file name must match the one the starting task wrote to, or the lookup below finds
        // nothing.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        // When there is no stored entry, the empty default loads a blank page instead of failing.
        String html = sharedPreferences.getString("reprint_html", "");
        apvBinding.webPurchased.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        apvBinding.btnPurchasePrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jobName = "Receipt";
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                // Default PrintAttributes set nothing, so paper size and orientation come from the
                // system print dialog.
                printManager.print(jobName, apvBinding.webPurchased.createPrintDocumentAdapter(jobName), new PrintAttributes.Builder().build());
            }
        });

        apvBinding.btnPurchaseClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the extra cardPurchase=1 opens ActivityListCardBrands, and
                // cardPurchase=0 or no extra opens ActivityOrderFilter.
                Intent intent = new Intent(ActivityPurchasedView.this, cardPurchase == 1 ? ActivityListCardBrands.class : ActivityOrderFilter.class);
                // CLEAR_TOP removes any screens above an existing instance of the target, so Back
                // from there does not come back to this receipt.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
}
