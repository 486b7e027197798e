/*
 * Shows the detail screen for one voucher card. It takes an image location, a service id and a
 * card name from the launching intent, applies the saved language, loads the image with Picasso
 * and shows or hides the card-number input. When the network is available it starts TaskListCard1,
 * which fills the two-column grid. The locale is applied twice: once through the wrapped base
 * context and again in onCreate through setLocale.
 */
package com.fennevik.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityCardBinding;
import com.fennevik.purchase.pojo.Card;
import com.fennevik.purchase.tasks.TaskListCard1;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class CardActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate. showToast and the menu handler cast it back to
     * AppCompatActivity, so it is null until onCreate runs.
     */
    private Context context;
    Locale myLocale;
    String serviceId = "";
    String strImage = "";
    String name = "";
    ActivityCardBinding activityCardBinding;
    Card card;
    /**
     * The default "de" is replaced in onCreate by the stored preference value.
     */
    String currentLanguage = "de";

    /**
     * Builds a Locale from lang and takes resources from the context that LocaleHelper.setLocale
     * returns. It then pushes the changed configuration with the current display metrics, so later
     * string lookups use that language.
     */
    public void setLocale(String lang) {
        myLocale = new Locale(lang);
        Resources res = LocaleHelper.setLocale(this, lang).getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context with LocaleHelper.onAttach makes resources follow the stored
        // language from the moment the activity is created.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_card);
        setTitle(getResources().getString(R.string.activity_name_voucher_detail));
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Each extra is read as a Serializable and cast to String, so a missing extra gives null.
        // The name extra must be supplied because it is lowercased below.
        strImage = (String) getIntent().getSerializableExtra("CARD");
        serviceId = (String) getIntent().getSerializableExtra("SERVICE");
        name = (String) getIntent().getSerializableExtra("name");

        // All later view access goes through this binding.
        activityCardBinding = DataBindingUtil.setContentView(this, R.layout.activity_card);

        context = CardActivity.this;

        // Two columns per row. setHasFixedSize tells the RecyclerView that changes to its items do
        // not change its own size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        activityCardBinding.ahRecyclerVouchers.setHasFixedSize(true);
        activityCardBinding.ahRecyclerVouchers.setLayoutManager(gridLayoutManager);
        // The value stored under the key "de" in this preferences file becomes the language, or ""
        // if nothing is stored.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", MODE_PRIVATE);
        currentLanguage = sharedPreferences.getString("de", "");
        setLocale(currentLanguage);
        Picasso.get().load(strImage).placeholder(R.drawable.img_no_image).into(activityCardBinding.vImgVoucher);
        activityCardBinding.ahTxtMsgCardsname.setText(name);
        // A case-insensitive match on "yuna" shows the card-number section and focuses its input.
        // Otherwise the section is hidden and its text cleared.
        if(name.toLowerCase().contains("yuna")){
            activityCardBinding.cardNo.setVisibility(View.VISIBLE);
            activityCardBinding.cardNo1.setFocusableInTouchMode(true);
            activityCardBinding.cardNo1.requestFocus();
        }
        else {
            activityCardBinding.cardNo.setVisibility(View.GONE);
            activityCardBinding.cardNo1.setText("");
        }

        Singleton.getUtils();
        // When offline, only a toast appears and no list is loaded. When online, TaskListCard1
        // gets the binding and serviceId so it can fill the views.
        if (!Util.isNetworkAvailable(context))
            showToast(getResources().getString(R.string.msg_common_check_internet));
        else {
            Singleton.getUtils();
            if (Util.isNetworkAvailable(context)) {
                new TaskListCard1(context, activityCardBinding, serviceId).execute();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_order_screen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh: {
                // The refresh item only closes this screen.
                finish();
                break;
            }
            case R.id.action_my_balance: {
                // Opens the account screen, then closes this one through context.
                Intent intent = new Intent(CardActivity.this, ActivityMyAccount.class);
                startActivity(intent);
                ((AppCompatActivity) context).finish();
                break;
            }
            case R.id.action_order_filter: {
                Intent intent = new Intent(CardActivity.this, ActivityOrderFilter.class);
                startActivity(intent);
                ((AppCompatActivity) context).finish();
                break;
            }
        }

        // Every item, handled or not, still falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
