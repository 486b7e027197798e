/*
 * Shows the voucher cards as a grid, grouped under category tabs, filled from a local greenDAO
 * cache with network tasks to fill it. onCreate shows a progress dialog, wires the DAOs and then
 * checks the category table and the card table in turn. Each check picks a network task when its
 * table is empty and the device is online, reads the cache when rows exist, and otherwise shows a
 * retry snackbar. TaskOfflineBrands turns the cached categories into tab buttons. A tab click sets
 * currentCardTypeID and runs TaskOfflineVouchers, which swaps in the shown list and a new
 * AdapterCard. An EventBus "message_brands" event reruns both cache readers, and logout wipes
 * preferences, cache and scheduled jobs.
 */
package com.fennevik.purchase.activity;

import android.app.ProgressDialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fennevik.purchase.R;
import com.fennevik.purchase.adapter.AdapterCard;
import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.CardCategoryDB;
import com.fennevik.purchase.dao.CardCategoryDBDao;
import com.fennevik.purchase.dao.CardDB;
import com.fennevik.purchase.dao.CardDBDao;
import com.fennevik.purchase.dao.DaoSession;
import com.fennevik.purchase.databinding.ActivityListCardBrandsBinding;
import com.fennevik.purchase.pojo.Card;
import com.fennevik.purchase.pojo.CardCategory;
import com.fennevik.purchase.tasks.TaskAccount;
import com.fennevik.purchase.tasks.TaskListCardCategory;
import com.fennevik.purchase.tasks.TaskListCards;
import com.fennevik.purchase.tasks.TaskLogout;
import com.fennevik.purchase.utils.Constant;
import com.fennevik.purchase.utils.EventMessage;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.utils.Util;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.Query;

/**
 * activity for show card list
 */

public class ActivityListCardBrands extends AppCompatActivity {

    /**
     * Tag for the Log.d calls that trace which startup branch ran.
     */
    private static final String TAG = ActivityListCardBrands.class.getSimpleName();
    DaoSession daoSession;
    CardCategoryDBDao cardCategoryDBDao;
    CardDBDao cardDBDao;
    AppSofortpin appSofortpin;
    /**
     * Static, and assigned only during logout, where it cancels the two scheduled jobs.
     */
    public static JobScheduler jobScheduler;
    /**
     * Tab count and the id of the tapped tab; DeselectButtons needs both, and it relies on each
     * tab button's id equalling its index.
     */
    int numberofButtons;
    int EnabledButton;
    private SharedPreferences sharedPreferences;
    Locale myLocale;
    private SharedPreferences.Editor sharedEditor;
    /**
     * The label of the selected tab and its type id; 0 means "All", so TaskOfflineVouchers loads
     * every card instead of querying by type.
     */
    private String strCurrentCard = "";
    private int currentCardTypeID = 0;
    private ProgressDialog progressBar;
    ActivityListCardBrandsBinding alcbBinding;
    private Context context;
    /**
     * Tab labels, with "All" always at index 0 and the cached category names after it in query
     * order.
     */
    ArrayList<String> cardTypes = new ArrayList<>();
    /**
     * TaskOfflineBrands appends to this list without clearing it; only onMessageEvent clears it
     * before a rebuild.
     */
    ArrayList<CardCategory> arrCardCategories = new ArrayList<>();
    /**
     * arrCards backs the grid for the current tab, arrCards1 holds the last full "All" load that
     * search filters, and arrSearchVouchers holds the current search matches.
     */
    ArrayList<Card> arrCards = new ArrayList<>();
    ArrayList<Card> arrSearchVouchers = new ArrayList<>();
    ArrayList<Card> arrCards1 = new ArrayList<>();
    /**
     * Overwritten in onCreate from the preference stored under the key "de", which is empty until
     * it is set.
     */
    String currentLanguage = "de";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // permitAll turns off StrictMode detection for this thread, so disk or network work on the
        // main thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Inflates the layout and sets it as the content view; alcbBinding then gives typed access
        // to every view used below.
        alcbBinding = DataBindingUtil.setContentView(this, R.layout.activity_list_card_brands);
        context = this;
        // Kept hidden until TaskOfflineVouchers finishes, or an offline start finds no cached
        // cards, and the progress dialog is dismissed.
        alcbBinding.alcbBaseRelative.setVisibility(View.GONE);
        // Indeterminate spinner, dismissed by the first TaskOfflineVouchers that finishes, or
        // directly in the offline branch with no cached cards.
        progressBar = new ProgressDialog(context);
        progressBar.setMessage(context.getResources().getString(R.string.msg_progress_please_wait));
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setIndeterminate(true);
        progressBar.show();
        // The same preferences file whose keys alertLogout blanks, so values read here are empty
        // after a logout.
        sharedPreferences = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        // Offline shows an indefinite retry snackbar; online starts TaskAccount. The inner check
        // repeats the outer condition, so TaskAccount runs only when the network is available.
        if (!Singleton.getUtils().isNetworkAvailable(context)) {
            getRetrySnackbar(alcbBinding.alcbBaseRelative, getResources().getString(R.string.msg_common_check_internet));
        } else {
            if (Singleton.getUtils().isNetworkAvailable(context)) {
                new TaskAccount(context, alcbBinding).execute();
            }
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBar ab = getSupportActionBar();
        // The key "NULL" holds the logo address; when it is empty the bundled logo is used,
        // otherwise Picasso loads it at 200x150 with the bundled logo as placeholder and on error.
        if (sharedPreferences.getString("NULL", "").equalsIgnoreCase("")) {
            ab.setIcon(R.drawable.logo);
        } else {
            Picasso.get()
                    .load(sharedPreferences.getString("NULL", ""))
                    .placeholder(R.drawable.logo)
                    .resize(200, 150)
                    .error(R.drawable.logo)
                    .into(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // Wraps the bitmap in a drawable so it can become the action bar icon.
                            Drawable d = new BitmapDrawable(getResources(), bitmap);
                            ab.setIcon(d);
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            // On failure the error drawable, the bundled logo, is set as the logo
                            // rather than the icon.
                            ab.setLogo(errorDrawable);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
        }
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayUseLogoEnabled(true);
        // The DAOs must be set before the cache checks below, because isValuesExist,
        // isCategoryCardsExist and both offline tasks query through them.
        appSofortpin = (AppSofortpin) context.getApplicationContext();
        daoSession = appSofortpin.getDaoSession();
        cardCategoryDBDao = appSofortpin.getDaoSession().getCardCategoryDBDao();
        cardDBDao = appSofortpin.getDaoSession().getCardDBDao();
        // Starting on "All" (type id 0) makes the first voucher load read every card and fill
        // arrCards1, so search has data.
        strCurrentCard = "All";
        currentCardTypeID = 0;
        // The language code is stored under the key "de"; when it is missing this yields "", and
        // setLocale then builds a locale with an empty language.
        currentLanguage = sharedPreferences.getString("de", "");
        setLocale(currentLanguage);
        alcbBinding.alcbEdtSearch.addTextChangedListener(searchWatcher);
        // Column count comes from Util.getColumnNumber; setHasFixedSize assumes item changes do
        // not resize the recycler.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, Util.getColumnNumber(context));
        alcbBinding.alcbRecyclerVouchers.setHasFixedSize(true);
        alcbBinding.alcbRecyclerVouchers.setNestedScrollingEnabled(false);
        alcbBinding.alcbRecyclerVouchers.setLayoutManager(gridLayoutManager);
        // Four cases of category cache by network. No rows and offline shows the empty message and
        // a retry; cached rows build tabs from the cache whether online or not; no rows and online
        // fetches with TaskListCardCategory. A fresh install that is online takes that third case.
        if ((!isValuesExist()) && (!Singleton.getUtils().isNetworkAvailable(context))) {
            getRetrySnackbar(alcbBinding.alcbBaseRelative, getResources().getString(R.string.msg_common_check_internet));
            alcbBinding.alcbTxtMessageNoCards.setVisibility(View.VISIBLE);
            alcbBinding.alcbRecyclerVouchers.setVisibility(View.GONE);
        } else if (isValuesExist() && (!Singleton.getUtils().isNetworkAvailable(context))) {
            new TaskOfflineBrands().execute();
        } else if ((!isValuesExist()) && Singleton.getUtils().isNetworkAvailable(context)) {
            Log.d(TAG, "You Entered the ifelse2 block");
            new TaskListCardCategory(context, alcbBinding).execute();
        } else if (isValuesExist() && Singleton.getUtils().isNetworkAvailable(context)) {
            Log.d(TAG, "You Entered the ifelse3 block");
            new TaskOfflineBrands().execute();
        }
        // The same case split for the card table. Only this offline branch with no cached cards
        // has no voucher load to dismiss the dialog, so it does so itself.
        if ((!isCategoryCardsExist()) && (!Singleton.getUtils().isNetworkAvailable(context))) {
            getRetrySnackbar(alcbBinding.alcbBaseRelative, getResources().getString(R.string.msg_common_check_internet));
            alcbBinding.alcbTxtMessageNoCards.setVisibility(View.VISIBLE);
            alcbBinding.alcbRecyclerVouchers.setVisibility(View.GONE);
            // No voucher load runs, so the screen is shown here, with the retry snackbar usable.
            progressBar.dismiss();
            alcbBinding.alcbBaseRelative.setVisibility(View.VISIBLE);
        } else if (isCategoryCardsExist() && (!Singleton.getUtils().isNetworkAvailable(context))) {
            new TaskOfflineVouchers().execute();
        } else if ((!isCategoryCardsExist()) && Singleton.getUtils().isNetworkAvailable(context)) {
            new TaskListCards(context, alcbBinding).execute();
        } else if (isCategoryCardsExist() && Singleton.getUtils().isNetworkAvailable(context)) {
            new TaskOfflineVouchers().execute();
        }
        // Shows the stored user name, which is blank after a logout.
        alcbBinding.username1.setText(sharedPreferences.getString("username1", ""));
        // The two cards and the service card open other screens and leave this one on the back
        // stack.
        alcbBinding.cardview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityListCardBrands.this, ActivityOrderFilter.class));
            }
        });
        alcbBinding.cardview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, InternationalActivity.class);
                context.startActivity(i);
            }
        });
        alcbBinding.servicecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityListCardBrands.this, ServiceActivity.class));
            }
        });
        alcbBinding.alcbSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getCurrentFocus can be null when nothing has focus; any exception from
                    // hiding the keyboard is ignored so the closing steps below still run.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Clearing the text fires searchWatcher, which first sets an adapter over
                // arrCards1. The adapter set below runs afterwards and wins, so the currently
                // selected category is shown again rather than all cards.
                alcbBinding.alcbEdtSearch.setText("");
                alcbBinding.alcbEdtSearch.setVisibility(View.GONE);
                alcbBinding.alcbSearchClose.setVisibility(View.GONE);
                alcbBinding.alcbTxtMessageNoCards.setVisibility(View.GONE);
                alcbBinding.alcbRecyclerVouchers.setVisibility(View.VISIBLE);
                alcbBinding.linkPage.setVisibility(View.VISIBLE);
                alcbBinding.linkPage2.setVisibility(View.VISIBLE);
                alcbBinding.alcbLinearTabBar.setVisibility(View.VISIBLE);
                // arrCards is the list of the selected tab, so closing search returns to that
                // tab's cards.
                AdapterCard cashAdapterVoucher = new AdapterCard(ActivityListCardBrands.this, arrCards);
                alcbBinding.alcbRecyclerVouchers.setAdapter(cashAdapterVoucher);
            }
        });
        // Registered last, after the DAOs and views exist, because an event runs both offline
        // tasks straight away; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Clearing arrCardCategories here keeps the rebuilt tabs from repeating categories, since
        // TaskOfflineBrands only appends to it.
        arrCardCategories.clear();
        cardTypes.clear();
        // Reacts only when the static EventMessage.message equals "message_brands", ignoring case;
        // TaskOfflineVouchers then reloads using the tab that is still selected.
        if (EventMessage.message.equalsIgnoreCase("message_brands")) {
            new TaskOfflineBrands().execute();
            new TaskOfflineVouchers().execute();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // context is this activity, so this undoes the registration made in onCreate.
        EventBus.getDefault().unregister(context);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home_screen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Refresh restarts the screen with its own intent, so onCreate runs again and picks
            // between cache and network afresh.
            case R.id.action_refresh:
                finish();
                startActivity(getIntent());
                break;
            case R.id.action_my_profile:
                startActivity(new Intent(ActivityListCardBrands.this, ActivityMyProfile.class));
                break;
            case R.id.action_my_balance:
                startActivity(new Intent(ActivityListCardBrands.this, ActivityMyAccount.class));
                break;
            case R.id.action_change_password:
                startActivity(new Intent(ActivityListCardBrands.this, ActivityChangePassword.class));
                break;
            case R.id.action_settings:
                startActivity(new Intent(ActivityListCardBrands.this, ActivitySettings.class));
                break;
            case R.id.action_cards_search:
                // Only reveals the search field; the filtering itself happens in searchWatcher as
                // text is typed.
                alcbBinding.alcbEdtSearch.setVisibility(View.VISIBLE);
                alcbBinding.alcbSearchClose.setVisibility(View.VISIBLE);
                break;
            case R.id.action_logout:
                alertLogout(ActivityListCardBrands.this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation first; cancelling or dismissing the dialog changes nothing.
     */
    public void alertLogout(final Context pContext) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ActivityListCardBrands.this);
        alertDialogBuilder.setMessage(getResources().getString(R.string.msg_card_category_alert_message));
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.msg_card_category_alert_yes), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int arg1) {
                dialog.dismiss();
                // TaskLogout is started but not waited for; the local wipe below runs straight
                // after it.
                new TaskLogout(pContext).execute();
                // Keys are set to "" rather than removed, which is enough because onCreate treats
                // an empty value as unset, as it does for the logo key "NULL" and the language key
                // "de".
                sharedEditor = sharedPreferences.edit();
                sharedEditor.putString("user_id", "");
                sharedEditor.putString("username1", "");
                sharedEditor.putString("balance", "");
                sharedEditor.putString("paid", "");
                sharedEditor.putString("account_json", "");
                sharedEditor.putString("cards_json", "");
                sharedEditor.putString("update_frequency", "");
                sharedEditor.putString("update_frequency", "");
                sharedEditor.putString("reprint_html", "");
                sharedEditor.putString("de", "");
                sharedEditor.putString("NULL", "");
                sharedEditor.putString("AMOUNT_JSON", "");
                sharedEditor.apply();
                // Emptying both tables means the next start finds no cache and fetches categories
                // and cards online.
                ActivityListCardBrands.this.daoSession.getCardCategoryDBDao().deleteAll();
                ActivityListCardBrands.this.daoSession.getCardDBDao().deleteAll();
                // Both scheduled jobs are cancelled by their constant ids, so no job runs for the
                // logged-out user.
                jobScheduler = (JobScheduler) getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
                jobScheduler.cancel(Constant.JOB_ID);
                jobScheduler.cancel(Constant.JOB_REFRESH_ID);
                // Finishing before opening the login screen keeps this screen off the back stack.
                finish();
                startActivity(new Intent(ActivityListCardBrands.this, ActivityLogin.class));
            }
        });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.msg_card_category_alert_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Filters on each change by a case-insensitive prefix of the card name, with both sides
     * trimmed. Typing "al " is trimmed to "al", so "Alpha Card" matches and "Royal" does not. Only
     * arrCards1, the last full load, is searched, whichever tab is selected.
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Cleared on every change, so each keystroke rebuilds the matches from scratch.
            arrSearchVouchers.clear();
            // While text is present the tab bar and both link areas are hidden; if nothing
            // matches, the empty message replaces the grid.
            if (sequence.length() > 0) {
                alcbBinding.linkPage.setVisibility(View.GONE);
                alcbBinding.alcbLinearTabBar.setVisibility(View.GONE);
                alcbBinding.linkPage2.setVisibility(View.GONE);
                for (int i = 0; i < arrCards1.size(); i++) {
                    if (arrCards1.get(i).getCardName().toLowerCase().trim()
                            .startsWith(sequence.toString().toLowerCase().trim())) {
                        arrSearchVouchers.add(arrCards1.get(i));
                    }
                }
                if (arrSearchVouchers.size() > 0) {
                    alcbBinding.alcbTxtMessageNoCards.setVisibility(View.GONE);
                    alcbBinding.alcbRecyclerVouchers.setVisibility(View.VISIBLE);
                    AdapterCard cashAdapterVoucher = new AdapterCard(ActivityListCardBrands.this, arrSearchVouchers);
                    alcbBinding.alcbRecyclerVouchers.setAdapter(cashAdapterVoucher);
                } else {
                    alcbBinding.alcbTxtMessageNoCards.setVisibility(View.VISIBLE);
                    alcbBinding.alcbRecyclerVouchers.setVisibility(View.GONE);
                }
            } else {
                // Empty text restores the tabs and shows every card from arrCards1, even when a
                // narrower tab is selected.
                alcbBinding.linkPage.setVisibility(View.VISIBLE);
                alcbBinding.alcbLinearTabBar.setVisibility(View.VISIBLE);
                alcbBinding.linkPage2.setVisibility(View.VISIBLE);
                AdapterCard cashAdapterVoucher = new AdapterCard(ActivityListCardBrands.this, arrCards1);
                alcbBinding.alcbRecyclerVouchers.setAdapter(cashAdapterVoucher);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Reads the categories on the worker thread, then builds one button per label in onPostExecute
     * on the UI thread.
     */
    public class TaskOfflineBrands extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            Query<CardCategoryDB> queryAll = cardCategoryDBDao.queryBuilder().build();
            List<CardCategoryDB> arrCardCategoryDB = queryAll.list();
            cardTypes.clear();
            // Putting "All" first makes each button's index, and so its id, match its position in
            // cardTypes.
            cardTypes.add(0, "All");
            for (int i = 0; i < arrCardCategoryDB.size(); i++) {
                CardCategory cardCategory = new CardCategory();
                // The type id is kept as text and later passed to Integer.parseInt, so a
                // non-numeric value would throw NumberFormatException when that tab is tapped.
                cardCategory.setCardTypeID(arrCardCategoryDB.get(i).getCardTypeID());
                cardCategory.setName(arrCardCategoryDB.get(i).getName());
                cardTypes.add(arrCardCategoryDB.get(i).getName());
                arrCardCategories.add(cardCategory);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Saved for DeselectButtons, which walks ids 0 up to this count.
            numberofButtons = cardTypes.size();
            // One params object is shared by every button; its end margin is set to the same 10 on
            // each pass.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Removes the previous tabs so a rerun after an event does not stack a second set.
            alcbBinding.alcbLinearTabBar.removeAllViewsInLayout();
            for (int i = 0; i < cardTypes.size(); i++) {
                final Button btn = new Button(context);
                // The id equals the index, which lets DeselectButtons reach each tab through
                // findViewById.
                btn.setId(i);
                // Index 0 gets the selected-style border at first, matching the "All" start state;
                // the others get the plain box.
                if (i == 0) {
                    btn.setText("All");
                    btn.setBackgroundResource(R.drawable.cellborder);
                } else {
                    btn.setText(cardTypes.get(i));
                    btn.setBackgroundResource(R.drawable.box);
                }
                btn.setPadding(10, 0, 10, 0);
                params1.setMarginEnd(10);
                btn.setTextColor(getApplication().getResources().getColor(R.color.colorIcons));
                alcbBinding.alcbLinearTabBar.addView(btn, params1);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The button index serves as the type id first, then a category with the
                        // same label (case-insensitive, trimmed) replaces it with its parsed id. A
                        // tab at index 2 labelled "Games" with type id "7" yields 7; "All" matches
                        // no category and stays 0. If two categories share a name, the last one
                        // wins.
                        EnabledButton = btn.getId();
                        DeselectButtons();
                        btn.setSelected(true);
                        btn.setBackgroundResource(R.drawable.cellborder);
                        strCurrentCard = btn.getText().toString();
                        currentCardTypeID = btn.getId();
                        for (int j = 0; j < arrCardCategories.size(); j++) {
                            if (arrCardCategories.get(j).getName().toLowerCase().trim().equals(strCurrentCard.toLowerCase().trim())) {
                                currentCardTypeID = Integer.parseInt(arrCardCategories.get(j).getCardTypeID());
                            }
                        }
                        // Each tap starts a new task, which reads currentCardTypeID when it runs.
                        new TaskOfflineVouchers().execute();
                    }
                });
            }

        }
    }

    private class TaskOfflineVouchers extends AsyncTask {
        // Built on the worker thread and handed over in onPostExecute, so the lists that a shown
        // adapter reads change only on the UI thread. allCards stays null unless "All" rebuilt it.
        ArrayList<Card> cards = new ArrayList<>(), allCards;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Every card row is read first, but that list is only used when the "All" branch
            // builds both lists.
            Query<CardDB> queryAll = cardDBDao.queryBuilder().build();
            List<CardDB> arrCardDB = queryAll.list();

            cards.clear();
            // currentCardTypeID is read on the worker thread when the task runs, not when it was
            // created.
            if (currentCardTypeID == 0) {
                allCards = new ArrayList<>();
                for (int i = 0; i < arrCardDB.size(); i++) {
                    Card card = new Card();
                    card.setCardId(arrCardDB.get(i).getCardId());
                    card.setCardName(arrCardDB.get(i).getCardName());
                    card.setCardTypeId(arrCardDB.get(i).getCardTypeId());
                    card.setCardTypeId(arrCardDB.get(i).getCardTypeId());
                    card.setRate(arrCardDB.get(i).getRate());
                    card.setCardImage(arrCardDB.get(i).getCardImage());
                    card.setSellingPrice(arrCardDB.get(i).getSellingPrice());
                    card.setDescription(arrCardDB.get(i).getDescription());
                    card.setCardStatus(arrCardDB.get(i).getCardStatus());
                    card.setCardImageURL(arrCardDB.get(i).getCardImageURL());
                    card.setStock(arrCardDB.get(i).getStock());
                    card.setSer_provider_id(arrCardDB.get(i).getServiceId());
                    cards.add(card);
                    allCards.add(card);
                }
            }
            // Any non-zero type id reloads only the rows whose CardTypeId equals it, using a
            // greenDAO where clause.
            if (currentCardTypeID != 0) {
                Query<CardDB> queryAll1 = cardDBDao.queryBuilder().where(CardDBDao.Properties.CardTypeId.eq(currentCardTypeID)).build();
                List<CardDB> arrCardDB1 = queryAll1.list();
                cards.clear();
                for (int i = 0; i < arrCardDB1.size(); i++) {
                    Card card1 = new Card();
                    card1.setCardId(arrCardDB1.get(i).getCardId());
                    card1.setCardName(arrCardDB1.get(i).getCardName());
                    card1.setCardTypeId(arrCardDB1.get(i).getCardTypeId());
                    card1.setCardTypeId(arrCardDB1.get(i).getCardTypeId());
                    card1.setRate(arrCardDB1.get(i).getRate());
                    card1.setCardImage(arrCardDB1.get(i).getCardImage());
                    card1.setSellingPrice(arrCardDB1.get(i).getSellingPrice());
                    card1.setDescription(arrCardDB1.get(i).getDescription());
                    card1.setCardStatus(arrCardDB1.get(i).getCardStatus());
                    card1.setCardImageURL(arrCardDB1.get(i).getCardImageURL());
                    card1.setStock(arrCardDB1.get(i).getStock());
                    card1.setSer_provider_id(arrCardDB1.get(i).getServiceId());
                    cards.add(card1);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The field takes the task's list by reference; adapters set earlier keep the lists
            // they were given.
            arrCards = cards;
            // arrCards1 moves only after an "All" load, so a category load leaves the search pool
            // as it was.
            if (allCards != null) arrCards1 = allCards;
            // An empty result hides the grid and shows the no-cards message instead.
            if (arrCards.size() > 0) {
                alcbBinding.alcbTxtMessageNoCards.setVisibility(View.GONE);
                alcbBinding.alcbRecyclerVouchers.setVisibility(View.VISIBLE);
                AdapterCard rcAdapterCard = new AdapterCard(context, arrCards);
                alcbBinding.alcbRecyclerVouchers.setAdapter(rcAdapterCard);
            } else {
                alcbBinding.alcbTxtMessageNoCards.setVisibility(View.VISIBLE);
                alcbBinding.alcbRecyclerVouchers.setVisibility(View.GONE);
            }
            // The base layout, hidden at startup, becomes visible here (or in onCreate when an
            // offline start has no cached cards). This happens the first time a voucher load
            // finishes while the progress dialog is still showing.
            if ((progressBar != null) && (progressBar.isShowing())) {
                progressBar.dismiss();
                alcbBinding.alcbBaseRelative.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads every category row just to test that at least one exists; true means the category
     * cache can build the tabs.
     */
    private boolean isValuesExist() {
        Query<CardCategoryDB> queryAll = cardCategoryDBDao.queryBuilder().build();
        List<CardCategoryDB> arrVoucherBrands = queryAll.list();
        if (arrVoucherBrands.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The same existence test on the card table, which decides between reading cached cards and
     * fetching them.
     */
    private boolean isCategoryCardsExist() {
        Query<CardDB> queryAll = cardDBDao.queryBuilder().build();
        List<CardDB> arrCategoryCards = queryAll.list();
        if (arrCategoryCards.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resets every tab except EnabledButton to the plain box; the caller then gives the tapped
     * button the selected border. It depends on tab ids being 0 to numberofButtons minus one.
     */
    public void DeselectButtons() {
        for (int i = 0; i < numberofButtons; i++) {
            if (EnabledButton != i)
                findViewById(i).setBackgroundResource(R.drawable.box);
        }

    }

    /**
     * An indefinite snackbar whose Retry, when online, empties both tables and starts both network
     * loads; when still offline it shows a fresh snackbar, so the prompt stays until the network
     * returns.
     */
    public void getRetrySnackbar(View view, String strTypeConnection) {
        Snackbar snackbar = Snackbar.make(view, strTypeConnection, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getResources().getString(R.string.msg_snackbar_retry), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Singleton.getUtils().isNetworkAvailable(context)) {
                    daoSession.getCardCategoryDBDao().deleteAll();
                    daoSession.getCardDBDao().deleteAll();
                    new TaskListCardCategory(context, alcbBinding).execute();
                    new TaskListCards(context, alcbBinding).execute();
                } else {
                    getRetrySnackbar(alcbBinding.alcbBaseRelative, getResources().getString(R.string.msg_common_check_internet));
                }
            }
        }).show();
    }

    /**
     * Applies lang to the resources of the context returned by LocaleHelper.setLocale, setting its
     * configuration locale and updating it with the current display metrics.
     */
    public void setLocale(String lang) {
        Context context = LocaleHelper.setLocale(ActivityListCardBrands.this, lang);
        myLocale = new Locale(lang);
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = myLocale;
        resources.updateConfiguration(conf, dm);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
