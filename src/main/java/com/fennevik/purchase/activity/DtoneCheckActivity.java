/*
 * Checks connectivity and, if the device is online, starts a background task that fills this
 * screen's binding with recharge statuses. When offline it only shows a toast, and the list stays
 * empty until the screen is opened again. Back and the Up arrow share one path, which starts the
 * recharge screen again.
 */
package com.fennevik.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityDtoneCheckBinding;
import com.fennevik.purchase.tasks.TaskDtoneGetStatus;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;

/**
 * Lists the DT-One recharges and their status (TaskDtoneGetStatus). DtoneActivity finished itself
 * when it opened this screen, so back and the Up arrow start it again.
 */
public class DtoneCheckActivity extends AppCompatActivity {
    ActivityDtoneCheckBinding adcBinding;
    /**
     * Holds the activity itself, so the network check, the toast and the task get a context
     * without qualifying this.
     */
    Context context;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped first so that resources and the toast text use the chosen
        // locale.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adcBinding = DataBindingUtil.setContentView(this, R.layout.activity_dtone_check);
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Offline, no task starts and the screen offers no retry.
        if (!Singleton.getUtils().isNetworkAvailable(context)) {
            Toast.makeText(context, getResources().getString(R.string.msg_common_check_internet), Toast.LENGTH_LONG).show();
        } else {
            // The task gets the binding so that it can fill alpRecyclerstatuslist itself. The
            // activity keeps no reference to the task.
            new TaskDtoneGetStatus(context, adcBinding).execute();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so both exits start DtoneActivity the same way.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The screen is started and this one finished, instead of relying on the back stack.
        startActivity(new Intent(DtoneCheckActivity.this, DtoneActivity.class));
        finish();
    }
}
