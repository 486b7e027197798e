/*
 * Shows one card passed in the Intent and lets the user buy it. onCreate applies the language
 * stored under the key "de", reads the "CARD" and "CustomerNumber" extras, binds the card to the
 * layout and loads its image with Picasso. Cards whose name contains "yuna", in any case, show
 * their description and are bought through TaskYuna with an amount and the customer number. All
 * others show their rate and are bought through TaskPurchaseCard unless their status is
 * "NO_STOCK". The options menu opens the account or order filter screen, or closes this one.
 */
package com.fennevik.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityVoucherDetailBinding;
import com.fennevik.purchase.pojo.Card;
import com.fennevik.purchase.tasks.TaskPurchaseCard;
import com.fennevik.purchase.tasks.TaskYuna;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class ActivityVoucherDetail extends AppCompatActivity {
    private Context context;
    Card card;
    ActivityVoucherDetailBinding avdBinding;
    /**
     * Prefix joined to each card image URL; it is empty, so the URL is used as stored.
     */
    String strImagePath = "";
    Locale myLocale;
    String currentLanguage = "de";

    public void setLocale(String localeName) {

        Context context = LocaleHelper.setLocale(this, localeName);
        myLocale = new Locale(localeName);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    private static final String TAG = ActivityVoucherDetail.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;
        setTitle(getResources().getString(R.string.activity_name_voucher_detail));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        currentLanguage = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE).getString("de", "");
        // Applied before the layout is inflated below, while the title above is read before this
        // call.
        setLocale(currentLanguage);
        // Precondition: the Intent must carry a Card under "CARD"; with none, card is null and the
        // name checks below fail with a NullPointerException.
        this.card = (Card) getIntent().getSerializableExtra("CARD");
        String number = (String) getIntent().getSerializableExtra("CustomerNumber");

        avdBinding = DataBindingUtil.setContentView(this, R.layout.activity_voucher_detail);
        avdBinding.btnPurchaseClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        avdBinding.setCard(card);
        if (card.getCardName().toLowerCase().contains("yuna")) {
            avdBinding.description.setText(card.getDescription().toString());
        } else {
            avdBinding.description.setText(card.getRate());
        }

        avdBinding.btnPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!card.getCardName().toLowerCase().contains("yuna")) {
                    // An out-of-stock card makes the button do nothing, with no message.
                    if (!card.getCardStatus().equalsIgnoreCase("NO_STOCK")) {
                        if (!Singleton.getUtils().isNetworkAvailable(context)) {
                            showToast(getResources().getString(R.string.msg_common_check_internet));
                        } else {
                            new TaskPurchaseCard(context, card.getCardId(), "1").execute();
                        }
                    }
                } else {
                    if (!Singleton.getUtils().isNetworkAvailable(context)) {
                        showToast(getResources().getString(R.string.msg_common_check_internet));
                    } else {
                        int type;
                        // Type 1 for names containing "activation", such as "Yuna Activation",
                        // else 2.
                        if (card.getCardName().toLowerCase().contains("activation"))
                            type = 1;
                        else type = 2;
                        // Only the text "CHF" is removed: "20.00CHF" becomes "20.00", while "CHF
                        // 20" keeps its leading space as " 20".
                        String amount = (card.getSellingPrice()).replaceAll("CHF", "");
                        new TaskYuna(context, amount, number, type).execute();

                    }
                }
            }
        });

        // The placeholder shows while the image loads.
        Picasso.get()
                .load(this.strImagePath + card.getCardImageURL())
                .placeholder(R.drawable.img_no_image)
                .into(avdBinding.avdImgVoucher);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_order_screen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Both screen items start another activity and then finish this one through the
            // context field, which holds this activity.
            case R.id.action_my_balance:
                startActivity(new Intent(this, ActivityMyAccount.class));
                ((AppCompatActivity) this.context).finish();
                break;
            case R.id.action_order_filter:
                startActivity(new Intent(this, ActivityOrderFilter.class));
                ((AppCompatActivity) this.context).finish();
                break;
            case R.id.action_refresh:
                // action_refresh just closes this screen.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
